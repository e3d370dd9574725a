/*
 * Holds one static flag shared by every caller: reset clears it, claim sets it and reports whether
 * it was clear, and pending only reads it.
 */
package dev.slick.gui;

/**
 * Per-frame latch for the menu background dim.
 *
 * <p>{@link #reset()} arms the dim for a new frame; the first caller of {@link #claim()} after that
 * gets it, and every later caller in the same frame is refused.
 */
public final class Dimmer {
    /**
     * Starts false, so a claim made before any reset also succeeds once.
     */
    private static boolean dimmed;

    private Dimmer() {
    }

    /**
     * Arms the dim for a fresh frame. The first hook to run after this claims the single dim.
     */
    public static void reset() {
        dimmed = false;
    }

    /** Whether no hook has yet claimed the dim since the last reset. */
    public static boolean pending() {
        return !dimmed;
    }

    /**
     * Claims this frame's dim for the hook that calls it.
     *
     * @return {@code true} exactly once per frame, for whichever hook claimed it.
     */
    public static boolean claim() {
        if (dimmed) {
            return false;
        }
        dimmed = true;
        return true;
    }
}
