/*
 * Covers a file round trip of every field, the fallback to defaults for a missing or unparseable
 * file, resetToDefaults after changes, and a save whose directory cannot be created.
 */
package dev.slick.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.slick.core.Accent;
import dev.slick.core.Corners;
import dev.slick.core.Speed;
import dev.slick.core.Style;
import dev.slick.core.Theme;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** slick.json survives a save and a load; a missing or broken file gives the defaults. */
class SlickConfigTest {
    @TempDir
    Path dir;

    @Test
    void saveThenLoadKeepsEveryValue() {
        SlickConfig config = new SlickConfig();
        // Every setter gets a non-default value, so a field lost in saving would come back as its
        // default and fail an assertion below.
        config.setStyle(Style.OUTLINE);
        config.setTheme(Theme.FROST);
        config.setAccent(Accent.PINK);
        config.setOpacity(85);
        config.setCorners(Corners.SOFT);
        config.setShadows(false);
        config.setSpeed(Speed.RELAXED);
        config.setHotbar(false);
        config.setHotbarSlots(false);
        config.setWrap(false);
        config.setLift(false);
        config.setMenus(false);
        config.setBlur(false);
        // The directory new does not exist yet, so the save has to create it.
        Path file = dir.resolve("new/slick.json");
        config.saveQuietly(file);

        SlickConfig loaded = SlickConfig.load(file);
        assertEquals(Style.OUTLINE, loaded.style());
        assertEquals(Theme.FROST, loaded.theme());
        assertEquals(Accent.PINK, loaded.accent());
        assertEquals(85, loaded.opacity());
        assertEquals(Corners.SOFT, loaded.corners());
        assertEquals(Speed.RELAXED, loaded.speed());
        // All seven flags default to true, so one OR over them catches any that came back true.
        assertFalse(loaded.shadows() || loaded.hotbar() || loaded.hotbarSlots() || loaded.wrap()
                || loaded.lift() || loaded.menus() || loaded.blur());
        assertEquals(config.palette(), loaded.palette());
    }

    /**
     * Checks a subset of the defaults, enough to tell a fresh instance from a changed one.
     */
    private static void assertDefaults(SlickConfig config) {
        assertEquals(Style.MODERN, config.style());
        assertEquals(Theme.MIDNIGHT, config.theme());
        assertEquals(65, config.opacity());
        assertTrue(config.hotbar() && config.menus());
    }

    @Test
    void missingOrBrokenFileGivesDefaults() throws Exception {
        assertDefaults(SlickConfig.load(dir.resolve("slick.json")));
        // Unparseable text takes load's RuntimeException path instead of the missing-file path
        // above.
        Files.writeString(dir.resolve("slick.json"), "{ not json");
        assertDefaults(SlickConfig.load(dir.resolve("slick.json")));
    }

    @Test
    void resetRestoresDefaultsAndSavingIntoAFileNeverThrows() throws Exception {
        SlickConfig config = new SlickConfig();
        config.setOpacity(30);
        config.setStyle(Style.BEVEL);
        config.resetToDefaults();
        assertDefaults(config);
        // A regular file named file stands where the parent directory should be, so directory
        // creation fails; with no assertion, the test passes only if nothing escapes saveQuietly.
        Files.writeString(dir.resolve("file"), "");
        config.saveQuietly(dir.resolve("file/slick.json"));
    }
}
