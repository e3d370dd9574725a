/* Stand-in for Minecraft's stonecutter screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.StonecutterMenu;

public class StonecutterScreen extends AbstractContainerScreen<StonecutterMenu> {
    public StonecutterScreen(Inventory inventory) {
        super(new StonecutterMenu(inventory), "Stonecutter", "stonecutter");
    }
}
