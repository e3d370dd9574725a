/* Stand-in for Minecraft's brewing stand screen: draws the fuel and brewing progress sprites of its menu. */
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.BrewingStandMenu;

public class BrewingStandScreen extends AbstractContainerScreen<BrewingStandMenu> {
    private static final Identifier FUEL = Identifier.withDefaultNamespace("container/brewing_stand/fuel_length");
    private static final Identifier BREW = Identifier.withDefaultNamespace("container/brewing_stand/brew_progress");

    public BrewingStandScreen(Inventory inventory) {
        super(new BrewingStandMenu(inventory), "Brewing Stand", "brewing_stand");
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics) {
        super.extractBackground(graphics);
        int fuel = Math.max(0, Math.min(18, (18 * menu.getFuel() + 19) / 20));
        graphics.blitSprite(RenderPipeline.GUI_TEXTURED, FUEL, 18, 4, 0, 0, leftPos + 60, topPos + 44, fuel, 4, -1);
        // Minecraft also draws the rising bubbles sprite while brewing; this stub draws only the
        // progress arrow.
        if (menu.getBrewingTicks() > 0) {
            int brew = Math.round(28 * (1f - menu.getBrewingTicks() / 400f));
            graphics.blitSprite(RenderPipeline.GUI_TEXTURED, BREW, 9, 28, 0, 0, leftPos + 97, topPos + 16, 9, brew, -1);
        }
    }
}
