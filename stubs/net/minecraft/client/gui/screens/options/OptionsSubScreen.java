/* Stand-in for Minecraft's options page: a list of option widgets over the screen it was opened from. */
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class OptionsSubScreen extends Screen {
    protected final Screen lastScreen;
    protected final Options options;
    protected OptionsList list;

    public OptionsSubScreen(Screen lastScreen, Options options, Component title) {
        super(title);
        this.lastScreen = lastScreen;
        this.options = options;
    }

    @Override
    protected void init() {
        list = new OptionsList(width);
        addOptions();
        list.children().forEach(this::addRenderableWidget);
    }

    protected abstract void addOptions();

    @Override
    public void onClose() {
        // Options are not saved on leaving; Minecraft's options page saves them when removed.
        minecraft.setScreen(lastScreen);
    }
}
