/*
 * Each test joins and opens a stonecutter screen, then issues five vanilla-style draws through a
 * fresh extractor. Between MenuRenderer.beginFrame for that screen and endFrame, the hooks are
 * expected to drop the container texture and keep the selection, button and slot-highlight sprites
 * out of the draw record. They are also expected to keep slot icon sprites and recolour label text
 * through textColor. With beginFrame(null), all five draws are recorded untouched. MenuRenderer's
 * counters are static and keep counting across tests, so tests compare differences.
 */
package dev.slick.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import dev.slick.Host;
import dev.slick.client.SlickClient;

import host.Game;

import java.nio.file.Path;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.inventory.SlotWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The graphics hooks while a styled screen's frame is open, and the rules of label recolouring. */
class GraphicsTest {
    private static final RenderPipeline PIPELINE = RenderPipeline.GUI_TEXTURED;
    private Game game;
    private GuiGraphicsExtractor graphics;

    @BeforeEach
    void start(@TempDir Path dir) throws Exception {
        game = Host.start("fabric", dir);
        game.command("join");
        game.command("open StonecutterScreen");
        graphics = Host.graphics(game);
    }

    private void draw() {
        // The whole 176 by 166 background region of the container texture.
        graphics.blit(PIPELINE, Identifier.withDefaultNamespace("textures/gui/container/stonecutter.png"),
                0, 0, 0, 0, 176, 166, 176, 166, 256, 256, -1);
        graphics.blitSprite(PIPELINE, Identifier.withDefaultNamespace("container/stonecutter/recipe_selected"), 10, 10, 16, 18, -1);
        graphics.blitSprite(PIPELINE, Identifier.withDefaultNamespace("widget/button_highlighted"), 4, 4, 16, 20, 20, 20, 100, 20, -1);
        graphics.blitSprite(PIPELINE, Identifier.withDefaultNamespace("container/slot/sword"), 30, 30, 16, 16, -1);
        graphics.drawString(game.minecraft.font, Component.literal("Stonecutter"), 8, 6, 0xFF404040, false);
    }

    @Test
    void framedScreenSkipsTexturesReplacesSpritesAndRecoloursLabels() {
        long skipped = MenuRenderer.skipped();
        long replaced = MenuRenderer.replaced();
        MenuRenderer.beginFrame(game.minecraft.screen);
        draw();
        // A slot highlight drawn through the widget's own hook, inside the same frame.
        new SlotWidget(new Slot(new SimpleContainer(1), 0, 8, 8))
                .extractSlotHighlight(graphics, Identifier.withDefaultNamespace("container/slot_highlight_front"));
        MenuRenderer.endFrame(new Canvas(graphics));

        // This frame is expected to give one skip, for the container texture, and two
        // replacements.
        assertEquals(skipped + 1, MenuRenderer.skipped());
        assertEquals(replaced + 2, MenuRenderer.replaced());
        assertFalse(Host.drew(graphics, "blit", "stonecutter.png"));
        assertFalse(Host.drew(graphics, "sprite", "recipe_selected"));
        assertFalse(Host.drew(graphics, "sprite", "button"));
        assertFalse(Host.drew(graphics, "sprite", "slot_highlight"));
        assertTrue(Host.drew(graphics, "sprite", "container/slot/sword"));
        // The label is expected as the last recorded draw, carrying the palette's text colour in
        // place of 0xFF404040.
        int text = graphics.drawn.get(graphics.drawn.size() - 1).color();
        assertEquals(SlickClient.config().palette().text(), text);
    }

    @Test
    void outsideAFrameEverythingDrawsAsVanilla() {
        MenuRenderer.beginFrame(null);
        draw();
        assertEquals(5, graphics.drawn.size());
        // Draw order is blit, three sprites, then the label, so index 4 keeps its original colour.
        assertEquals(0xFF404040, graphics.drawn.get(4).color());
    }

    @Test
    void textColorMapsOnlyVanillaLabelColours() {
        MenuRenderer.beginFrame(game.minecraft.screen);
        var palette = SlickClient.config().palette();
        long labels = MenuRenderer.labels();
        assertEquals(palette.text(), MenuRenderer.textColor(0xFF404040));
        // A colour given without an alpha byte maps the same as its opaque form.
        assertEquals(palette.text(), MenuRenderer.textColor(0x404040));
        assertEquals(palette.text(), MenuRenderer.textColor(0xFFE0E0E0));
        assertEquals(palette.muted(), MenuRenderer.textColor(0xFF685E4A));
        // Mapped to a fixed colour rather than a palette entry.
        assertEquals(0x9080FF20, MenuRenderer.textColor(0xFF407F10));
        assertEquals(0xFF123456, MenuRenderer.textColor(0xFF123456));
        // Five of the six calls matched a label colour; the unmatched 0xFF123456 is not counted.
        assertEquals(labels + 5, MenuRenderer.labels());
        MenuRenderer.endFrame(new Canvas(graphics));
        // After endFrame no frame is open, so colours pass through unchanged.
        assertEquals(0xFF404040, MenuRenderer.textColor(0xFF404040));
    }
}
