/* Stand-in for Minecraft's loom menu: banner, dye and pattern inputs and the result slot. */
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class LoomMenu extends AbstractContainerMenu {
    private final Slot result;

    public LoomMenu(Inventory inventory) {
        SimpleContainer loom = new SimpleContainer(4);
        addSlot(new Slot(loom, 0, 13, 26));
        addSlot(new Slot(loom, 1, 33, 26));
        addSlot(new Slot(loom, 2, 23, 45));
        result = addSlot(new Slot(loom, 3, 143, 57));
        addStandardInventorySlots(inventory, 8, 84);
    }

    public Slot getResultSlot() {
        return result;
    }
}
