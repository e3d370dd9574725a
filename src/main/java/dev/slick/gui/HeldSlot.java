/*
 * Reads and sets a class_1661's slot number through its method_67532 and method_61496 calls.
 */
package dev.slick.gui;

import net.minecraft.class_1661;

public final class HeldSlot {
	private HeldSlot() {}

	public static int get(class_1661 inventory) {
		return inventory.method_67532();
	}

	public static void set(class_1661 inventory, int slot) {
		inventory.method_61496(slot);
	}
}
