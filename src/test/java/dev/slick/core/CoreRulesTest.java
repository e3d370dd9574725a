/*
 * Pins exact numbers for the core helpers: Glide snapping and approaching over a ring of slots,
 * Motion clamping frame time and easing, Palette clamping opacity and resolving the theme accent,
 * and Colors rounding per channel.
 */
package dev.slick.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The rules the hotbar and menus rest on: glide, motion, palette and colours. */
class CoreRulesTest {
    @Test
    void glideSnapsFirstThenApproachesAndSettles() {
        Glide glide = new Glide(9);
        // The first update after construction or reset jumps straight to the target.
        assertEquals(4f, glide.update(4, 17f, 0.016f, false));
        float next = glide.update(2, 17f, 0.016f, false);
        // Rate 17 over 0.016 s covers 1 - e^-0.272, about 0.238 of the gap, so 4 moves to about
        // 3.52.
        assertEquals(4f - 2f * (1f - (float) Math.exp(-17f * 0.016f)), next, 1e-5);
        assertEquals(2f, glide.update(2, 17f, 10f, false));
        // A long step settles exactly on the target, and rate 0 jumps to it at once.
        assertEquals(6f, glide.update(6, 0f, 0.016f, false));
        glide.reset();
        assertEquals(1f, glide.update(1, 17f, 0.016f, false));
    }

    @Test
    void glideWrapsAcrossTheSeamBothWays() {
        Glide glide = new Glide(9);
        glide.update(0, 17f, 0.016f, true);
        float back = glide.update(8, 17f, 0.05f, true);
        // Over the seam 8 is one slot from 0, so the position passes 8 towards 9, the same place
        // as 0 on a ring of nine.
        assertTrue(back > 8f && back < 9f, "0 to 8 goes backwards over the seam: " + back);
        glide.reset();
        glide.update(8, 17f, 0.016f, true);
        assertEquals(0f, glide.update(0, 17f, 10f, true));
        // With wrap, a travel of 4 of 9 slots still goes the direct way.
        glide.reset();
        glide.update(1, 17f, 0.016f, true);
        float near = glide.update(5, 17f, 0.05f, true);
        assertTrue(near > 1f && near < 5f);
    }

    @Test
    void motionTicksClampAndApproachSnaps() {
        Motion motion = new Motion();
        // The first tick has no earlier time and gives 0; 50 ms later gives 0.05 s, a 7.95 s gap
        // is capped at 0.1, and a clock going backwards gives 0.
        assertEquals(0f, motion.tick(1_000_000_000L));
        assertEquals(0.05f, motion.tick(1_050_000_000L), 1e-6);
        assertEquals(0.1f, motion.tick(9_000_000_000L));
        assertEquals(0f, motion.tick(8_000_000_000L));
        assertEquals(1f, Motion.approach(0f, 1f, 0f, 0.016f));
        assertEquals(1f, Motion.approach(0.9995f, 1f, 17f, 0.016f));
        // Rate 10 over 0.1 s covers 1 - e^-1, about 0.632 of the way to 0.5.
        assertEquals(0.5f * (1f - (float) Math.exp(-1f)), Motion.approach(0f, 0.5f, 10f, 0.1f), 1e-6);
        assertEquals(0f, Motion.easeOut(-1f));
        assertEquals(1f, Motion.easeOut(2f));
        // 0.875 matches 1 - (1 - 0.5)^3, and inputs outside 0 to 1 are clamped first.
        assertEquals(0.875f, Motion.easeOut(0.5f));
    }

    @Test
    void paletteClampsOpacityAndResolvesThemeAccent() {
        Palette full = Palette.of(Theme.MIDNIGHT, Accent.THEME, 250);
        assertEquals(Theme.MIDNIGHT.panel(), full.panel());
        assertEquals(Accent.BLUE.color(), full.accent());
        Palette none = Palette.of(Theme.MIDNIGHT, Accent.RED, -5);
        assertEquals(0, Colors.alpha(none.panel()));
        // Opacity -5 clamps to 0 for the panel, while slot alpha stays at 0.35 of 255, rounded to
        // 89.
        assertEquals(Math.round(0xFF * 0.35f), Colors.alpha(none.slot()));
        assertEquals(Accent.RED.color(), none.accent());
        assertEquals(0x30000000, Palette.of(Theme.DAYLIGHT, Accent.THEME, 65).shadow());
        assertEquals(0x60000000, full.shadow());
    }

    @Test
    void colorsSplitFadeAndMixChannels() {
        assertEquals(0x80, Colors.alpha(0x80FFFFFF));
        assertEquals(0x40123456, Colors.withAlpha(0xFF123456, 0x40));
        // 255 times 0.5 = 127.5 rounds to 128, that is 0x80; mix rounds each channel the same way.
        assertEquals(0x80123456, Colors.fade(0xFF123456, 0.5f));
        assertEquals(0xFF123456, Colors.fade(0xFF123456, 1.5f));
        assertEquals(0x00123456, Colors.fade(0xFF123456, -1f));
        assertEquals(0x80808080, Colors.mix(0x00000000, 0xFFFFFFFF, 0.5f));
        assertEquals(0xFF000000, Colors.mix(0xFF000000, 0xFFFFFFFF, 0f));
    }
}
