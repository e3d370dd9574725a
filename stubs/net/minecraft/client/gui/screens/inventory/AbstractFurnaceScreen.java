/* Stand-in for Minecraft's furnace-like screen: draws the flame and burn progress sprites of its menu. */
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractFurnaceMenu;

public abstract class AbstractFurnaceScreen extends AbstractContainerScreen<AbstractFurnaceMenu> {
    private final Identifier lit;
    private final Identifier burn;

    protected AbstractFurnaceScreen(Inventory inventory, String title, String name) {
        super(new AbstractFurnaceMenu(inventory), title, name);
        lit = Identifier.withDefaultNamespace("container/" + name + "/lit_progress");
        burn = Identifier.withDefaultNamespace("container/" + name + "/burn_progress");
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics) {
        super.extractBackground(graphics);
        if (menu.isLit()) {
            // Minecraft rounds up here and for the burn width, where this stub rounds to nearest:
            // a lit progress of 0.02 gives h = 2 there and 1 here.
            int h = Math.round(menu.getLitProgress() * 13) + 1;
            graphics.blitSprite(RenderPipeline.GUI_TEXTURED, lit, 14, 14, 0, 14 - h, leftPos + 56, topPos + 50 - h, 14, h, -1);
        }
        int w = Math.round(menu.getBurnProgress() * 24);
        graphics.blitSprite(RenderPipeline.GUI_TEXTURED, burn, 24, 16, 0, 0, leftPos + 79, topPos + 34, w, 16, -1);
    }
}
