/* Stand-in for Minecraft's shulker box screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ShulkerBoxScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public ShulkerBoxScreen(Inventory inventory) {
        super(new AbstractContainerMenu(), "Shulker Box", "shulker_box");
        menu.addGrid(8, 18, 9, 3);
        menu.addStandardInventorySlots(inventory, 8, 84);
    }
}
