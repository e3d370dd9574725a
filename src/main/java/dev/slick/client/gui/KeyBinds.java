/*
 * Wraps construction of class_6599 so this package can build it from a parent screen and a
 * class_315 options object.
 */
package dev.slick.client.gui;

import net.minecraft.class_315;
import net.minecraft.class_437;
import net.minecraft.class_6599;

/** Creates the vanilla key binds screen. */
final class KeyBinds {
    private KeyBinds() {}

    static class_437 screen(class_437 parent, class_315 options) {
        return new class_6599(parent, options);
    }
}
