/*
 * One immutable set holding only class_491; the class cannot be instantiated.
 */
package dev.slick.gui;

import java.util.Set;

import net.minecraft.class_491;

/**
 * Screens that show a mount's inventory.
 */
final class Mounts {
    static final Set<Class<?>> SCREENS = Set.of(class_491.class);

    private Mounts() {}
}
