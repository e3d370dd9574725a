package dev.slick.gui;

import dev.slick.core.Colors;

/**
 * Draws rectangles, rings, bevels and shadows in physical pixels. Rounded corners follow a
 * continuous {@link #inset} profile, with the boundary pixel of each row faded by its fractional
 * coverage for antialiasing.
 */
public final class Painter {
    /**
     * Counts every fill across all painters, a shared running total.
     */
    private static long fills;
    private final Canvas canvas;
    private final int scale;

    public Painter(Canvas canvas) {
        this.canvas = canvas;
        this.scale = canvas.guiScale();
    }

    public static long fills() {
        return fills;
    }

    public int scale() {
        return scale;
    }

    /** Snaps {@code value} to the nearest physical pixel. */
    private int px(float value) {
        // Scale 3 snaps 2.4 to 7 physical pixels.
        return Math.round(value * scale);
    }

    /**
     * Radius is capped at half the shorter side so top and bottom corners never overlap.
     */
    private int limit(float radius, int x0, int y0, int x1, int y1) {
        return Math.max(0, Math.min(Math.round(radius * scale), Math.min(x1 - x0, y1 - y0) / 2));
    }

    /** Fills a rounded rectangle; fully transparent colours draw nothing. */
    public void rect(float x, float y, float w, float h, float radius, int color) {
        // Bails out before any push, so no matrix state changes for an invisible colour.
        if (Colors.alpha(color) == 0) {
            return;
        }
        int x0 = px(x);
        int y0 = px(y);
        int x1 = px(x + w);
        int y1 = px(y + h);
        canvas.push();
        // Draws in physical pixels; dividing out the GUI scale undoes the canvas transform.
        canvas.scale(1f / scale);
        fillRounded(x0, y0, x1, y1, limit(radius, x0, y0, x1, y1), color);
        canvas.pop();
    }

    /** A rounded ring {@code thickness} physical pixels wide, sharing {@link #rect}'s outer pixels. */
    public void ring(float x, float y, float w, float h, float radius, int thickness, int color) {
        if (Colors.alpha(color) == 0 || thickness <= 0) {
            return;
        }
        int x0 = px(x);
        int y0 = px(y);
        int x1 = px(x + w);
        int y1 = px(y + h);
        canvas.push();
        canvas.scale(1f / scale);
        ringRounded(x0, y0, x1, y1, limit(radius, x0, y0, x1, y1), thickness, color);
        canvas.pop();
    }

    /** Vanilla-style bevel: top-left edges in one colour, bottom-right edges in the other, the core left unfilled. */
    public void bevel(float x, float y, float w, float h, int topLeft, int bottomRight, int thickness) {
        int x0 = px(x);
        int y0 = px(y);
        int x1 = px(x + w);
        int y1 = px(y + h);
        // Needs room for both edges; a smaller box draws nothing rather than overlapping strips.
        if (x1 - x0 <= 2 * thickness || y1 - y0 <= 2 * thickness) {
            return;
        }
        canvas.push();
        canvas.scale(1f / scale);
        // Each strip stops short of the next corner (top of the right, right of the bottom, bottom
        // of the left, left of the top), so every corner paints once.
        fill(x0, y0, x1 - thickness, y0 + thickness, topLeft);
        fill(x0, y0 + thickness, x0 + thickness, y1, topLeft);
        fill(x0 + thickness, y1 - thickness, x1, y1, bottomRight);
        fill(x1 - thickness, y0, x1, y1 - thickness, bottomRight);
        canvas.pop();
    }

    /**
     * A concentric halo fading quadratically to nothing around the pane's rounded outline, offset one
     * unit down. Ring depth is {@code max(3, 3 * scale)}.
     */
    public void shadow(float x, float y, float w, float h, float radius, int color) {
        if (Colors.alpha(color) == 0) {
            return;
        }
        int x0 = px(x);
        int y0 = px(y + 1);
        int x1 = px(x + w);
        int y1 = px(y + h + 1);
        // At least 3 rings, 3 per scale step: scale 2 gives 6.
        int spread = Math.max(3, scale * 3);
        int r = limit(radius, x0, y0, x1, y1);
        canvas.push();
        canvas.scale(1f / scale);
        for (int i = 1; i <= spread; i++) {
            // With spread 3, ring 1 takes alpha 0.75²/2 ≈ 0.28 and ring 3 about 0.03.
            float fall = 1f - (float) i / (spread + 1);
            int layer = Colors.fade(color, fall * fall / 2f);
            // Each ring grows outward by one pixel and its radius grows with it, keeping the halo
            // concentric.
            ringRounded(x0 - i, y0 - i, x1 + i, y1 + i, r + i, 1, layer);
        }
        canvas.pop();
    }

