package dev.slick.core;

/** ARGB colour helpers shared by the painters. */
public final class Colors {
    private Colors() {}

    /** The alpha byte, 0..255. */
    public static int alpha(int argb) {
        return argb >>> 24;
    }

    /** The same colour with a new alpha byte. */
    public static int withAlpha(int argb, int alpha) {
        return (Math.max(0, Math.min(255, alpha)) << 24) | (argb & 0x00FFFFFF);
    }

    /** Scales the colour's alpha by {@code factor}, clamped to 0..1. */
    public static int fade(int argb, float factor) {
        return withAlpha(argb, Math.round(alpha(argb) * Math.max(0f, Math.min(1f, factor))));
    }

    /** Blends every channel, alpha included, from {@code from} ({@code t} = 0) to {@code to} ({@code t} = 1). */
    public static int mix(int from, int to, float t) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            result |= Math.round(a + (b - a) * t) << shift;
        }
        return result;
    }
}
