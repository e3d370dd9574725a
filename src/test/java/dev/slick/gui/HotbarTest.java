/*
 * Each test joins a Fabric game and runs only the HUD's hotbar step on a fresh extractor.
 * HotbarRenderer exposes a static frame counter and the glide position. Tests compare frame counts
 * by difference and read the position after each step. Settings are changed on the shared config
 * object, taking effect on the next step without a save. Speed.OFF makes the glide jump, so a
 * later NORMAL step starts from a known slot.
 */
package dev.slick.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.slick.Host;
import dev.slick.client.SlickClient;
import dev.slick.core.Speed;

import host.Game;

import java.nio.file.Path;

import net.minecraft.client.AttackIndicatorStatus;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The HUD's hotbar step: Slick's hotbar replaces vanilla's while the option is on. */
class HotbarTest {
    private Game game;

    @BeforeEach
    void start(@TempDir Path dir) throws Exception {
        game = Host.start("fabric", dir);
        game.command("join");
    }

    private GuiGraphicsExtractor hud() {
        GuiGraphicsExtractor graphics = Host.graphics(game);
        game.minecraft.gui.hud.extractItemHotbar(graphics);
        return graphics;
    }

    @Test
    void styledHotbarReplacesVanillaAndGlidesAcrossTheSeam() throws Exception {
        SlickClient.config().setSpeed(Speed.OFF);
        game.command("slot 8");
        long frames = HotbarRenderer.frames();
        GuiGraphicsExtractor graphics = hud();
        assertEquals(frames + 1, HotbarRenderer.frames());
        assertFalse(Host.drew(graphics, "sprite", "hud/hotbar"));
        // Nine hotbar items and the shield in the off hand.
        assertEquals(10, graphics.drawn.stream().filter(d -> d.kind().equals("item")).count());
        // With speed off, the glide sits exactly on the selected slot after one step.
        assertEquals(8f, HotbarRenderer.glidePosition());

        SlickClient.config().setSpeed(Speed.NORMAL);
        game.command("slot 0");
        // The sleep leaves about 20 ms between steps, a partial move, so the position is expected
        // strictly between start and target; with wrap, 8 to 0 goes one slot forward past 8
        // towards 9.
        Thread.sleep(20);
        hud();
        float position = HotbarRenderer.glidePosition();
        assertTrue(position > 8f && position < 9f, "glides from 8 over the seam towards 0: " + position);
    }

    @Test
    void withoutWrapTheGlideTravelsBackOverTheBar() throws Exception {
        SlickClient.config().setSpeed(Speed.OFF);
        game.command("slot 8");
        hud();
        SlickClient.config().setSpeed(Speed.NORMAL);
        // Without wrap, the same change runs back eight slots across the bar.
        SlickClient.config().setWrap(false);
        game.command("slot 0");
        Thread.sleep(20);
        hud();
        float position = HotbarRenderer.glidePosition();
        assertTrue(position > 0f && position < 8f, "glides back from 8 towards 0: " + position);
    }

    @Test
    void attackIndicatorOnlyForHotbarSetting() throws Exception {
        int withIndicator = Host.state(hud()).elements.size();
        game.minecraft.options.attackIndicator().set(AttackIndicatorStatus.CROSSHAIR);
        // Only the attack indicator setting changes between the two counts, so exactly one element
        // is expected to go.
        assertEquals(withIndicator - 1, Host.state(hud()).elements.size());
    }

    @Test
    void vanillaDrawsWhenOff() {
        SlickClient.config().setHotbar(false);
        long frames = HotbarRenderer.frames();
        GuiGraphicsExtractor graphics = hud();
        assertTrue(Host.drew(graphics, "sprite", "hud/hotbar"));
        // With the option off, vanilla draws its hotbar sprite and Slick's frame counter does not
        // move.
        assertEquals(frames, HotbarRenderer.frames());
    }
}
