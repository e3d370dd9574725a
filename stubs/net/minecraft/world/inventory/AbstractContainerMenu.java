/* Stand-in for Minecraft's container menu: its slots, in menu order. */
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;

public class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();

    public Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    /** A grid of plain slots over a new container, {@code columns} by {@code rows}. */
    public void addGrid(int left, int top, int columns, int rows) {
        Container container = new SimpleContainer(columns * rows);
        for (int i = 0; i < columns * rows; i++) {
            addSlot(new Slot(container, i, left + i % columns * 18, top + i / columns * 18));
        }
    }

    /** The player's 27 inventory slots and, 58 below them, the 9 hotbar slots. */
    public void addStandardInventorySlots(Container inventory, int left, int top) {
        for (int i = 0; i < 27; i++) {
            addSlot(new Slot(inventory, i + 9, left + i % 9 * 18, top + i / 9 * 18));
        }
        for (int i = 0; i < 9; i++) {
            addSlot(new Slot(inventory, i, left + i * 18, top + 58));
        }
    }
}
