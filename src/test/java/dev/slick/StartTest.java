/*
 * Starts the host under a named loader with a slick.json that holds one style. It then checks that
 * SlickClient's static config carries that style and that a key mapping named key.slick.settings
 * exists. Finally it checks that the host's config screen factory builds a settings screen which,
 * when closed, returns to the screen it was built over.
 */
package dev.slick;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.slick.client.SlickClient;
import dev.slick.client.gui.SlickSettingsScreen;
import dev.slick.core.Style;

import host.Game;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.gui.screens.Screen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Fabric, NeoForge and ModMenu start Slick: config loaded, settings key registered, config screen built. */
class StartTest {
    @TempDir
    Path dir;

    private static boolean hasSettingsKey(Game game) {
        return game.minecraft.options.keyMappings.stream().anyMatch(k -> k.getName().equals("key.slick.settings"));
    }

    /** Opens the mods list's config screen over {@code parent} and closes it again. */
    private static void opensSettingsOver(Game game) {
        // The parent is made current and later compared by identity.
        Screen parent = new SlickSettingsScreen(null, game.minecraft.options);
        game.minecraft.setScreen(parent);
        Screen built = game.configScreen.apply(parent);
        assertInstanceOf(SlickSettingsScreen.class, built);
        game.minecraft.setScreen(built);
        built.onClose();
        // assertSame, not a type check: closing must restore the very parent object rather than a
        // new screen.
        assertSame(parent, game.minecraft.screen);
    }

    @Test
    void fabricLoadsConfigRegistersKeyAndModMenuBuildsSettings() throws Exception {
        // Only style is written; every other field keeps the constructor's default.
        Files.writeString(dir.resolve("slick.json"), "{\"style\": \"bevel\"}");
        Game game = Host.start("fabric", dir);
        assertEquals(Style.BEVEL, SlickClient.config().style());
        assertEquals(dir.resolve("slick.json"), SlickClient.configPath());
        assertTrue(hasSettingsKey(game));
        opensSettingsOver(game);
    }

    @Test
    void neoForgeRegistersKeyThroughEventAndConfigScreenFactory() throws Exception {
        Files.writeString(dir.resolve("slick.json"), "{\"style\": \"cards\"}");
        Game game = Host.start("neoforge", dir);
        assertEquals(Style.CARDS, SlickClient.config().style());
        // The test expects the NeoForge start to leave exactly one mapping in the options.
        assertEquals(1, game.minecraft.options.keyMappings.size());
        assertTrue(hasSettingsKey(game));
        opensSettingsOver(game);
    }
}
