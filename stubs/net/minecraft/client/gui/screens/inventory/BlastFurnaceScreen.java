/* Stand-in for Minecraft's blast furnace screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Inventory;

public class BlastFurnaceScreen extends AbstractFurnaceScreen {
    public BlastFurnaceScreen(Inventory inventory) {
        // Unlike Minecraft's furnace screens, this stub has no recipe book button.
        super(inventory, "Blast Furnace", "blast_furnace");
    }
}