    /**
     * Fills the middle band, then one inset span per corner row at the top and the bottom.
     */
    private void fillRounded(int x0, int y0, int x1, int y1, int r, int color) {
        if (r <= 0) {
            fill(x0, y0, x1, y1, color);
            return;
        }
        // The middle band spans full width; only the top and bottom r rows are inset.
        fill(x0, y0 + r, x1, y1 - r, color);
        for (int row = 0; row < r; row++) {
            float in = inset(r, row);
            span(x0, x1, y0 + row, in, color);
            span(x0, x1, y1 - 1 - row, in, color);
        }
    }

    /**
     * One row: a solid interior fill plus, at each end, a single pixel faded by its sub-pixel coverage.
     */
    private void span(int x0, int x1, int y, float in, int color) {
        int full = (int) Math.ceil(in);
        fill(x0 + full, y, x1 - full, y + 1, color);
        float cover = full - in;
        // Coverage at or under 0.03 is skipped, and a zero inset has no faded pixel.
        if (full > 0 && cover > 0.03f) {
            int edge = Colors.fade(color, cover);
            fill(x0 + full - 1, y, x0 + full, y + 1, edge);
            fill(x1 - full, y, x1 - full + 1, y + 1, edge);
        }
    }

    /**
     * A frame: top and bottom bands with rounded outer and inner corners, and straight flanks between
     * them. Too small a frame is filled solid instead.
     */
    private void ringRounded(int x0, int y0, int x1, int y1, int r, int t, int color) {
        int w = x1 - x0;
        int h = y1 - y0;
        // A thickness meeting in the middle leaves no hole, so the whole area is filled.
        if (w <= 2 * t || h <= 2 * t) {
            fillRounded(x0, y0, x1, y1, r, color);
            return;
        }
        int inner = Math.max(0, r - t);
        int bandH = Math.max(r, t);
        // Capped at h / 2 so top and bottom bands never cross in a short frame.
        for (int row = 0; row < bandH && row < h / 2; row++) {
            ringRow(x0, x1, y0 + row, row, r, t, inner, color);
            ringRow(x0, x1, y1 - 1 - row, row, r, t, inner, color);
        }
        fill(x0, y0 + bandH, x0 + t, y1 - bandH, color);
        fill(x1 - t, y0 + bandH, x1, y1 - bandH, color);
    }

    /** One band row of the frame: a full span within the thickness, below it two sides bounded by the outer and inner corner profiles. */
    private void ringRow(int x0, int x1, int y, int row, int r, int t, int inner, int color) {
        float out = row < r ? inset(r, row) : 0;
        // Rows inside the thickness are solid across; only deeper rows show the hole.
        if (row < t) {
            span(x0, x1, y, out, color);
            return;
        }
        int innerRow = row - t;
        // The inner corner uses whole pixels, so only the outer edge is antialiased.
        int in = t + (innerRow < inner ? Math.round(inset(inner, innerRow)) : 0);
        int full = (int) Math.ceil(out);
        fill(x0 + full, y, x0 + in, y + 1, color);
        fill(x1 - in, y, x1 - full, y + 1, color);
        float cover = full - out;
        if (full > 0 && cover > 0.03f) {
            int soft = Colors.fade(color, cover);
            fill(x0 + full - 1, y, x0 + full, y + 1, soft);
            fill(x1 - full, y, x1 - full + 1, y + 1, soft);
        }
    }

    /** Horizontal inset of scanline {@code row} within a quarter-circle corner of radius {@code r}. */
    static float inset(int r, int row) {
        // Samples the pixel centre: radius 4, row 0 gives dy 3.5, an inset of about 2.06.
        float dy = r - row - 0.5f;
        return r - (float) Math.sqrt(Math.max(0, r * r - dy * dy));
    }

    private void fill(int x0, int y0, int x1, int y1, int color) {
        fills++;
        canvas.fill(x0, y0, x1, y1, color);
    }
}
