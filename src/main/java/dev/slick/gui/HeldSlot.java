/*
 * Reads and sets an Inventory's selected slot number through its getSelectedSlot and setSelectedSlot calls.
 */
package dev.slick.gui;

import net.minecraft.world.entity.player.Inventory;

public final class HeldSlot {
	private HeldSlot() {}

	public static int get(Inventory inventory) {
		return inventory.getSelectedSlot();
	}

	public static void set(Inventory inventory, int slot) {
		inventory.setSelectedSlot(slot);
	}
}
