/* Stand-in for Minecraft's brewing stand menu: bottles, ingredient and fuel, with fuel and brewing time set by the host. */
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class BrewingStandMenu extends AbstractContainerMenu {
    public int fuel;
    public int brewingTicks;

    public BrewingStandMenu(Inventory inventory) {
        SimpleContainer stand = new SimpleContainer(5);
        addSlot(new Slot(stand, 0, 56, 51));
        addSlot(new Slot(stand, 1, 79, 58));
        addSlot(new Slot(stand, 2, 102, 51));
        addSlot(new Slot(stand, 3, 79, 17));
        addSlot(new Slot(stand, 4, 17, 17));
        addStandardInventorySlots(inventory, 8, 84);
    }

    public int getFuel() {
        return fuel;
    }

    public int getBrewingTicks() {
        return brewingTicks;
    }
}
