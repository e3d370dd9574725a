/*
 * Static utility that passes key bindings to Fabric API's key-binding helper and returns the
 * helper's result.
 */
package dev.slick.client;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

/**
 * Registers Slick keybindings through Fabric API's key-binding helper.
 */
public final class KeyRegistrar {

    private KeyRegistrar() {
    }

        /**
         * Returns the helper's result unchanged, so callers keep that value.
         */
        public static class_304 register(class_304 key) {
        return KeyBindingHelper.registerKeyBinding(key);
    }
}
