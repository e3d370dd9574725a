/* Stand-in for Minecraft's grindstone menu: inputs, then the result slot. */
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class GrindstoneMenu extends AbstractContainerMenu {
    public GrindstoneMenu(Inventory inventory) {
        SimpleContainer slots = new SimpleContainer(3);
        addSlot(new Slot(slots, 0, 49, 19));
        addSlot(new Slot(slots, 1, 49, 40));
        addSlot(new Slot(slots, 2, 129, 34));
        addStandardInventorySlots(inventory, 8, 84);
    }
}
