package dev.slick.gui;

import dev.slick.client.SlickClient;
import dev.slick.config.SlickConfig;
import dev.slick.core.Colors;
import dev.slick.core.Palette;
import dev.slick.core.Style;

/**
 * Turns the configured {@link Style} into concrete drawn surfaces: panels, wells, buttons,
 * sliders and hotbar cells are painted here, using the colors of the configured palette.
 *
 * <p>A widget's bounds are the same in every style; only the surface drawn inside them differs.
 */
public final class Skin {

    private static final int ERROR = 0xFFFF5C5C;
    private static final int HIGHLIGHT = 0x40FFFFFF;
    private static final int SHADE = 0x80000000;
    private static final int EDGE = 0xC0000000;

    /** The interaction states understood by {@link #button}. */
    public enum State { NORMAL, HOVER, SELECTED, DISABLED }

    private final Style style;
    private final Palette palette;
    private final Painter paint;
    private final float radius;
    private final int line;
    private final int pixel;
    private final boolean shadows;

    private Skin(Style style, Palette palette, Painter paint, float radius, boolean shadows) {
        this.style = style;
        this.palette = palette;
        this.paint = paint;
        // Bevel is the one square style, regardless of the corners setting.
        this.radius = style == Style.BEVEL ? 0.0f : radius;
        // Line width for accent frames is half the scale, never below 1: scale 1 or 3 gives 1,
        // scale 4 gives 2. Frames that must stay crisp use pixel, the full scale.
        this.line = Math.max(1, paint.scale() / 2);
        this.pixel = paint.scale();
        this.shadows = shadows;
    }

    /** Builds the screen-local skin from the live configuration. */
    public static Skin of(Canvas canvas) {
        SlickConfig config = SlickClient.config();
        return new Skin(config.style(), config.palette(), new Painter(canvas),
                config.corners().radius(), config.shadows());
    }

    public Style style() {
        return style;
    }

    public Palette palette() {
        return palette;
    }

    public Painter paint() {
        return paint;
    }

    // ---------- shared style-derived colors ----------

    /** A smaller corner for nested wells, proportionate to the outer radius. */
    private float small() {
        // Radius 5 gives a 3.0 corner. With BEVEL the radius is forced to 0, so every small()
        // corner is square there too.
        return radius * 0.6f;
    }

    /** The outline style's frame color: the border mixed toward the accent, fully opaque. */
    private int outline() {
        // Forced opaque, so translucent border and accent colors still give a solid frame.
        return Colors.withAlpha(Colors.mix(palette.border(), palette.accent(), 0.55f), 0xFF);
    }

    /** A faint line in the text color — an outline that follows light and dark themes alike. */
    private int wire() {
        // Because it derives from the text color, the line contrasts on both light and dark
        // palettes.
        return Colors.fade(palette.text(), 0.28f);
    }

    /** A card face: the panel lifted a shade toward white, at the panel's opacity. */
    private int card() {
        // White is given the panel's alpha so the 5% mix lightens the color without changing its
        // opacity.
        return Colors.mix(palette.panel(),
                Colors.withAlpha(0xFFFFFF, Colors.alpha(palette.panel())), 0.05f);
    }

    // ---------- surfaces ----------

    /** The mod's main surface: shadowed card (corners) or a crisp double frame (bevel). */
    public void panel(float x, float y, float w, float h) {
        // Outer surfaces get one extra unit of corner so nested wells, at 0.6 of the radius, sit
        // visibly inside. Radius 4 gives 5, while radius 0 stays 0 so square corners are never
        // rounded by the offset.
        float r = radius + (radius > 0.0f ? 1.0f : 0.0f);

        switch (style) {
            case CARDS -> paint.rect(x, y, w, h, r, Colors.fade(palette.panel(), 0.12f));
            case MINIMAL -> paint.rect(x, y, w, h, r, Colors.fade(palette.panel(), 0.82f));
            case OUTLINE -> {
                paint.rect(x, y, w, h, r, Colors.fade(palette.panel(), 0.30f));
                paint.ring(x, y, w, h, r, pixel, outline());
            }
            case BEVEL -> {
                shadow(x, y, w, h, 0.0f);
                paint.rect(x, y, w, h, 0.0f, palette.panel());
                paint.ring(x, y, w, h, 0.0f, pixel, EDGE);
                // The bevel is inset by 1 so it sits inside the EDGE ring rather than over it.
                paint.bevel(x + 1f, y + 1f, w - 2f, h - 2f, HIGHLIGHT, SHADE, pixel);
            }
            default -> {
                shadow(x, y, w, h, r);
                paint.rect(x, y, w, h, r, palette.panel());
                paint.ring(x, y, w, h, r, 1, palette.border());
            }
        }
    }

