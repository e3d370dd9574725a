/*
 * Holds the mod's client-wide static state: the current SlickConfig, the path it came from, and
 * the settings key. saveConfig writes to configPath, which stays null until init resolves it, so
 * init has to run first. tick does nothing until setKeys has supplied a key; after that, each call
 * polls the key and may open the settings screen.
 */
package dev.slick.client;

import dev.slick.client.gui.SlickSettingsScreen;
import dev.slick.config.SlickConfig;

import java.nio.file.Path;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import com.mojang.blaze3d.platform.InputConstants;

/**
 * Client-side state shared across the mod: the loaded configuration and the
 * key binding that opens the settings screen.
 */
public final class SlickClient {
    public static final String MOD_ID = "slick";

    /**
     * Starts as a default-constructed config, so config() returns a usable object even before init
     * replaces it with the loaded one.
     */
    private static SlickConfig config = new SlickConfig();
    private static Path configPath;
    private static KeyMapping settingsKey;

    private SlickClient() {}

    /** Loads the configuration from {@code configDir}. */
    public static void init(Path configDir) {
        configPath = configDir.resolve("slick.json");
        config = SlickConfig.load(configPath);
    }

    /** The keybind that opens settings from anywhere in game (unbound by default). */
    public static KeyMapping createSettingsKey() {
        return KeyFactory.create("key.slick.settings", InputConstants.UNKNOWN.getValue());
    }

    public static void setKeys(KeyMapping settings) {
        settingsKey = settings;
    }

    /** Opens the settings screen when the settings key was pressed while in game. */
    public static void tick(Minecraft mc) {
        if (settingsKey == null) return;
        boolean open = false;
        // Loops until consumeClick returns false, so any number of true results within one tick
        // lead to a single open.
        while (settingsKey.consumeClick()) {
            open = true;
        }
        // Opens only when player is non-null, and passes null as the new screen's parent.
        if (open && mc.player != null) {
            SlickSettingsScreen.open(mc, null);
        }
    }

    public static SlickConfig config() {
        return config;
    }

    public static Path configPath() {
        return configPath;
    }

    public static void saveConfig() {
        config.saveQuietly(configPath);
    }
}
