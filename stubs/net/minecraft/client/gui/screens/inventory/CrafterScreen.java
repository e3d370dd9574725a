/* Stand-in for Minecraft's crafter screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.CrafterSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class CrafterScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public CrafterScreen(Inventory inventory) {
        super(new AbstractContainerMenu(), "Crafter", "crafter");
        menu.addGrid(26, 17, 3, 3);
        menu.addSlot(new CrafterSlot(new SimpleContainer(1), 0, 134, 35));
        menu.addStandardInventorySlots(inventory, 8, 84);
    }
}