    /** A raised element on top of the panel; drawn only in the CARDS style. */
    public void card(float x, float y, float w, float h) {
        if (style != Style.CARDS) {
            // In the other styles the panel alone carries the content, so no raised card is drawn.
            return;
        }

        float r = radius + (radius > 0.0f ? 1.0f : 0.0f);

        shadow(x, y, w, h, r);
        paint.rect(x, y, w, h, r, card());
        paint.ring(x, y, w, h, r, 1, palette.border());
    }

    /** An inset well. */
    public void well(float x, float y, float w, float h) {
        switch (style) {
            case CARDS -> paint.rect(x, y, w, h, small(), palette.slot());
            case MINIMAL -> {
                // At or below 27 on both sides the well is treated as slot-sized. Larger wells
                // keep a faint filled box.
                if (w <= 27.0f && h <= 27.0f) {
                    // Slot-sized wells shrink to a small dot at their center.
                    paint.rect(x + w / 2.0f - 1.0f, y + h / 2.0f - 1.0f, 2f, 2f, 1.0f,
                            Colors.fade(palette.muted(), 0.45f));
                } else {
                    paint.rect(x, y, w, h, small(), Colors.fade(palette.slot(), 0.40f));
                }
            }
            case OUTLINE -> {
                // A 1px line kept inside the bounds.
                paint.ring(x + 0.5f, y + 0.5f, w - 1.0f, h - 1.0f, small(), 1, wire());
            }
            case BEVEL -> {
                paint.rect(x, y, w, h, 0.0f, palette.slot());
                // Shade on top and highlight below is the reverse of the panel's order, so the
                // well reads as sunken.
                paint.bevel(x, y, w, h, SHADE, HIGHLIGHT, pixel);
            }
            default -> paint.rect(x, y, w, h, small(), palette.slot());
        }
    }

    /** A framed output/result area with an accent emphasis. */
    public void result(float x, float y, float w, float h) {
        switch (style) {
            case CARDS -> {
                well(x, y, w, h);
                paint.ring(x, y, w, h, small(), 1, Colors.fade(palette.accent(), 0.55f));
            }
            case MINIMAL -> {
                // No frame: a faint inlet with an accent underline.
                paint.rect(x + 2f, y + 2f, w - 4f, h - 4f, small(), Colors.fade(palette.slot(), 0.40f));
                paint.rect(x + 6f, y + h - 2f, w - 12f, 1.5f, 0.75f, palette.accent());
            }
            case OUTLINE -> {
                // No fill inside: accent frame only.
                paint.ring(x, y, w, h, small(), pixel, palette.accent());
            }
            case BEVEL -> {
                well(x, y, w, h);
                // This frame sits 1 unit outside the well's bounds, so it does not cover the
                // well's bevel.
                paint.ring(x - 1f, y - 1f, w + 2f, h + 2f, 0.0f, pixel, Colors.fade(palette.accent(), 0.80f));
            }
            default -> {
                well(x, y, w, h);
                paint.ring(x, y, w, h, small(), 1, Colors.fade(palette.accent(), 0.55f));
            }
        }
    }

