/* Stand-in for Minecraft's player inventory: 36 main slots (the first 9 the hotbar) and the selected hotbar slot. */
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public final class Inventory extends SimpleContainer {
    private int selected;

    public Inventory() {
        super(36);
    }

    public int getSelectedSlot() {
        return selected;
    }

    public void setSelectedSlot(int slot) {
        selected = slot;
    }
}
