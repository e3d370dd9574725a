/* Stand-in for Minecraft's slot widget: draws the highlight of one slot. */
package net.minecraft.client.gui.components.inventory;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.Slot;

public class SlotWidget {
    private final Slot slot;

    public SlotWidget(Slot slot) {
        this.slot = slot;
    }

    public void extractSlotHighlight(GuiGraphicsExtractor graphics, Identifier sprite) {
        graphics.blitSprite(RenderPipeline.GUI_TEXTURED, sprite, slot.x - 4, slot.y - 4, 24, 24, -1);
    }
}
