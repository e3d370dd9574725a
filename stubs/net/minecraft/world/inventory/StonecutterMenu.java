/* Stand-in for Minecraft's stonecutter menu: inputs, then the result slot. */
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class StonecutterMenu extends AbstractContainerMenu {
    public StonecutterMenu(Inventory inventory) {
        SimpleContainer slots = new SimpleContainer(2);
        addSlot(new Slot(slots, 0, 20, 33));
        addSlot(new Slot(slots, 1, 143, 33));
        addStandardInventorySlots(inventory, 8, 84);
    }
}
