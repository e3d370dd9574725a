/*
 * Turns BrewingStandMenu readings into 0..1 fractions: fuel is getFuel divided by 20 and clamped,
 * and progress is 1 - ticks / 400 (100 ticks gives 0.75), or 0 when the tick count is zero or
 * negative.
 */
package dev.slick.gui;

import net.minecraft.world.inventory.BrewingStandMenu;

/**
 * Brewing stand fuel and brewing progress, normalized to 0..1.
 */
final class Brewing {
    private static final int FUEL = 20;
    private static final float TICKS = 400f;

    private Brewing() {}

    static float fuel(BrewingStandMenu menu) {
        return Math.max(0f, Math.min(1f, menu.getFuel() / (float) FUEL));
    }

    static float progress(BrewingStandMenu menu) {
        int ticks = menu.getBrewingTicks();
        return ticks > 0 ? Math.max(0f, 1f - ticks / TICKS) : 0f;
    }
}
