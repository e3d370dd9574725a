/* Stand-in for Minecraft's gui pipeline: only a name, there is no renderer. */
package net.minecraft.client.gui;

public record GuiPipeline(String name) {
    public static final GuiPipeline DEFAULT = new GuiPipeline("gui");
}
