/* Stand-in for Minecraft's FurnaceResultSlot, an output slot. */
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class FurnaceResultSlot extends Slot {
    public FurnaceResultSlot(Container container, int slot, int x, int y) {
        super(container, slot, x, y);
    }
}
