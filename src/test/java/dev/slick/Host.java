/*
 * Gives tests a started host game and ways to inspect what a frame submitted. start sets a system
 * property and then builds and starts the game; graphics wraps the client in an extractor over a
 * fresh GuiRenderState; state and quadColors read that render state back, and drew searches the
 * extractor's draw record.
 */
package dev.slick;

import com.mojang.blaze3d.vertex.VertexConsumer;

import host.Game;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.render.state.GuiRenderState;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;

/** Test helper: starts Slick in the host with a config directory of the test's own. */
public final class Host {
    private Host() {}

    public static Game start(String loader, Path configDir) throws Exception {
        // System properties are global to the JVM, so each start replaces the directory set by an
        // earlier one.
        System.setProperty("host.configDir", configDir.toString());
        Game game = new Game();
        game.start(loader);
        return game;
    }

    public static GuiGraphicsExtractor graphics(Game game) {
        return new GuiGraphicsExtractor(game.minecraft, new GuiRenderState());
    }

    public static GuiRenderState state(GuiGraphicsExtractor graphics) throws ReflectiveOperationException {
        // The render state sits in a private field, read by reflection; if the field is renamed,
        // this throws NoSuchFieldException.
        var field = GuiGraphicsExtractor.class.getDeclaredField("guiRenderState");
        field.setAccessible(true);
        return (GuiRenderState) field.get(graphics);
    }

    /** The colour of every quad submitted to the graphics' render state. */
    public static List<Integer> quadColors(GuiGraphicsExtractor graphics) throws ReflectiveOperationException {
        List<Integer> colors = new ArrayList<>();
        for (GuiElementRenderState element : state(graphics).elements) {
            // A one-element array lets the anonymous consumer update the count, since captured
            // locals must be effectively final; it restarts at zero for each element.
            int[] vertex = {0};
            element.buildVertices(new VertexConsumer() {
                @Override
                public VertexConsumer addVertex(float x, float y, float z) {
                    return this;
                }

                @Override
                public VertexConsumer setColor(int argb) {
                    // Keeps the colours of vertices 0, 4, 8 and so on, one per four-vertex quad:
                    // two quads give eight setColor calls and two recorded colours.
                    if (vertex[0]++ % 4 == 0) colors.add(argb);
                    return this;
                }
            });
        }
        return colors;
    }

    /** Whether anything of {@code kind} whose name contains {@code part} was recorded. */
    public static boolean drew(GuiGraphicsExtractor graphics, String kind, String part) {
        // The kind must match exactly and the name only by substring, so "hud/hotbar" matches any
        // recorded name containing it.
        return graphics.drawn.stream().anyMatch(d -> d.kind().equals(kind) && d.name().contains(part));
    }
}
