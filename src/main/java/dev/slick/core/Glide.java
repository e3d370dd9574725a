package dev.slick.core;

/**
 * An exponential glide between discrete slot indices. The target changes instantly when the
 * selection changes; the rendered position follows it so selection changes glide instead of jump.
 *
 * <p>Position is a float in slot units. When wrapping, travel is routed across the seam (e.g. from 8
 * to 0) instead of back over the whole bar, and the position is kept within {@code 0..slots}
 * (see {@link #update}).</p>
 */
public final class Glide {
    private final int slots;
    /**
     * Any negative value marks the glide as unplaced. The first update always snaps no matter how
     * far away the target is.
     */
    private float position = -1f; // -1 = not yet placed, so the first frame snaps

    public Glide(int slots) {
        this.slots = slots;
    }

    public float position() {
        return position;
    }

    /** Snap the next {@link #update} into position instantly. */
    public void reset() {
        position = -1f;
    }

    /**
     * Move the rendered position toward {@code target}.
     *
     * @param rate reciprocal time constant in 1/s ({@link dev.slick.core.Speed#rate()})
     * @param dt   seconds since the last update
     * @param wrap route across the seam (full-hotbar scrolling) rather than travelling backwards
     * @return the new render position, in slot units
     */
    public float update(int target, float rate, float dt, boolean wrap) {
        // A rate of 0 (Speed.OFF) or below jumps straight to the target.
        if (position < 0f || rate <= 0f) {
            position = target; // first frame, or motion disabled: no glide at all
            return position;
        }
        float delta = offset(target, wrap);
        // frame-rate-independent exponential approach
        position += delta * (1f - (float) Math.exp(-rate * dt));
        // Measured after the move; the snap threshold is 0.002 of a slot.
        if (Math.abs(offset(target, wrap)) < 0.002f) {
            position = target; // close enough: settle and stop doing work
        }
        if (wrap) {
            // Math's % keeps the sign of the dividend, so adding slots folds negatives back in
            // range. With 9 slots, -0.3 becomes 8.7.
            position = ((position % slots) + slots) % slots;
        }
        return position;
    }

    /** Signed travel from the current position to the target, carried across the seam when wrapping. */
    private float offset(int target, boolean wrap) {
        float delta = target - position;
        if (wrap) {
            // Takes the shorter way around. With 9 slots, going from 8 to 0 gives a delta of -8,
            // which becomes +1 and crosses the seam.
            if (delta > slots / 2f) {
                delta -= slots;
            } else if (delta < -slots / 2f) {
                delta += slots;
            }
        }
        return delta;
    }
}
