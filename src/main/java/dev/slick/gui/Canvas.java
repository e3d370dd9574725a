/*
 * Wraps a GuiGraphicsExtractor so menu code can draw rects, move the pose, clip, and group many fills into
 * one submitted element. A static initializer looks up the private render state and scissor stack
 * once. A single static open batch is shared by every Canvas, so fills from any instance made
 * inside batch land in the same FillBatch. batch opens it under the current scissor, scissor and
 * endScissor split it at each clip change, and submit seals it and hands it to the render state of
 * the Canvas that closes it.
 */
package dev.slick.gui;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.state.GuiRenderState;

/**
 * A drawing handle over a live {@link GuiGraphicsExtractor}, in gui-pixel space.
 *
 * <p>{@link #batch} collects every {@link #fill} made while it runs into one
 * {@link FillBatch} element and submits it to the gui render state when done.
 * {@link #scissor} and {@link #endScissor} submit the open batch before changing
 * the scissor and open a fresh one under the new scissor, so batched fills are
 * clipped by the scissor that was active when they were added.
 *
 * <p>{@link #fill} with a zero alpha byte or an empty rect draws nothing.
 */
public final class Canvas {
    // The gui render state and scissor stack of GuiGraphicsExtractor are private, so they are
    // reached by reflection. If any lookup fails RENDER_STATE stays null and batching
    // is disabled; fills then draw immediately.
    private static final Field RENDER_STATE, SCISSOR_STACK;
    private static final Method PEEK;
    static {
        Field state = null, stack = null;
        Method peek = null;
        try {
            state = GuiGraphicsExtractor.class.getDeclaredField("guiRenderState");
            state.setAccessible(true);
            stack = GuiGraphicsExtractor.class.getDeclaredField("scissorStack");
            stack.setAccessible(true);
            peek = stack.getType().getDeclaredMethod("peek");
            peek.setAccessible(true);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Only the render-state field is cleared; SCISSOR_STACK and PEEK may stay set, but
            // they are read only while a batch is open, and no batch opens without RENDER_STATE.
            state = null;
        }
        RENDER_STATE = state;
        SCISSOR_STACK = stack;
        PEEK = peek;
    }

    // null => no batch open (then fill draws now).
    private static FillBatch batch;

    private final GuiGraphicsExtractor g;

    public Canvas(GuiGraphicsExtractor graphics) {
        g = graphics;
    }

    public int width() {
        return g.guiWidth();
    }

    public int height() {
        return g.guiHeight();
    }

    /** The integer gui scale (≥ 1). */
    public int guiScale() {
        // Clamped so a reported scale of 0 still yields 1.
        return Math.max(1, Minecraft.getInstance().getWindow().getGuiScale());
    }

    /** Save the current pose; pair with {@link #pop}. */
    public void push() {
        g.pose().pushMatrix();
    }

    public void pop() {
        g.pose().popMatrix();
    }

    /** Shift subsequent draws by {@code (x, y)}. */
    public void translate(float x, float y) {
        g.pose().translate(x, y);
    }

    /** Scale subsequent draws by {@code s}, about the current origin. */
    public void scale(float s) {
        g.pose().scale(s, s);
    }

    /**
     * Fill a solid rect in gui pixels. A zero alpha byte or an empty rect is a no-op.
     * Inside {@link #batch} the rect is added to the open batch, otherwise it is drawn
     * right away.
     */
    public void fill(int x0, int y0, int x1, int y1, int argb) {
        // The unsigned shift isolates the alpha byte: 0x00FFFFFF gives 0 and is dropped, while
        // 0x80FFFFFF gives 0x80 and is drawn. Inverted rects such as x0=5, x1=2 are dropped rather
        // than swapped.
        if (argb >>> 24 == 0 || x1 <= x0 || y1 <= y0) {
            return;
        }
        if (batch != null) {
            // The pose is applied now, so a translate or scale made after this call does not move
            // quads already in the batch.
            batch.add(g.pose(), x0, y0, x1, y1, argb);
        } else {
            g.fill(x0, y0, x1, y1, argb);
        }
    }

    /**
     * Open a fill batch, run {@code draw} (which adds quads via {@link #fill}), then
     * seal and submit it as one element. If a batch is already open, or the reflective
     * lookup failed, {@code draw} just runs.
     */
    public void batch(Runnable draw) {
        // A nested call joins the outer batch, which submits once when the outermost call returns.
        if (batch != null || RENDER_STATE == null) {
            draw.run();
            return;
        }
        // The scissor is read at open time, so later clip changes reach batched fills only through
        // scissor or endScissor.
        batch = new FillBatch(currentScissor());
        try {
            draw.run();
        } finally {
            submit();
        }
    }

    /** Close the open batch and, if it holds any quads, seal and submit it. */
    private void submit() {
        FillBatch b = batch;
        // Cleared before the empty check so an empty batch is closed too.
        batch = null;
        if (b == null || b.isEmpty()) {
            return;
        }
        // Sealing computes the bounds the render state reads, so it must come before submission.
        b.seal();
        try {
            ((GuiRenderState) RENDER_STATE.get(g)).submitGuiElement(b);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The scissor currently on top of the graphics' scissor stack, or null. */
    private ScreenRectangle currentScissor() {
        try {
            return (ScreenRectangle) PEEK.invoke(SCISSOR_STACK.get(g));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clip subsequent draws to the given rect. An open batch is submitted first and a
     * fresh one is opened under the new scissor.
     */
    public void scissor(int x0, int y0, int x1, int y1) {
        // Read before submit, which nulls the batch.
        boolean wasBatching = batch != null;
        submit();
        g.enableScissor(x0, y0, x1, y1);
        if (wasBatching) {
            // Read after enableScissor so the new batch records the scissor now on top of the
            // stack.
            batch = new FillBatch(currentScissor());
        }
    }

    /**
     * Pop the scissor pushed by {@link #scissor}. An open batch is submitted first and a
     * fresh one is opened under the restored scissor.
     */
    public void endScissor() {
        boolean wasBatching = batch != null;
        submit();
        g.disableScissor();
        if (wasBatching) {
            batch = new FillBatch(currentScissor());
        }
    }

    /** Blur everything drawn before this stratum. */
    public void blur() {
        g.blurBeforeThisStratum();
    }
}
