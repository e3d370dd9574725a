/* Stand-in for Minecraft's anvil screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ItemCombinerMenu;

public class AnvilScreen extends AbstractContainerScreen<ItemCombinerMenu> {
    public AnvilScreen(Inventory inventory) {
        // Unlike Minecraft's anvil screen, this stub has no field for entering an item name.
        super(new ItemCombinerMenu(inventory, 27, 76, 134), "Repair & Name", "anvil");
    }
}
