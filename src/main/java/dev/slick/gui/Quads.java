/*
 * Collects rects as four screen-space corners and one colour each, in parallel growable arrays
 * indexed by the quad count. add transforms each corner and widens a running min/max box, seal
 * turns that box into integer bounds, and buildVertices replays the stored corners. Its public
 * methods match those of GuiElementRenderState, so a subclass implementing that interface inherits
 * them.
 */
package dev.slick.gui;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.TextureSetup;

import org.joml.Matrix3x2fc;

/**
 * Solid quads with one ARGB colour per quad.
 *
 * <p>Vertices are transformed to screen space at add time, so the element's own
 * matrix is identity. Corners stay float; the bounds are rounded outwards when sealed.
 */
abstract class Quads {
    private final ScreenRectangle scissor;
    // 2 floats (x, y) per corner, 4 corners per quad; colours 1 int per quad.
    private float[] corners = new float[64 * 8];
    private int[] colors = new int[64];
    private int count;

    /**
     * Sentinels so the first corner sets all four; -Float.MAX_VALUE is used because
     * Float.MIN_VALUE is the smallest positive float, not the most negative.
     */
    private float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE;
    private float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
    private ScreenRectangle bounds;

    Quads(ScreenRectangle scissor) {
        this.scissor = scissor;
    }

    /** Add a quad, transformed by {@code pose}. Grows both buffers by doubling. */
    void add(Matrix3x2fc pose, int x0, int y0, int x1, int y1, int argb) {
        // Both arrays share one capacity counted in quads: at the 65th quad they grow from 64 to
        // 128 colours and from 512 to 1024 floats.
        if (count == colors.length) {
            corners = Arrays.copyOf(corners, corners.length * 2);
            colors = Arrays.copyOf(colors, colors.length * 2);
        }
        int v = count * 8;
        corner(pose, x0, y0, v);
        corner(pose, x0, y1, v + 2);
        corner(pose, x1, y1, v + 4);
        corner(pose, x1, y0, v + 6);
        colors[count++] = argb;
    }

    private void corner(Matrix3x2fc pose, float x, float y, int at) {
        // Affine 2D transform with m20 and m21 as the translation: after translate(10, 5) then
        // scale(2), the point (1, 1) lands at (12, 7).
        float sx = pose.m00() * x + pose.m10() * y + pose.m20();
        float sy = pose.m01() * x + pose.m11() * y + pose.m21();
        corners[at] = sx;
        corners[at + 1] = sy;
        minX = Math.min(minX, sx);
        minY = Math.min(minY, sy);
        maxX = Math.max(maxX, sx);
        maxY = Math.max(maxY, sy);
    }

    boolean isEmpty() {
        return count == 0;
    }

    /** Freeze bounds: the box around all corners, intersected with the scissor if any. */
    void seal() {
        // Floor and ceil round outwards, so minX 1.5 and maxX 4.2 give x 1 and width 4. Canvas
        // seals only after at least one add, so the sentinels are never used here.
        int x0 = (int) Math.floor(minX);
        int y0 = (int) Math.floor(minY);
        ScreenRectangle box = new ScreenRectangle(x0, y0,
                (int) Math.ceil(maxX) - x0, (int) Math.ceil(maxY) - y0);
        bounds = scissor == null ? box : scissor.intersection(box);
    }

    public void buildVertices(VertexConsumer consumer) {
        buildVertices(consumer, 0.0F);
    }

    public void buildVertices(VertexConsumer consumer, float z) {
        for (int quad = 0; quad < count; quad++) {
            int v = quad * 8;
            int argb = colors[quad];
            // Emits the four corners in the order add stored them, all with the quad's single
            // colour.
            for (int corner = 0; corner < 8; corner += 2) {
                consumer.addVertex(corners[v + corner], corners[v + corner + 1], z).setColor(argb);
            }
        }
    }

    public TextureSetup textureSetup() {
        return TextureSetup.noTexture();
    }

    public ScreenRectangle scissorArea() {
        return scissor;
    }

    public ScreenRectangle bounds() {
        return bounds;
    }
}
