package dev.slick.core;

/**
 * Immutable colours resolved from a {@link Theme} at a given opacity. Opacity scales the translucency
 * of the main surfaces (panels/slots) while border and text colours are used as the theme defines them.
 */
public record Palette(int panel, int slot, int border, int text, int muted, int accent, int shadow) {
    public static Palette of(Theme theme, Accent accent, int opacityPercent) {
        // Out-of-range percents are clamped to 0..100 before scaling.
        float opacity = Math.max(0, Math.min(100, opacityPercent)) / 100f;
        int accentColor = accent == Accent.THEME ? theme.accent().color() : accent.color();
        return new Palette(
                Colors.fade(theme.panel(), opacity),
                Colors.fade(theme.slot(), 0.35f + 0.65f * opacity), // slots stay more opaque than the panel
                theme.border(),
                theme.text(),
                theme.muted(),
                accentColor,
                theme == Theme.DAYLIGHT ? 0x30000000 : 0x60000000
        );
    }
}
