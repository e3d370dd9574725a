/*
 * Holds Slick's appearance and behaviour options as plain mutable fields and moves them to and
 * from JSON with one shared Gson instance. The constructor and resetToDefaults share one set of
 * defaults. load answers any read or parse failure with a fresh default instance, while
 * saveQuietly writes the current fields and swallows errors. Setters store values unchanged, and
 * palette() derives colours from theme, accent and opacity on every call.
 */
package dev.slick.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.slick.core.Accent;
import dev.slick.core.Corners;
import dev.slick.core.Palette;
import dev.slick.core.Speed;
import dev.slick.core.Style;
import dev.slick.core.Theme;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

/** Slick's settings, stored as {@code slick.json} in the config directory. */
public final class SlickConfig {
    /**
     * Gson reads and writes the private fields by reflection, so each field name is a JSON key and
     * renaming a field loses that value from existing files; pretty printing keeps slick.json
     * readable by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private Style style;
    private Theme theme;
    private Accent accent;
    /**
     * A percentage handed unchanged to Palette.of; nothing here limits it, and the palette test
     * shows values such as 250 and -5 clamped there.
     */
    private int opacity;
    private Corners corners;
    private boolean shadows;
    private Speed speed;
    private boolean hotbar;
    private boolean hotbarSlots;
    private boolean wrap;
    private boolean lift;
    private boolean menus;
    private boolean blur;

    /**
     * Gson builds loaded objects through this no-argument constructor before filling fields, so a
     * file naming only some keys, such as {"style": "bevel"}, keeps the defaults for the rest.
     */
    public SlickConfig() {
        resetToDefaults();
    }

    /**
     * Assigns all thirteen fields, so a new instance and a reset one match field for field.
     */
    public void resetToDefaults() {
        style = Style.MODERN;
        theme = Theme.MIDNIGHT;
        accent = Accent.THEME;
        opacity = 65;
        corners = Corners.ROUND;
        shadows = true;
        speed = Speed.NORMAL;
        hotbar = true;
        hotbarSlots = true;
        wrap = true;
        lift = true;
        menus = true;
        blur = true;
    }

    /** Reads {@code path}; a missing or unreadable file gives the defaults. */
    public static SlickConfig load(Path path) {
        try (Reader reader = Files.newBufferedReader(path)) {
            SlickConfig config = GSON.fromJson(reader, SlickConfig.class);
            // Gson returns null for an empty file, which also maps to the defaults.
            return config == null ? new SlickConfig() : config;
        } catch (IOException | RuntimeException e) {
            // A missing file raises NoSuchFileException, an IOException, and malformed JSON raises
            // JsonSyntaxException, a RuntimeException, so both end here.
            return new SlickConfig();
        }
    }

    /** Writes {@code path}, creating its directory; failures are ignored. */
    public void saveQuietly(Path path) {
        try {
            // Creates missing parent directories, as a first save into new/slick.json needs; a
            // regular file where a directory should be makes this throw into the catch.
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(this));
        } catch (IOException | RuntimeException ignored) {
            // The settings stay in memory and are written again on the next save.
        }
    }

    /**
     * Not cached: each call builds a palette from the current theme, accent and opacity.
     */
    public Palette palette() {
        return Palette.of(theme, accent, opacity);
    }

    public Style style() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public Theme theme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public Accent accent() {
        return accent;
    }

    public void setAccent(Accent accent) {
        this.accent = accent;
    }

    public int opacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public Corners corners() {
        return corners;
    }

    public void setCorners(Corners corners) {
        this.corners = corners;
    }

    public boolean shadows() {
        return shadows;
    }

    public void setShadows(boolean shadows) {
        this.shadows = shadows;
    }

    public Speed speed() {
        return speed;
    }

    public void setSpeed(Speed speed) {
        this.speed = speed;
    }

    public boolean hotbar() {
        return hotbar;
    }

    public void setHotbar(boolean hotbar) {
        this.hotbar = hotbar;
    }

    public boolean hotbarSlots() {
        return hotbarSlots;
    }

    public void setHotbarSlots(boolean hotbarSlots) {
        this.hotbarSlots = hotbarSlots;
    }

    public boolean wrap() {
        return wrap;
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    public boolean lift() {
        return lift;
    }

    public void setLift(boolean lift) {
        this.lift = lift;
    }

    public boolean menus() {
        return menus;
    }

    public void setMenus(boolean menus) {
        this.menus = menus;
    }

    public boolean blur() {
        return blur;
    }

    public void setBlur(boolean blur) {
        this.blur = blur;
    }
}
