/* Stand-in for Minecraft's texture binding of a gui element; only the untextured one is used. */
package net.minecraft.client.gui.render;

public final class TextureSetup {
    private static final TextureSetup NONE = new TextureSetup();

    private TextureSetup() {}

    public static TextureSetup noTexture() {
        return NONE;
    }
}
