/* Stand-in for Minecraft's screen: title, widgets and the frame steps (background, contents, deferred elements). */
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<AbstractWidget> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        renderables.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    public List<AbstractWidget> widgets() {
        return List.copyOf(renderables);
    }

    /** Escape: closes the screen. */
    public void onClose() {
        minecraft.setScreen(null);
    }

    public void removed() {
    }

    public void extractRenderStateWithTooltipAndSubtitles(GuiGraphicsExtractor graphics) {
        extractBackground(graphics);
        extractRenderState(graphics);
        graphics.extractDeferredElements();
    }

    public void extractBackground(GuiGraphicsExtractor graphics) {
        graphics.fill(0, 0, width, height, 0xA0101010);
    }

    public void extractRenderState(GuiGraphicsExtractor graphics) {
        for (AbstractWidget widget : renderables) {
            // Minecraft passes the real pointer position and partial tick; here widgets always get
            // 0, 0 and 0, so hover never follows the pointer.
            widget.render(graphics, 0, 0, 0f);
        }
    }
}
