/* Stand-in for Minecraft's enchanting table screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class EnchantmentScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public EnchantmentScreen(Inventory inventory) {
        super(new AbstractContainerMenu(), "Enchant", "enchanting_table");
        menu.addGrid(15, 47, 2, 1);
        menu.addStandardInventorySlots(inventory, 8, 84);
    }
}
