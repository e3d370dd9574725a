/* Stand-in for Minecraft's gui render state: keeps the elements submitted during a frame. */
package net.minecraft.client.gui.render.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.state.gui.GuiElementRenderState;

public final class GuiRenderState {
    public final List<GuiElementRenderState> elements = new ArrayList<>();

    public void submitGuiElement(GuiElementRenderState element) {
        elements.add(element);
    }
}
