/* Stand-in for Minecraft's key binds screen: one entry per registered key mapping, under its category. */
package net.minecraft.client.gui.screens.options.controls;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.network.chat.Component;

public class KeyBindsScreen extends OptionsSubScreen {
    public KeyBindsScreen(Screen lastScreen, Options options) {
        super(lastScreen, options, Component.translatable("controls.keybinds.title"));
    }

    @Override
    protected void addOptions() {
        for (KeyMapping key : options.keyMappings) {
            Component label = Component.translatable("options.generic_value",
                    Component.translatable(key.getCategory().label()), Component.translatable(key.getName()));
            // One inert button per key, unlike Minecraft's list, whose key buttons rebind and
            // reset.
            list.addSmall(Button.builder(label, b -> { }).width(310).build(), null);
        }
    }
}
