/*
 * Switches the client to a given screen through method_1507; the settings screen makes every
 * screen change through it.
 */
package dev.slick.client.gui;

import net.minecraft.class_310;
import net.minecraft.class_437;

/** Opens screens on the client. */
final class ScreenOpener {
    private ScreenOpener() {}

    static void open(class_310 client, class_437 screen) {
        client.method_1507(screen);
    }
}
