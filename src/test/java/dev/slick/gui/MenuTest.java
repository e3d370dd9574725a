/*
 * Opens real container screens through the host, renders one frame into a recording graphics, and
 * then checks the recorded colours, draw kinds and MenuRenderer counters. Styled menus must draw
 * Slick's panel, wells and progress bars and no vanilla container texture. Switching menus off
 * must leave the vanilla texture, labels and slot highlight in place. The counters are read before
 * and after a frame, so the assertions compare deltas rather than absolute values.
 */
package dev.slick.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.slick.Host;
import dev.slick.client.SlickClient;
import dev.slick.core.Colors;
import dev.slick.core.Palette;
import dev.slick.core.Style;

import host.Game;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.BrewingStandMenu;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Container screen frames: Slick's panel, wells, cards and progress instead of vanilla textures. */
class MenuTest {
    /**
     * These are the exact ARGB values the tests expect among the quad colours for the furnace
     * flame and the brewing stand fuel bar.
     */
    private static final int FLAME = 0xffff9a3c;
    private static final int FUEL = 0xffe8b84a;
    private Game game;

    /**
     * Each test gets a fresh NeoForge host in its own temp dir, with a joined player so that
     * screens can open. Blur is switched off before any frame is drawn.
     */
    @BeforeEach
    void start(@TempDir Path dir) throws Exception {
        game = Host.start("neoforge", dir);
        game.command("join");
        SlickClient.config().setBlur(false);
    }

    private AbstractContainerScreen<?> open(String name) {
        game.command("open " + name);
        // This assumes the command opened a container screen; a null screen casts to null and
        // fails later at getMenu.
        return (AbstractContainerScreen<?>) game.minecraft.screen;
    }

    private GuiGraphicsExtractor frame() {
        GuiGraphicsExtractor graphics = Host.graphics(game);
        // Each call records into a new graphics, so draws from earlier frames never leak into the
        // checks.
        game.minecraft.screen.extractRenderStateWithTooltipAndSubtitles(graphics);
        return graphics;
    }

    @Test
    void styledFurnaceDrawsPanelWellsAndProgressWithoutVanillaTexture() throws Exception {
        AbstractFurnaceMenu menu = (AbstractFurnaceMenu) open("FurnaceScreen").getMenu();
        // Half the flame and a finished burn, so that both the flame fill and the full arrow with
        // its accent head are drawn.
        menu.litProgress = 0.5f;
        menu.burnProgress = 1f;
        long panels = MenuRenderer.panels();
        GuiGraphicsExtractor graphics = frame();
        Palette palette = SlickClient.config().palette();
        List<Integer> colors = Host.quadColors(graphics);

        // One frame must add exactly one panel.
        assertEquals(panels + 1, MenuRenderer.panels());
        assertFalse(Host.drew(graphics, "blit", "textures/gui/container/"));
        assertFalse(Host.drew(graphics, "sprite", "furnace/"));
        assertTrue(colors.contains(palette.panel()) && colors.contains(palette.slot()));
        assertTrue(colors.contains(FLAME));
        assertTrue(colors.contains(palette.accent()), "burn stripe and finished arrow head");
    }

    @Test
    void cardsStyleDrawsCardsAndBrewingShowsFuel() throws Exception {
        SlickClient.config().setStyle(Style.CARDS);
        BrewingStandMenu menu = (BrewingStandMenu) open("BrewingStandScreen").getMenu();
        menu.fuel = 10;
        menu.brewingTicks = 100;
        Palette palette = SlickClient.config().palette();
        // The expected card colour is the panel colour mixed 5% toward white, where the white
        // keeps the panel's alpha.
        int card = Colors.mix(palette.panel(), Colors.withAlpha(0xFFFFFF, Colors.alpha(palette.panel())), 0.05f);
        List<Integer> colors = Host.quadColors(frame());
        assertTrue(colors.contains(card));
        assertTrue(colors.contains(FUEL));
    }

    @Test
    void bevelPaintsEveryCorner() {
        GuiGraphicsExtractor graphics = Host.graphics(game);
        Painter paint = new Painter(new Canvas(graphics));
        // Bevels a 10x10 box at the origin; the loop then needs each of the four corner pixels to
        // fall inside some recorded rectangle, with x0 and y0 inclusive and x1 and y1 exclusive.
        paint.bevel(0, 0, 10, 10, 0xFFFFFFFF, 0xFF000000, paint.scale());
        for (int[] c : new int[][] {{0, 0}, {9, 0}, {0, 9}, {9, 9}}) {
            assertTrue(graphics.drawn.stream().anyMatch(d -> d.x0() <= c[0] && c[0] < d.x1() && d.y0() <= c[1] && c[1] < d.y1()),
                    "corner " + c[0] + "," + c[1]);
        }
    }

    @Test
    void menusOffLeavesTheScreenVanilla() throws Exception {
        SlickClient.config().setMenus(false);
        open("CraftingScreen");
        long panels = MenuRenderer.panels();
        GuiGraphicsExtractor graphics = frame();
        assertEquals(panels, MenuRenderer.panels());
        assertTrue(Host.drew(graphics, "blit", "textures/gui/container/crafting_table.png"));
        // With menus off, no batched Slick elements may reach the render state.
        assertTrue(Host.state(graphics).elements.isEmpty());
        // At least one text draw must keep this exact colour, which shows the labels were not
        // recoloured.
        assertTrue(graphics.drawn.stream().anyMatch(d -> d.kind().equals("text") && d.color() == 0xFF404040));
    }

    @Test
    void hoveredSlotGlowsInsteadOfVanillaHighlight() throws Exception {
        game.command("open ContainerScreen");
        // The host moves the mouse to slot 0's position offset by 8 on each axis inside the
        // container.
        game.command("hover 0");
        long glows = MenuRenderer.glows();
        frame();
        // Two frames are drawn with a short pause between them, so any time-based glow has elapsed
        // time; only the second frame is checked.
        Thread.sleep(20);
        GuiGraphicsExtractor graphics = frame();
        assertTrue(MenuRenderer.glows() > glows);
        assertFalse(Host.drew(graphics, "sprite", "slot_highlight"));

        // The same screen stays open, so this shows the setting applies per frame and brings back
        // both vanilla highlight sprites.
        SlickClient.config().setMenus(false);
        graphics = frame();
        assertTrue(Host.drew(graphics, "sprite", "slot_highlight_back"));
        assertTrue(Host.drew(graphics, "sprite", "slot_highlight_front"));
    }
}