    /** A guide highlight: a soft wash plus a line or frame whose strength follows {@code value}. */
    public void glow(float x, float y, float w, float h, float value) {
        int accent = palette.accent();

        switch (style) {
            case CARDS -> {
                paint.rect(x, y, w, h, small(), Colors.fade(accent, 0.28f * value));
                paint.ring(x, y, w, h, small(), line, Colors.fade(accent, value));
            }
            case MINIMAL -> {
                // A light wash plus a centered underline that grows with the value.
                paint.rect(x, y, w, h, small() + 1f, Colors.fade(accent, 0.16f * value));

                // The underline grows from the center with value. With w = 20 and value 1 it is 14
                // wide, and with value 0 it is 0 wide.
                float bar = (w - 6.0f) * value;

                paint.rect(x + (w - bar) / 2.0f, y + h - 1.5f, bar, 1.5f, 0.75f, accent);
            }
            case OUTLINE -> {
                paint.rect(x, y, w, h, small(), Colors.fade(accent, 0.10f * value));
                paint.ring(x, y, w, h, small(), pixel, Colors.fade(accent, value));
            }
            case BEVEL -> {
                paint.rect(x, y, w, h, 0.0f, Colors.fade(accent, 0.40f * value));
                // The highlight fades in at 1.5 times value, so the raised edge shows before the
                // wash reaches full strength.
                paint.bevel(x, y, w, h, Colors.fade(HIGHLIGHT, value * 1.5f), Colors.fade(SHADE, value), pixel);
            }
            default -> {
                paint.rect(x, y, w, h, small(), Colors.fade(accent, 0.28f * value));
                paint.ring(x, y, w, h, small(), line, Colors.fade(accent, value));
            }
        }
    }

    /**
     * A clickable surface drawn at the button's bounds in every style. {@link State#SELECTED}
     * carries an accent fill plus a stronger line/frame/accent edge; {@link State#HOVER} tints
     * toward the accent and {@link State#DISABLED} fades the surface.
     */
    public void button(float x, float y, float w, float h, State state) {
        int accent = palette.accent();
        // DISABLED halves the slot color's opacity. The hover tint below only applies to HOVER, so
        // a disabled base is never tinted.
        int base = state == State.DISABLED ? Colors.fade(palette.slot(), 0.5f) : palette.slot();

        if (state == State.HOVER) {
            // Hover tints the base toward the accent.
            base = Colors.mix(base, Colors.withAlpha(accent, Colors.alpha(base)), 0.22f);
        }

        switch (style) {
            // Any style without its own case draws here, including CARDS. Java switch ignores
            // where default is placed.
            default -> {
                if (state == State.SELECTED) {
                    // Selection mixes with an opaque accent and the plain slot, so the fill
                    // ignores the hover and disabled adjustments made above.
                    paint.rect(x, y, w, h, small(), Colors.mix(palette.slot(), Colors.withAlpha(accent, 0xFF), 0.30f));
                    paint.ring(x, y, w, h, small(), line, accent);
                } else {
                    paint.rect(x, y, w, h, small(), base);
                    paint.ring(x, y, w, h, small(), 1, state == State.HOVER ? accent : palette.border());
                }
            }
            case MINIMAL -> {
                int fill = state == State.SELECTED ? Colors.fade(accent, 0.18f) : Colors.fade(base, 0.45f);
                paint.rect(x, y, w, h, small() + 1f, fill);

                // Hover and selection add an accent underline.
                if (state == State.HOVER || state == State.SELECTED) {
                    paint.rect(x + 3f, y + h - 1.5f, w - 6f, 1.5f, 0.75f,
                            state == State.SELECTED ? accent : Colors.fade(accent, 0.60f));
                }
            }
            case OUTLINE -> {
                if (state == State.SELECTED || state == State.HOVER) {
                    paint.rect(x, y, w, h, small(), Colors.fade(accent, state == State.SELECTED ? 0.22f : 0.10f));
                }

                int ring = switch (state) {
                    case HOVER, SELECTED -> accent;
                    case DISABLED -> Colors.fade(wire(), 0.5f);
                    default -> wire();
                };

                paint.ring(x, y, w, h, small(), state == State.SELECTED ? pixel : 1, ring);
            }
            case BEVEL -> {
                if (state == State.SELECTED) {
                    paint.rect(x, y, w, h, 0.0f, Colors.mix(palette.slot(), Colors.withAlpha(accent, 0xFF), 0.40f));
                    paint.bevel(x, y, w, h, SHADE, HIGHLIGHT, pixel);
                } else {
                    // A push button: panel face with a raised bevel.
                    int face = Colors.mix(Colors.withAlpha(palette.panel(), 0xFF),
                            state == State.HOVER ? Colors.withAlpha(accent, 0xFF) : 0xFFFFFFFF,
                            state == State.DISABLED ? 0.0f : 0.12f);

                    paint.rect(x, y, w, h, 0.0f, state == State.DISABLED ? Colors.fade(face, 0.6f) : face);
                    paint.ring(x, y, w, h, 0.0f, 1, EDGE);
                    paint.bevel(x, y, w, h, HIGHLIGHT, SHADE, pixel);
                }
            }
        }
    }

