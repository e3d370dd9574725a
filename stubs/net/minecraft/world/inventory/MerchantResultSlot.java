/* Stand-in for Minecraft's MerchantResultSlot, an output slot. */
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class MerchantResultSlot extends Slot {
    public MerchantResultSlot(Container container, int slot, int x, int y) {
        super(container, slot, x, y);
    }
}
