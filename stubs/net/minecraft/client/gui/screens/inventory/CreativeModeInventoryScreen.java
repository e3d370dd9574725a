/* Stand-in for Minecraft's creative inventory screen: the selected tab, its tab sprite and scroller. */
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTab;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    private static final Identifier TAB = Identifier.withDefaultNamespace("container/creative_inventory/tab_top_selected_1");
    private static final Identifier SCROLLER = Identifier.withDefaultNamespace("container/creative_inventory/scroller");
    private static CreativeModeTab selectedTab = new CreativeModeTab(CreativeModeTab.Type.CATEGORY, true);

    public CreativeModeInventoryScreen(Inventory inventory) {
        super(new AbstractContainerMenu(), "Creative", "creative_inventory/tab_items");
        imageWidth = 195;
        imageHeight = 136;
        menu.addGrid(9, 18, 9, 5);
        for (int i = 0; i < 9; i++) {
            menu.addSlot(new net.minecraft.world.inventory.Slot(inventory, i, 9 + i * 18, 112));
        }
    }

    private void selectTab(CreativeModeTab tab) {
        selectedTab = tab;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics) {
        super.extractBackground(graphics);
        graphics.blitSprite(RenderPipeline.GUI_TEXTURED, TAB, leftPos, topPos - 28, 26, 32, -1);
        // Nothing is drawn when the tab cannot scroll, and the scroller stays at the top;
        // Minecraft draws a disabled scroller and moves it with the scroll offset.
        if (selectedTab.canScroll()) {
            graphics.blitSprite(RenderPipeline.GUI_TEXTURED, SCROLLER, leftPos + 175, topPos + 18, 12, 15, -1);
        }
    }
}
