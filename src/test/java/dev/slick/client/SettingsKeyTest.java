package dev.slick.client;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import dev.slick.Host;
import dev.slick.client.gui.SlickSettingsScreen;

import host.Game;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The settings key opens the settings screen on the next tick, only while in game. */
class SettingsKeyTest {
    @Test
    void pressThenTickOpensSettingsOnlyWithPlayer(@TempDir Path dir) throws Exception {
        Game game = Host.start("fabric", dir);
        // Fabric API's key list is static, so the key of this start is the last one.
        var keys = game.minecraft.options.keyMappings;
        var key = keys.get(keys.size() - 1);

        key.click();
        game.minecraft.tick();
        assertNull(game.minecraft.screen);

        game.command("join");
        game.minecraft.tick();
        // The press made without a player was consumed by that tick.
        assertNull(game.minecraft.screen);

        key.click();
        key.click();
        game.minecraft.tick();
        assertInstanceOf(SlickSettingsScreen.class, game.minecraft.screen);
    }
}
