/* Stand-in for Minecraft's smoker screen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Inventory;

public class SmokerScreen extends AbstractFurnaceScreen {
    public SmokerScreen(Inventory inventory) {
        super(inventory, "Smoker", "smoker");
    }
}
