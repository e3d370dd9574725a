/* Stand-in for Minecraft's dispenser screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class DispenserScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public DispenserScreen(Inventory inventory) {
        super(new AbstractContainerMenu(), "Dispenser", "dispenser");
        menu.addGrid(62, 17, 3, 3);
        menu.addStandardInventorySlots(inventory, 8, 84);
    }
}
