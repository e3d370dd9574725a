/*
 * Wraps construction of KeyBindsScreen so this package can build it from a parent screen and an
 * Options object.
 */
package dev.slick.client.gui;

import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.controls.KeyBindsScreen;

/** Creates the vanilla key binds screen. */
final class KeyBinds {
    private KeyBinds() {}

    static Screen screen(Screen parent, Options options) {
        return new KeyBindsScreen(parent, options);
    }
}
