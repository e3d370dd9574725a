/* Stand-in for Fabric API's key binding helper: keeps the keys that mods register for the game's options. */
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public final class KeyBindingHelper {
    /** Registered keys, in order; the host adds them to the options. */
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();

    private KeyBindingHelper() {}

    public static KeyMapping registerKeyBinding(KeyMapping key) {
        REGISTERED.add(key);
        return key;
    }
}
