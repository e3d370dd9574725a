/*
 * Builds the settings page from SlickClient's shared config. addOptions adds headers and rows
 * whose controls read the config through getters and write to it through setters on each click or
 * slider change, so the config changes immediately. In this screen, saving happens only in
 * removed, which calls SlickClient.saveConfig after the superclass handling. The reset button
 * restores defaults and then opens a fresh instance so that every control reads the config again.
 * cycle, toggle and StepSlider build the controls, all of them WIDTH wide.
 */
package dev.slick.client.gui;

import dev.slick.client.SlickClient;
import dev.slick.config.SlickConfig;
import dev.slick.core.Accent;
import dev.slick.core.Choice;
import dev.slick.core.Corners;
import dev.slick.core.Speed;
import dev.slick.core.Style;
import dev.slick.core.Theme;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.DoubleFunction;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.components.Tooltip;

/**
 * Slick's settings screen: two-column controls grouped under section headers.
 * Changes apply live and are saved when the screen closes.
 */
public final class SlickSettingsScreen extends SlickOptionsScreen {
    /**
     * Width of every control built here; two per row total 300, inside the 310-wide header span.
     */
    private static final int WIDTH = 150;
    private static final int HEIGHT = 20;

    public SlickSettingsScreen(Screen lastScreen, Options options) {
        super(lastScreen, options, Component.translatable("slick.options.title"));
    }

    /**
     * Uses the client's options as the options; SlickClient.tick passes null as the parent.
     */
    public static void open(Minecraft mc, Screen parent) {
        ScreenOpener.open(mc, new SlickSettingsScreen(parent, mc.options));
    }

    @Override
    protected void addOptions() {
        // Every getter and setter lambda below captures this same object, and the reset button
        // mutates it in place.
        SlickConfig config = SlickClient.config();

        this.addHeader(Component.translatable("slick.options.section.look"));
        this.addRow(
                cycle("slick.options.style", Style.values(), config::style, config::setStyle),
                cycle("slick.options.theme", Theme.values(), config::theme, config::setTheme));
        // The opacity slider covers 30 to 100 in steps of 5. Its value arrives as a double, is
        // shown as an integer percentage and reaches setOpacity truncated to int, so 65.0 shows
        // "65%" and stores 65.
        this.addRow(
                cycle("slick.options.accent", Accent.values(), config::accent, config::setAccent),
                new StepSlider("slick.options.opacity", 30, 100, 5, config.opacity(),
                        v -> (int) v + "%", v -> config.setOpacity((int) v)));
        this.addRow(
                cycle("slick.options.corners", Corners.values(), config::corners, config::setCorners),
                toggle("slick.options.shadows", config::shadows, config::setShadows));
        // Speed is the only control in its row, so null fills the right side.
        this.addRow(cycle("slick.options.speed", Speed.values(), config::speed, config::setSpeed), null);

        this.addHeader(Component.translatable("slick.options.section.hotbar"));
        this.addRow(
                toggle("slick.options.hotbar", config::hotbar, config::setHotbar),
                toggle("slick.options.hotbar_slots", config::hotbarSlots, config::setHotbarSlots));
        this.addRow(
                toggle("slick.options.wrap", config::wrap, config::setWrap),
                toggle("slick.options.lift", config::lift, config::setLift));

        this.addHeader(Component.translatable("slick.options.section.menus"));
        this.addRow(
                toggle("slick.options.menus", config::menus, config::setMenus),
                toggle("slick.options.blur", config::blur, config::setBlur));

        // The last row holds the two buttons instead of config controls.
        this.addRow(keyBindsButton(), resetButton(config));
    }

    @Override
    public void removed() {
        super.removed();
        // Runs after the superclass handling, so every value changed on this page, or reset by the
        // button, is written when the screen closes.
        SlickClient.saveConfig();
    }

    /**
     * Opens KeyBindsScreen with this screen as its parent and this screen's own options.
     */
    private AbstractWidget keyBindsButton() {
        return Button.builder(
                        Component.translatable("slick.options.keys"),
                        b -> ScreenOpener.open(this.minecraft, KeyBinds.screen(this, this.options)))
                .width(WIDTH)
                .tooltip(Tooltip.create(Component.translatable("slick.options.keys.tooltip")))
                .build();
    }

    /**
     * Passes this screen's lastScreen and options to the new instance, so the rebuilt page
     * keeps the same parent and options as the one it replaces.
     */
    private AbstractWidget resetButton(SlickConfig config) {
        return Button.builder(Component.translatable("slick.options.reset"), b -> {
                    config.resetToDefaults();
                    // Rebuild in place so every control reflects the defaults.
                    ScreenOpener.open(this.minecraft, new SlickSettingsScreen(this.lastScreen, this.options));
                })
                .width(WIDTH)
                .tooltip(Tooltip.create(Component.translatable("slick.options.reset.tooltip")))
                .build();
    }

