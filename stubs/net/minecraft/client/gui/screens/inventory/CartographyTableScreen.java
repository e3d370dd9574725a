/* Stand-in for Minecraft's cartography table screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.CartographyTableMenu;

public class CartographyTableScreen extends AbstractContainerScreen<CartographyTableMenu> {
    public CartographyTableScreen(Inventory inventory) {
        super(new CartographyTableMenu(inventory), "Cartography Table", "cartography_table");
    }
}
