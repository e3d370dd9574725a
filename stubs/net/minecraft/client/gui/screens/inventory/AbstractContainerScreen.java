/*
 * Stand-in for Minecraft's container screen: the container texture, the slots with their items and highlights, and
 * the title label, drawn relative to the panel's position.
 */
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.inventory.SlotWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    private static final Identifier HIGHLIGHT_BACK = Identifier.withDefaultNamespace("container/slot_highlight_back");
    private static final Identifier HIGHLIGHT_FRONT = Identifier.withDefaultNamespace("container/slot_highlight_front");
    protected final T menu;
    private final Identifier texture;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;
    protected Slot hoveredSlot;

    protected AbstractContainerScreen(T menu, String title, String texture) {
        super(Component.literal(title));
        this.menu = menu;
        this.texture = Identifier.withDefaultNamespace("textures/gui/container/" + texture + ".png");
    }

    public T getMenu() {
        return menu;
    }

    public int getGuiLeft() {
        return leftPos;
    }

    public int getGuiTop() {
        return topPos;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    /** The pointer moved to {@code (x, y)}: the active slot under it becomes the hovered slot. */
    public void mouseMoved(double x, double y) {
        hoveredSlot = null;
        for (Slot slot : menu.slots) {
            double sx = x - leftPos - slot.x;
            double sy = y - topPos - slot.y;
            // Minecraft counts the pointer as over a slot within an 18 pixel square, one pixel
            // past each edge; this stub uses only the 16 pixel square.
            if (slot.isActive() && sx >= 0 && sx < 16 && sy >= 0 && sy < 16) hoveredSlot = slot;
        }
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics) {
        super.extractBackground(graphics);
        graphics.blit(RenderPipeline.GUI_TEXTURED, texture, leftPos, topPos, 0, 0, imageWidth, imageHeight,
                imageWidth, imageHeight, 256, 256, -1);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics) {
        super.extractRenderState(graphics);
        graphics.pose().pushMatrix();
        graphics.pose().translate(leftPos, topPos);
        renderSlotHighlightBack(graphics);
        for (Slot slot : menu.slots) {
            ItemStack stack = slot.getItem();
            if (slot.isActive() && !stack.isEmpty()) graphics.renderItem(stack, slot.x, slot.y, slot.index);
        }
        renderSlotHighlightFront(graphics);
        // Minecraft also draws the player inventory label near the panel's bottom; this stub draws
        // only the title.
        graphics.drawString(font, title, 8, 6, 0xFF404040, false);
        graphics.pose().popMatrix();
    }

    protected void renderSlotHighlightBack(GuiGraphicsExtractor graphics) {
        if (hoveredSlot != null && hoveredSlot.isHighlightable()) {
            graphics.blitSprite(RenderPipeline.GUI_TEXTURED, HIGHLIGHT_BACK, hoveredSlot.x - 4, hoveredSlot.y - 4, 24, 24, -1);
        }
    }

    protected void renderSlotHighlightFront(GuiGraphicsExtractor graphics) {
        if (hoveredSlot != null && hoveredSlot.isHighlightable()) {
            new SlotWidget(hoveredSlot).extractSlotHighlight(graphics, HIGHLIGHT_FRONT);
        }
    }
}
