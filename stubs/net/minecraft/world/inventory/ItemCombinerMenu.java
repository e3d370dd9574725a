/* Stand-in for Minecraft's two-input combining menu (anvil, smithing table): inputs in a row, then the result. */
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class ItemCombinerMenu extends AbstractContainerMenu {
    private final int resultSlot;

    public ItemCombinerMenu(Inventory inventory, int... xs) {
        SimpleContainer slots = new SimpleContainer(xs.length);
        for (int i = 0; i < xs.length; i++) {
            addSlot(new Slot(slots, i, xs[i], 47));
        }
        resultSlot = xs.length - 1;
        addStandardInventorySlots(inventory, 8, 84);
    }

    public int getResultSlot() {
        return resultSlot;
    }
}