    /** A tab: a raised card in the CARDS style, otherwise a button that is selected or not. */
    public void tab(float x, float y, float w, float h, boolean selected) {
        if (style == Style.CARDS) {
            // The card treatment wants a lift the flat button doesn't do.
            shadow(x, y, w, h, radius);
            paint.rect(x, y, w, h, small(), selected ? Colors.mix(card(), Colors.withAlpha(palette.accent(), 0xFF), 0.25f) : card());
            paint.ring(x, y, w, h, small(), selected ? line : 1, selected ? palette.accent() : palette.border());
        } else {
            button(x, y, w, h, selected ? State.SELECTED : State.NORMAL);
        }
    }

    /** A slider's channel; pair with {@link #thumb}. */
    public void track(float x, float y, float w, float h) {
        // Half the shorter side makes pill ends: a 100 by 6 channel gets a radius of 3.
        float r = Math.min(w, h) / 2.0f;

        switch (style) {
            default -> paint.rect(x, y, w, h, r, palette.slot());
            case MINIMAL -> paint.rect(x, y, w, h, r, Colors.fade(palette.slot(), 0.40f));
            case OUTLINE -> paint.ring(x, y, w, h, r, 1, wire());
            case BEVEL -> {
                paint.rect(x, y, w, h, 0.0f, palette.slot());
                paint.bevel(x, y, w, h, SHADE, HIGHLIGHT, Math.max(1, pixel / 2));
            }
        }
    }

    /** A slider's knob (or a scrollbar handle); {@code enabled} distinguishes draggable from static. */
    public void thumb(float x, float y, float w, float h, boolean enabled) {
        // Accent knobs are used only by MINIMAL and OUTLINE. Other styles use muted, and any
        // disabled knob fades muted to 30%.
        int color = enabled
                ? (style == Style.MINIMAL || style == Style.OUTLINE ? palette.accent() : palette.muted())
                : Colors.fade(palette.muted(), 0.3f);

        if (style == Style.BEVEL) {
            paint.rect(x, y, w, h, 0.0f, color);
            // Thumb and track bevels use half the scale, at least 1, so the small knob is not
            // filled by its own edges.
            paint.bevel(x, y, w, h, HIGHLIGHT, SHADE, Math.max(1, pixel / 2));
        } else {
            paint.rect(x, y, w, h, Math.min(w, h) / 2.0f, color);
        }
    }

    /** A progress fill inside a well. */
    public void fill(float x, float y, float w, float h, int color) {
        // A zero or negative width or height would draw nothing useful, and Math.min(w, h) / 2
        // would give a non-positive corner. This happens, for example, at 0 progress.
        if (w <= 0.0f || h <= 0.0f) {
            return;
        }

        paint.rect(x, y, w, h, style == Style.BEVEL ? 0.0f : Math.min(w, h) / 2.0f, color);
    }

    /** A right-pointing flow arrow from {@code from} to {@code to}, vertically centered at {@code mid}. */
    public void arrow(float from, float to, float mid, int color) {
        float length = to - from;

        // The stem stops 3 short of the tip and the head covers the last 5 units, so shorter spans
        // would overlap or go negative. Below 6 nothing is drawn.
        if (length < 6.0f) {
            return;
        }

        // A 2px stem capped with a small stepped arrowhead.
        paint.rect(from, mid - 1.0f, length - 3f, 2f, style == Style.BEVEL ? 0.0f : 1.0f, color);

        for (int k = 0; k < 4; k++) {
            // The head is four 1-wide columns, each one unit further right, one unit lower and two
            // units shorter: heights 8, 6, 4, 2, centered on mid. With to = 20 they sit at x 15 to
            // 18.
            paint.rect(to - 5f + k, mid - 4.0f + k, 1f, 8.0f - 2.0f * k, 0.0f, color);
        }
    }

