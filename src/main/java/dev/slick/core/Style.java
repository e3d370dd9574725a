/*
 * Lists the visual style options; each constant carries only an id, the same text as its Gson
 * serialized name.
 */
package dev.slick.core;

import com.google.gson.annotations.SerializedName;

/** The visual style option. */
public enum Style implements Choice {
    @SerializedName("modern") MODERN("modern"),
    @SerializedName("cards") CARDS("cards"),
    @SerializedName("minimal") MINIMAL("minimal"),
    @SerializedName("outline") OUTLINE("outline"),
    @SerializedName("bevel") BEVEL("bevel");

    /**
     * Matches the constant's serialized name.
     */
    private final String id;

    Style(String id) {
        this.id = id;
    }

    @Override
    public String id() {
        return id;
    }
}
