/*
 * Stand-in for Minecraft's gui graphics: instead of rendering, it records every fill, blit, sprite, string, item,
 * blur and scissor in screen space (the pose applied), and keeps the gui render state that
 * elements are submitted to.
 */
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.state.GuiRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    /** One recorded draw: its kind, what was drawn, and its rectangle in screen space. */
    public record Drawn(String kind, String name, int x0, int y0, int x1, int y1, int color) {}

    public final List<Drawn> drawn = new ArrayList<>();
    private final Minecraft minecraft;
    private final GuiRenderState guiRenderState;
    private final ScissorStack scissorStack = new ScissorStack();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public GuiGraphicsExtractor(Minecraft minecraft, GuiRenderState guiRenderState) {
        this.minecraft = minecraft;
        this.guiRenderState = guiRenderState;
    }

    public int guiWidth() {
        return minecraft.getWindow().getGuiScaledWidth();
    }

    public int guiHeight() {
        return minecraft.getWindow().getGuiScaledHeight();
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    private void record(String kind, String name, float x0, float y0, float x1, float y1, int color) {
        Vector2f a = pose.transformPosition(new Vector2f(x0, y0));
        Vector2f b = pose.transformPosition(new Vector2f(x1, y1));
        drawn.add(new Drawn(kind, name, Math.round(a.x), Math.round(a.y), Math.round(b.x), Math.round(b.y), color));
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        record("fill", "", x0, y0, x1, y1, color);
    }

    public void enableScissor(int x0, int y0, int x1, int y1) {
        record("scissor", "", x0, y0, x1, y1, 0);
        Drawn area = drawn.get(drawn.size() - 1);
        scissorStack.push(new ScreenRectangle(area.x0(), area.y0(), area.x1() - area.x0(), area.y1() - area.y0()));
    }

    public void disableScissor() {
        scissorStack.pop();
        drawn.add(new Drawn("scissor_end", "", 0, 0, 0, 0, 0));
    }

    public void blurBeforeThisStratum() {
        drawn.add(new Drawn("blur", "", 0, 0, guiWidth(), guiHeight(), 0));
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
            int srcWidth, int srcHeight, int textureWidth, int textureHeight, int color) {
        // The u, v, source and texture sizes are ignored, so only the destination rectangle is
        // recorded, not the part of the texture that Minecraft would sample.
        record("blit", texture.toString(), x, y, x + width, y + height, color);
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height, int color) {
        record("sprite", sprite.toString(), x, y, x + width, y + height, color);
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int spriteWidth, int spriteHeight, int textureX,
            int textureY, int x, int y, int width, int height, int color) {
        record("sprite", sprite.toString(), x, y, x + width, y + height, color);
    }

    public void drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        // The shadow flag is ignored, whereas Minecraft draws a darker copy offset by one pixel;
        // the width comes from this stub's fixed six pixel advance.
        record("text", text.text(), x, y, x + font.width(text), y + font.lineHeight, color);
    }

    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawString(font, text.getVisualOrderText(), x, y, color, shadow);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void renderItem(ItemStack stack, int x, int y, int seed) {
        // The seed is stored in the record's color field.
        record("item", stack.toString(), x, y, x + 16, y + 16, seed);
    }

    /** Deferred elements such as tooltips; none are kept here. */
    public void extractDeferredElements() {
    }

    private static final class ScissorStack {
        private final Deque<ScreenRectangle> stack = new ArrayDeque<>();

        void push(ScreenRectangle area) {
            ScreenRectangle top = stack.peek();
            stack.push(top == null ? area : top.intersection(area));
        }

        void pop() {
            stack.pop();
        }

        ScreenRectangle peek() {
            return stack.peek();
        }
    }
}
