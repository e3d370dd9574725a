/* Stand-in for Minecraft's creative tab: its kind and whether it scrolls. */
package net.minecraft.world.item;

public final class CreativeModeTab {
    private final Type type;
    private final boolean canScroll;

    public CreativeModeTab(Type type, boolean canScroll) {
        this.type = type;
        this.canScroll = canScroll;
    }

    public Type getType() {
        return type;
    }

    public boolean canScroll() {
        return canScroll;
    }

    public enum Type { CATEGORY, INVENTORY, HOTBAR, SEARCH }
}
