/*
 * Switches the client to a given screen through setScreen; the settings screen makes every
 * screen change through it.
 */
package dev.slick.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/** Opens screens on the client. */
final class ScreenOpener {
    private ScreenOpener() {}

    static void open(Minecraft client, Screen screen) {
        client.setScreen(screen);
    }
}
