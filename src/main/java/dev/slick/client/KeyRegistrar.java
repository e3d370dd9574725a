/*
 * Static utility that passes key bindings to Fabric API's key-binding helper and returns the
 * helper's result.
 */
package dev.slick.client;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.client.KeyMapping;

/**
 * Registers Slick keybindings through Fabric API's key-binding helper.
 */
public final class KeyRegistrar {

    private KeyRegistrar() {
    }

    /**
     * Returns the helper's result unchanged, so callers keep that value.
     */
    public static KeyMapping register(KeyMapping key) {
        return KeyBindingHelper.registerKeyBinding(key);
    }
}
