/*
 * Gives one set holding only class_8898, and tests whether a class_1735 slot is a class_8883.
 */
package dev.slick.gui;

import java.util.Set;

import net.minecraft.class_1735;
import net.minecraft.class_8883;
import net.minecraft.class_8898;

/**
 * Crafter screens and the check for their output slot.
 */
final class Crafters {
    static final Set<Class<?>> SCREENS = Set.of(class_8898.class);

    private Crafters() {}

    static boolean result(class_1735 slot) {
        return (Object) slot instanceof class_8883;
    }
}
