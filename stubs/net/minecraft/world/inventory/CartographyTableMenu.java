/* Stand-in for Minecraft's cartography table menu: inputs, then the result slot. */
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class CartographyTableMenu extends AbstractContainerMenu {
    public CartographyTableMenu(Inventory inventory) {
        SimpleContainer slots = new SimpleContainer(3);
        addSlot(new Slot(slots, 0, 15, 15));
        addSlot(new Slot(slots, 1, 15, 52));
        addSlot(new Slot(slots, 2, 145, 39));
        addStandardInventorySlots(inventory, 8, 84);
    }
}
