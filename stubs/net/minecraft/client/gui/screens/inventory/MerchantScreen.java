/* Stand-in for Minecraft's merchant screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.MerchantResultSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MerchantScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public MerchantScreen(Inventory inventory) {
        super(new AbstractContainerMenu(), "Trade", "villager");
        imageWidth = 276;
        menu.addGrid(136, 37, 2, 1);
        menu.addSlot(new MerchantResultSlot(new SimpleContainer(1), 0, 220, 37));
        menu.addStandardInventorySlots(inventory, 108, 84);
    }
}
