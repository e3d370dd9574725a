/*
 * Checks that LegacySprites.name matches a legacy texture path together with an exact region,
 * giving a sprite name, KEEP or null, and that Dimmer.claim succeeds once after each Dimmer.reset
 * and then fails until the next reset.
 */
package dev.slick.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Legacy texture regions map to sprite names; the dim latch is claimed once per reset. */
class LegacySpritesTest {
    @Test
    void mapsKnownLegacyRegionsAndRejectsUnknown() {
        assertEquals("widget/button_highlighted", LegacySprites.name("textures/gui/widgets.png", 0, 86, 200, 20));
        assertEquals("container/creative_inventory/scroller_disabled",
                LegacySprites.name("textures/gui/container/creative_inventory/tabs.png", 244, 0, 12, 15));
        assertEquals(LegacySprites.KEEP, LegacySprites.name("textures/gui/container/inventory.png", 0, 166, 1, 1));
        // This has the same texture and origin as the first case but half the width, and it gives
        // null, so the region's size is part of the match.
        assertNull(LegacySprites.name("textures/gui/widgets.png", 0, 86, 100, 20));
        assertNull(LegacySprites.name("textures/gui/unknown.png", 0, 0, 16, 16));
    }

    @Test
    void dimmerLatchesUntilReset() {
        // Reset first so the test does not depend on what an earlier claim left behind.
        Dimmer.reset();
        assertTrue(Dimmer.pending());
        assertTrue(Dimmer.claim());
        assertFalse(Dimmer.claim());
        assertFalse(Dimmer.pending());
        Dimmer.reset();
        assertTrue(Dimmer.claim());
    }
}
