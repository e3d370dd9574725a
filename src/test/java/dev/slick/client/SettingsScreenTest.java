/*
 * Each test starts a Fabric game, joins and runs the config command, after which the settings
 * screen is expected to be current. widget finds a control by the start of its label. Tests click
 * or slide a control, then check both the shared config from SlickClient.config() and the
 * control's new label. Reset and close are checked through which screen is current afterwards and
 * through the slick.json written into the test's directory.
 */
package dev.slick.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.slick.Host;
import dev.slick.client.gui.SlickSettingsScreen;
import dev.slick.config.SlickConfig;
import dev.slick.core.Accent;
import dev.slick.core.Corners;
import dev.slick.core.Speed;
import dev.slick.core.Style;
import dev.slick.core.Theme;

import host.Game;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.controls.KeyBindsScreen;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The settings screen's controls change the shared config, and closing it saves slick.json. */
class SettingsScreenTest {
    @TempDir
    Path dir;
    private Game game;

    @BeforeEach
    void open() throws Exception {
        game = Host.start("fabric", dir);
        game.command("join");
        game.command("config");
    }

    /**
     * Matches on label prefix and takes the first hit, so "Style" finds "Style: Modern"; a missing
     * control fails the test through orElseThrow.
     */
    private AbstractWidget widget(String label) {
        return game.minecraft.screen.widgets().stream()
                .filter(w -> w.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
    }

    @Test
    void everyControlHasReadableLabelAndTooltip() {
        for (AbstractWidget w : game.minecraft.screen.widgets()) {
            // A label still containing "slick." would be an untranslated key shown as is.
            assertFalse(w.getMessage().getString().contains("slick."), w.getMessage().getString());
            // Tooltips are read only on active widgets; inactive ones are not required to carry
            // one.
            if (w.active) assertFalse(w.getTooltip().message().getString().contains("slick."));
        }
        assertEquals("Slick Settings", game.minecraft.screen.getTitle().getString());
    }

    @Test
    void cycleWritesTheConfigAndToggleFlips() {
        SlickConfig config = SlickClient.config();
        AbstractWidget style = widget("Style");
        style.mouseClicked();
        // The defaults are Modern and shadows on, so one click each gives Cards and OFF.
        assertEquals(Style.CARDS, config.style());
        assertEquals("Style: Cards", style.getMessage().getString());

        AbstractWidget shadows = widget("Shadows");
        shadows.mouseClicked();
        assertFalse(config.shadows());
        assertEquals("Shadows: OFF", shadows.getMessage().getString());
    }

    @Test
    void everyChoiceCyclesThroughItsValuesBackToTheFirst() {
        String[] labels = {"Style", "Theme", "Accent", "Corners", "Animation Speed"};
        int[] sizes = {Style.values().length, Theme.values().length, Accent.values().length,
                Corners.values().length, Speed.values().length};
        for (int i = 0; i < labels.length; i++) {
            AbstractWidget control = widget(labels[i]);
            String first = control.getMessage().getString();
            Set<String> seen = new HashSet<>();
            // One click per value must come back to the first label, and the set must reach the
            // value count, so every value shows a label of its own.
            for (int click = 0; click < sizes[i]; click++) {
                control.mouseClicked();
                seen.add(control.getMessage().getString());
            }
            assertEquals(first, control.getMessage().getString());
            assertEquals(sizes[i], seen.size(), labels[i]);
            assertFalse(seen.stream().anyMatch(label -> label.contains("slick.")), seen.toString());
        }
    }

    @Test
    void opacitySliderSnapsToStepsOfFiveWithinRange() {
        AbstractSliderButton slider = (AbstractSliderButton) widget("Opacity");
        // The default opacity of 65 on a 30 to 100 range gives (65 - 30) / 70 = 0.5.
        assertEquals(0.5, slider.getValue(), 1e-9);
        // 0.55 maps to 30 + 0.55 times 70 = 68.5, which snaps to the nearest multiple of five, 70;
        // the slider then moves to (70 - 30) / 70.
        slider.setValue(0.55);
        assertEquals(70, SlickClient.config().opacity());
        assertEquals("Opacity: 70%", slider.getMessage().getString());
        assertEquals(40.0 / 70, slider.getValue(), 1e-9);
        slider.setValue(0.0);
        assertEquals(30, SlickClient.config().opacity());
        slider.setValue(1.0);
        assertEquals(100, SlickClient.config().opacity());
    }

    @Test
    void resetRestoresDefaultsAndRebuildsScreen() {
        widget("Shadows").mouseClicked();
        widget("Style").mouseClicked();
        Screen before = game.minecraft.screen;
        widget("Reset").mouseClicked();
        // Reset is expected to open a new screen object, so widget() below reads the rebuilt
        // controls.
        assertNotSame(before, game.minecraft.screen);
        assertInstanceOf(SlickSettingsScreen.class, game.minecraft.screen);
        assertTrue(SlickClient.config().shadows());
        assertEquals("Style: Modern", widget("Style").getMessage().getString());
    }

    @Test
    void closingSavesAndKeysButtonOpensKeyBinds() throws Exception {
        widget("Style").mouseClicked();
        // Closing is what writes slick.json; the lines below read it back both through load and as
        // raw text.
        game.minecraft.screen.onClose();
        assertEquals(null, game.minecraft.screen);
        assertEquals(Style.CARDS, SlickConfig.load(dir.resolve("slick.json")).style());
        // The raw file holds the lower-case name, not the Java constant name.
        assertTrue(Files.readString(dir.resolve("slick.json")).contains("\"cards\""));

        game.command("config");
        widget("Key Binds").mouseClicked();
        assertInstanceOf(KeyBindsScreen.class, game.minecraft.screen);
        // The first key-binding row is expected to be Slick's settings key, and closing that
        // screen returns to the settings screen.
        assertTrue(game.minecraft.screen.widgets().get(0).getMessage().getString().contains("Open Slick Settings"));
        game.minecraft.screen.onClose();
        assertInstanceOf(SlickSettingsScreen.class, game.minecraft.screen);
    }
}
