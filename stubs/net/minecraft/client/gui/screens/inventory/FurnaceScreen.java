/* Stand-in for Minecraft's furnace screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Inventory;

public class FurnaceScreen extends AbstractFurnaceScreen {
    public FurnaceScreen(Inventory inventory) {
        super(inventory, "Furnace", "furnace");
    }
}
