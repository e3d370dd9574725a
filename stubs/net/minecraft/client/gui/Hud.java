/* Stand-in for Minecraft's HUD: the vanilla hotbar step, drawing sprites and slot items into the graphics record. */
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Hud {
    private static final Identifier HOTBAR = Identifier.withDefaultNamespace("hud/hotbar");
    private static final Identifier SELECTION = Identifier.withDefaultNamespace("hud/hotbar_selection");
    private final Minecraft minecraft;

    public Hud(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void extractItemHotbar(GuiGraphicsExtractor graphics) {
        Player player = getCameraPlayer();
        if (player == null) return;
        int left = graphics.guiWidth() / 2 - 91;
        int top = graphics.guiHeight() - 22;
        graphics.blitSprite(RenderPipeline.GUI_TEXTURED, HOTBAR, left, top, 182, 22, -1);
        int selected = player.getInventory().getSelectedSlot();
        graphics.blitSprite(RenderPipeline.GUI_TEXTURED, SELECTION, left - 1 + selected * 20, top - 1, 24, 23, -1);
        for (int i = 0; i < 9; i++) {
            extractSlot(graphics, left + 3 + i * 20, top + 3, player, player.getInventory().getItem(i), i + 1);
        }
    }

    private Player getCameraPlayer() {
        return minecraft.player;
    }

    private void extractSlot(GuiGraphicsExtractor graphics, int x, int y, Player player, ItemStack stack, int seed) {
        // Minecraft also draws the stack's decorations, such as the count and durability bar; this
        // stub draws only the item.
        if (!stack.isEmpty()) graphics.renderItem(stack, x, y, seed);
    }
}
