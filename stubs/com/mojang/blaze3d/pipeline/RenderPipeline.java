/* Stand-in for Minecraft's render pipeline: only a name, there is no renderer. */
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
    public static final RenderPipeline GUI_TEXTURED = new RenderPipeline("gui_textured");
}
