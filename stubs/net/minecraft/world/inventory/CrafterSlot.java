/* Stand-in for Minecraft's CrafterSlot, an output slot. */
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class CrafterSlot extends Slot {
    public CrafterSlot(Container container, int slot, int x, int y) {
        super(container, slot, x, y);
    }
}
