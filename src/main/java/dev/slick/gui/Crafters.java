/*
 * Gives one set holding only CrafterScreen, and tests whether a slot is a CrafterSlot.
 */
package dev.slick.gui;

import java.util.Set;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.CrafterSlot;
import net.minecraft.client.gui.screens.inventory.CrafterScreen;

/**
 * Crafter screens and the check for their output slot.
 */
final class Crafters {
    static final Set<Class<?>> SCREENS = Set.of(CrafterScreen.class);

    private Crafters() {}

    static boolean result(Slot slot) {
        return slot instanceof CrafterSlot;
    }
}
