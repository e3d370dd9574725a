/* Stand-in for Minecraft's grindstone screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.GrindstoneMenu;

public class GrindstoneScreen extends AbstractContainerScreen<GrindstoneMenu> {
    public GrindstoneScreen(Inventory inventory) {
        super(new GrindstoneMenu(inventory), "Grindstone", "grindstone");
    }
}
