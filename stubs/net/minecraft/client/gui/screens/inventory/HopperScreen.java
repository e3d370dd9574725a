/* Stand-in for Minecraft's hopper screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class HopperScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public HopperScreen(Inventory inventory) {
        super(new AbstractContainerMenu(), "Hopper", "hopper");
        imageHeight = 133;
        menu.addGrid(44, 20, 5, 1);
        menu.addStandardInventorySlots(inventory, 8, 51);
    }
}
