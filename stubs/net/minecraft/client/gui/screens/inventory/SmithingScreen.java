/* Stand-in for Minecraft's smithing screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ItemCombinerMenu;

public class SmithingScreen extends AbstractContainerScreen<ItemCombinerMenu> {
    public SmithingScreen(Inventory inventory) {
        super(new ItemCombinerMenu(inventory, 8, 26, 44, 98), "Upgrade Gear", "smithing");
    }
}
