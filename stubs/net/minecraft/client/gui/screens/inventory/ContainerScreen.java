/* Stand-in for Minecraft's chest screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ContainerScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public ContainerScreen(Inventory inventory) {
        super(new AbstractContainerMenu(), "Chest", "generic_54");
        imageHeight = 168;
        // Fixed at three rows; Minecraft's follows the menu.
        menu.addGrid(8, 18, 9, 3);
        menu.addStandardInventorySlots(inventory, 8, 85);
    }
}
