/* Stand-in for Minecraft's loom screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.LoomMenu;

public class LoomScreen extends AbstractContainerScreen<LoomMenu> {
    public LoomScreen(Inventory inventory) {
        super(new LoomMenu(inventory), "Loom", "loom");
    }
}