    /**
     * A non-craftable marker: a wash-plus-ring in the error color for square areas, otherwise an
     * optional faded arrow with a diagonal slash across its middle.
     */
    public void error(float x, float y, float w, float h, boolean withArrow) {
        // Areas within 1 unit of square count as a slot, so they get a tinted box instead of an
        // arrow.
        if (Math.abs(w - h) < 1.0f) {
            paint.rect(x, y, w, h, small(), Colors.fade(ERROR, 0.20f));
            paint.ring(x, y, w, h, small(), line, ERROR);
            return;
        }

        float mid = y + h / 2.0f;

        if (withArrow) {
            arrow(x + 3.0f, x + w - 3.0f, mid, Colors.fade(ERROR, 0.8f));
        }

        // Nine 1.5-unit dots at k from -4 to 4 form a slash rising to the right. Each step moves 1
        // across and 1.2 up, so it spans about 9 by 10 units around the center.
        for (int k = -4; k <= 4; k++) {
            paint.rect(x + w / 2.0f + k - 0.5f, mid - k * 1.2f - 0.75f, 1.5f, 1.5f, 0.0f, ERROR);
        }
    }

    /** The inventory hotbar backdrop; its slots then draw on top. */
    public void hotbarBase(float x, float y, float w, float h) {
        // The hotbar base uses the plain radius rather than the panel's extra unit. In all other
        // styles it falls back to a full panel.
        switch (style) {
            case MINIMAL -> paint.rect(x, y, w, h, radius + 1.0f, Colors.fade(palette.panel(), 0.3f));
            // CARDS leaves the backdrop empty because each hotbarSlot draws its own card.
            case CARDS -> {
                // No base at all: the slots form the row.
            }
            case OUTLINE -> {
                paint.rect(x, y, w, h, radius, Colors.fade(palette.panel(), 0.30f));
                paint.ring(x, y, w, h, radius, pixel, outline());
            }
            default -> panel(x, y, w, h);
        }
    }

    /** A hotbar cell; {@code boxes} decides whether the non-card styles draw a well for it. */
    public void hotbarSlot(float x, float y, float w, float h, boolean boxes) {
        switch (style) {
            case CARDS -> {
                // Each cell is its own raised card.
                shadow(x, y, w, h, small());
                paint.rect(x, y, w, h, small(), card());
                paint.ring(x, y, w, h, small(), 1, palette.border());
            }
            case MINIMAL -> {
                // Without boxes, non-card cells draw nothing and the items sit directly on the
                // base.
                if (boxes) {
                    well(x, y, w, h);
                }
            }
            default -> {
                if (boxes) {
                    well(x, y, w, h);
                }
            }
        }
    }

    /** The hotbar's selected cell. */
    public void selection(float x, float y, float w, float h) {
        int accent = palette.accent();

        switch (style) {
            case CARDS -> {
                // The selection is expanded by half a unit on every side, so its ring surrounds
                // the cell's own card ring.
                paint.rect(x - 0.5f, y - 0.5f, w + 1f, h + 1f, radius * 0.8f, Colors.fade(accent, 0.25f));
                paint.ring(x - 0.5f, y - 0.5f, w + 1f, h + 1f, radius * 0.8f, line, accent);
            }
            case MINIMAL -> {
                // A light wash over the selected cell, inset by one pixel.
                paint.rect(x + 1f, y + 1f, w - 2f, h - 2f, radius * 0.8f, Colors.fade(accent, 0.14f));

                // An accent bar near the bottom of the cell.
                paint.rect(x + 4f, y + h - 3f, w - 8f, 2f, 1.0f, accent);
            }
            case OUTLINE -> {
                paint.ring(x, y, w, h, radius * 0.8f, pixel, accent);
            }
            case BEVEL -> {
                paint.rect(x, y, w, h, 0.0f, Colors.fade(accent, 0.3f));
                paint.ring(x, y, w, h, 0.0f, pixel, accent);
                paint.bevel(x + 1f, y + 1f, w - 2f, h - 2f, HIGHLIGHT, SHADE, pixel);
            }
            default -> {
                paint.rect(x, y, w, h, radius * 0.8f, Colors.fade(accent, 0.22f));
                paint.ring(x, y, w, h, radius * 0.8f, line, accent);
            }
        }
    }

    /**
     * The shadows setting gates every drop shadow, so styles that call this still draw flat when
     * it is off.
     */
    private void shadow(float x, float y, float w, float h, float r) {
        if (shadows) {
            paint.shadow(x, y, w, h, r, palette.shadow());
        }
    }
}
