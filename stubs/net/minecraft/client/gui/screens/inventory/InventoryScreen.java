/* Stand-in for Minecraft's player inventory screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class InventoryScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public InventoryScreen(Inventory inventory) {
        super(new AbstractContainerMenu(), "Crafting", "inventory");
        menu.addSlot(new ResultSlot(new SimpleContainer(1), 0, 154, 28));
        menu.addGrid(98, 18, 2, 2);
        menu.addGrid(8, 8, 1, 4);
        // Lacks the offhand slot Minecraft's menu adds after the hotbar.
        menu.addStandardInventorySlots(inventory, 8, 84);
    }
}
