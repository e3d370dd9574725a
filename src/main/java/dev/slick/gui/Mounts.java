/*
 * One immutable set holding only HorseInventoryScreen; the class cannot be instantiated.
 */
package dev.slick.gui;

import java.util.Set;

import net.minecraft.client.gui.screens.inventory.HorseInventoryScreen;

/**
 * Screens that show a mount's inventory.
 */
final class Mounts {
    static final Set<Class<?>> SCREENS = Set.of(HorseInventoryScreen.class);

    private Mounts() {}
}