    // On/off button labelled "<name>: <value>".
    private static AbstractWidget toggle(String key, BooleanSupplier getter, Consumer<Boolean> setter) {
        // The click handler negates the current getter value and then reads the getter again for
        // the label. The label therefore shows what the setter actually stored, not just the
        // requested value. The tooltip key is the name plus ".tooltip", for example
        // "slick.options.blur.tooltip".
        return Button.builder(
                        toggleLabel(key, getter.getAsBoolean()),
                        b -> {
                            setter.accept(!getter.getAsBoolean());
                            b.setMessage(toggleLabel(key, getter.getAsBoolean()));
                        })
                .width(WIDTH)
                .tooltip(Tooltip.create(Component.translatable(key + ".tooltip")))
                .build();
    }

    private static Component toggleLabel(String key, boolean on) {
        // The name's translation and "options.on" or "options.off" fill the two arguments of
        // "options.generic_value".
        Component state = Component.translatable(on ? "options.on" : "options.off");
        return Component.translatable("options.generic_value", Component.translatable(key), state);
    }

    /**
     * The bound requires both an enum, so ordinal() can index values, and a Choice, so id() can
     * supply the label suffix.
     */
    private static <T extends Enum<T> & Choice> AbstractWidget cycle(
            String key, T[] values, Supplier<T> getter, Consumer<T> setter) {
        return Button.builder(
                        cycleLabel(key, getter.get()),
                        b -> {
                            // Advances and wraps: with three values and current ordinal 2, (2 + 1)
                            // % 3 = 0 returns to the first. This relies on values being in
                            // declaration order, as every caller passes the enum's values().
                            T next = values[(getter.get().ordinal() + 1) % values.length];
                            setter.accept(next);
                            // Reads the getter again instead of using next, so the label matches
                            // whatever the setter kept.
                            b.setMessage(cycleLabel(key, getter.get()));
                        })
                .width(WIDTH)
                .tooltip(Tooltip.create(Component.translatable(key + ".tooltip")))
                .build();
    }

    /**
     * The value's translation key is the name plus "." plus the choice id, so each enum constant
     * needs its own entry under the control's key.
     */
    private static Component cycleLabel(String key, Choice value) {
        return Component.translatable(
                "options.generic_value",
                Component.translatable(key),
                Component.translatable(key + "." + value.id()));
    }

    /**
     * Vanilla slider chrome with the value snapped to a grid (30/35/.../100 etc).
     */
    private static final class StepSlider extends AbstractSliderButton {
        /**
         * Key of the label and tooltip; the tooltip key adds ".tooltip".
         */
        private final String captionKey;
        private final double min;
        private final double max;
        private final double step;
        private final DoubleFunction<String> format;
        private final DoubleConsumer onChange;

        /**
         * Calls the superclass with value 0.0, then sets value to where the snapped initial
         * value lies between min and max, and refreshes the label. With 30, 100 and initial 65,
         * that gives (65 - 30) / 70 = 0.5. max must exceed min, or the fraction divides by zero.
         */
        StepSlider(
                String captionKey,
                double min,
                double max,
                double step,
                double initial,
                DoubleFunction<String> format,
                DoubleConsumer onChange) {
            super(0, 0, WIDTH, HEIGHT, Component.empty(), 0.0);
            this.captionKey = captionKey;
            this.min = min;
            this.max = max;
            this.step = step;
            this.format = format;
            this.onChange = onChange;
            // Snapping first means an off-grid or out-of-range initial value starts where
            // current() will report it.
            this.value = (snap(initial) - min) / (max - min);
            this.setTooltip(Tooltip.create(Component.translatable(captionKey + ".tooltip")));
            this.updateMessage();
        }

        /**
         * Clamps, rounds to the nearest whole number of steps from min, then clamps again, because
         * rounding can step past max when the range is not a whole number of steps. For 30..100
         * step 5, raw 67.6 gives (37.6 / 5) = 7.52, rounded to 8, so 30 + 40 = 70.
         */
        private double snap(double raw) {
            double clamped = Math.max(min, Math.min(max, raw));
            double snapped = min + Math.round((clamped - min) / step) * step;
            return Math.max(min, Math.min(max, snapped));
        }

        private double current() {
            // Maps the 0..1 fraction back into the range before snapping; 0.55 gives 30 + 38.5 =
            // 68.5, which snaps to 70.
            return snap(min + value * (max - min));
        }

        @Override
        protected void updateMessage() {
            // The label shows the snapped value, so it never shows an off-grid number while the
            // handle is between steps.
            Component shown = Component.literal(format.apply(current()));
            this.setMessage(Component.translatable("options.generic_value", Component.translatable(captionKey), shown));
        }

        @Override
        protected void applyValue() {
            // Writes the snapped fraction back into value so the handle rests on the grid,
            // then passes onChange the same value that the label shows.
            double snapped = current();
            this.value = (snapped - min) / (max - min);
            onChange.accept(snapped);
        }
    }
}
