/* Stand-in for Minecraft's beacon screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class BeaconScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public BeaconScreen(Inventory inventory) {
        super(new AbstractContainerMenu(), "Beacon", "beacon");
        imageWidth = 230;
        imageHeight = 219;
        // Unlike Minecraft's beacon screen, this stub adds no effect or confirm buttons.
        menu.addGrid(136, 110, 1, 1);
        menu.addStandardInventorySlots(inventory, 36, 137);
    }
}
