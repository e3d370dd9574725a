package dev.slick.core;

/** Frame-time and easing helpers for animations. */
public final class Motion {
    private long last;

    /**
     * Seconds elapsed since the previous call (clamped to a sane range so a stalled frame can't
     * teleport an animation). Returns 0 on the first call so motion starts from the snapped position.
     */
    public float tick(long nanos) {
        // A value of 0 marks the first call, so a real timestamp of exactly 0 would be treated as
        // first again.
        if (last == 0L) {
            last = nanos;
            return 0f;
        }
        float dt = (nanos - last) / 1_000_000_000f;
        last = nanos;
        // A negative delta from clock skew becomes 0; long stalls are cut to 0.1 s.
        return Math.max(0f, Math.min(dt, 0.1f)); // cap at 100 ms so pauses never fling a value
    }

    /** Frame-rate-independent exponential approach toward {@code target}. Snaps when within an epsilon. */
    public static float approach(float current, float target, float rate, float dt) {
        if (rate <= 0f) return target;
        // Applies the step 1 - e^(-rate*dt). At rate 17 and dt 0.016 that covers about 24% of the
        // remaining gap.
        float next = current + (target - current) * (1f - (float) Math.exp(-rate * dt));
        return Math.abs(target - next) < 0.001f ? target : next;
    }

    /** Cubic ease-out: fast launch, gentle landing. {@code t} is 0..1 progress. */
    public static float easeOut(float t) {
        // Input is clamped, so t outside 0..1 yields 0 or 1.
        float k = 1f - Math.max(0f, Math.min(1f, t));
        return 1f - k * k * k;
    }
}
