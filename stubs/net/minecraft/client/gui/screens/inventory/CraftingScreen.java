/* Stand-in for Minecraft's crafting screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class CraftingScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public CraftingScreen(Inventory inventory) {
        super(new AbstractContainerMenu(), "Crafting", "crafting_table");
        menu.addSlot(new ResultSlot(new SimpleContainer(1), 0, 124, 35));
        menu.addGrid(30, 17, 3, 3);
        menu.addStandardInventorySlots(inventory, 8, 84);
    }
}
