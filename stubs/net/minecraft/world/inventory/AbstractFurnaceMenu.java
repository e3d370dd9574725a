/* Stand-in for Minecraft's furnace menu (furnace, smoker, blast furnace): input, fuel and result, with progress set by the host. */
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class AbstractFurnaceMenu extends AbstractContainerMenu {
    public float litProgress;
    public float burnProgress;

    public AbstractFurnaceMenu(Inventory inventory) {
        SimpleContainer furnace = new SimpleContainer(3);
        addSlot(new Slot(furnace, 0, 56, 17));
        addSlot(new Slot(furnace, 1, 56, 53));
        addSlot(new FurnaceResultSlot(furnace, 2, 116, 35));
        addStandardInventorySlots(inventory, 8, 84);
    }

    public boolean isLit() {
        return litProgress > 0f;
    }

    public float getLitProgress() {
        return litProgress;
    }

    public float getBurnProgress() {
        return burnProgress;
    }
}
