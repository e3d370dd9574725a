/*
 * Lists the corner rounding options, each pairing the id that Gson reads and writes with a fixed
 * corner radius.
 */
package dev.slick.core;

import com.google.gson.annotations.SerializedName;

/** Corner rounding option with its corner radius. */
public enum Corners implements Choice {
    /**
     * Square has a radius of zero, so its corners stay sharp.
     */
    @SerializedName("square") SQUARE("square", 0f),
    @SerializedName("soft") SOFT("soft", 2f),
    @SerializedName("round") ROUND("round", 4f);

    private final String id;
    private final float radius;

    Corners(String id, float radius) {
        this.id = id;
        this.radius = radius;
    }

    @Override
    public String id() {
        return id;
    }

    public float radius() {
        return radius;
    }
}
