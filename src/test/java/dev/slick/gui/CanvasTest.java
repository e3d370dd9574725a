/*
 * Each test draws through a Canvas that wraps a fresh extractor, then inspects the render elements
 * left in its render state. Fills inside a batch, including a nested batch under a pushed pose,
 * are expected to merge into one element with the transform applied. A transparent or zero-width
 * fill adds nothing, and a fill outside any batch goes straight to the extractor's draw record.
 * Each scissor change starts a new element.
 */
package dev.slick.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.slick.Host;

import host.Game;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Canvas batching: fills join one element per scissor, empty fills and batches draw nothing. */
class CanvasTest {
    private GuiGraphicsExtractor graphics;
    private Canvas canvas;

    @BeforeEach
    void start(@TempDir Path dir) throws Exception {
        Game game = Host.start("fabric", dir);
        graphics = Host.graphics(game);
        canvas = new Canvas(graphics);
    }

    private List<GuiElementRenderState> elements() throws ReflectiveOperationException {
        return Host.state(graphics).elements;
    }

    @Test
    void fillsInABatchBecomeOneElementWithPoseApplied() throws Exception {
        canvas.batch(() -> {
            canvas.fill(0, 0, 10, 10, 0xFF000000);
            canvas.push();
            canvas.translate(10, 5);
            canvas.scale(2);
            // Under translate (10, 5) and scale 2, corners 1 and 2 become x 12 to 14 and y 7 to 9,
            // so the union with 0 to 10 is 14 wide and 10 high.
            canvas.batch(() -> canvas.fill(1, 1, 2, 2, 0xFF00FF00));
            canvas.pop();
        });
        assertEquals(1, elements().size());
        assertEquals(List.of(0xFF000000, 0xFF00FF00), Host.quadColors(graphics));
        assertEquals(new ScreenRectangle(0, 0, 14, 10), elements().get(0).bounds());
        // The batch writes only to the render state, leaving the draw record empty.
        assertTrue(graphics.drawn.isEmpty());
    }

    @Test
    void emptyFillsAndBatchesDrawNothingAndUnbatchedFillsDrawNow() throws Exception {
        canvas.batch(() -> {
            canvas.fill(0, 0, 10, 10, 0x00FFFFFF);
            // fill takes two corners, so x from 5 to 2 covers no area.
            canvas.fill(5, 0, 2, 10, 0xFF000000);
        });
        assertTrue(elements().isEmpty());
        canvas.fill(0, 0, 4, 4, 0x80FFFFFF);
        assertEquals(1, graphics.drawn.size());
        assertEquals("fill", graphics.drawn.get(0).kind());
    }

    @Test
    void scissorSplitsTheBatchUnderEachClip() throws Exception {
        canvas.batch(() -> {
            canvas.fill(0, 0, 50, 50, 0xFF000000);
            canvas.scissor(10, 10, 20, 20);
            canvas.fill(0, 0, 50, 50, 0xFF111111);
            canvas.endScissor();
            canvas.fill(0, 0, 5, 5, 0xFF222222);
        });
        assertEquals(3, elements().size());
        assertNull(elements().get(0).scissorArea());
        // The scissor is given as corners 10 to 20, and the 50-wide fill under it is clipped to
        // that square, so its bounds equal the clip.
        assertEquals(new ScreenRectangle(10, 10, 10, 10), elements().get(1).scissorArea());
        assertEquals(new ScreenRectangle(10, 10, 10, 10), elements().get(1).bounds());
        assertNull(elements().get(2).scissorArea());
    }
}
