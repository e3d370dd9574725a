/* Stand-in for Minecraft's horse inventory screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class HorseInventoryScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public HorseInventoryScreen(Inventory inventory) {
        super(new AbstractContainerMenu(), "Horse", "horse");
        // Lacks Minecraft's extra chest grid for chested animals.
        menu.addGrid(8, 18, 1, 2);
        menu.addStandardInventorySlots(inventory, 8, 84);
    }
}
