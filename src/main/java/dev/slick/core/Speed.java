package dev.slick.core;

import com.google.gson.annotations.SerializedName;

/** UI motion speed: a glide rate and a menu open duration. */
public enum Speed implements Choice {
    /**
     * A rate of 0 makes Glide and Motion.approach snap instantly; an openMillis of 0 means there
     * is no open animation.
     */
    @SerializedName("off") OFF("off", 0f, 0),
    @SerializedName("fast") FAST("fast", 28f, 90),
    @SerializedName("normal") NORMAL("normal", 17f, 150),
    @SerializedName("relaxed") RELAXED("relaxed", 10f, 240);

    private final String id;
    private final float rate;
    private final int openMillis;

    Speed(String id, float rate, int openMillis) {
        this.id = id;
        this.rate = rate;
        this.openMillis = openMillis;
    }

    @Override
    public String id() {
        return id;
    }

    /**
     * Exponential approach rate (reciprocal time constant, 1/s). Time constant is 1/rate: ~36 ms for
     * Fast, ~59 ms for Normal, ~100 ms for Relaxed.
     */
    public float rate() {
        return rate;
    }

    /** Duration of a menu open animation in milliseconds. */
    public int openMillis() {
        return openMillis;
    }

    /** Whether any motion is rendered at all (false for {@link #OFF}). */
    public boolean animated() {
        return this != OFF;
    }
}
