/*
 * Resolves a sprite name from a legacy texture path and the rectangle drawn from it. The name
 * method switches on the full path and hands the texture offsets and frame size to a per-texture
 * helper, which matches exact sizes and offset thresholds to pick a name and variant suffix.
 * Results are a sprite name, KEEP for recognised regions with no separate sprite, or null. The
 * scroller and error helpers build name patterns shared by several textures.
 */
package dev.slick.gui;

/**
 * Maps a legacy monolithic GUI texture path and a drawn pixel rectangle onto a per-element sprite name.
 */
public final class LegacySprites {
    private static final String GUI = "textures/gui/";
    private static final String CONTAINER = "textures/gui/container/";

    /** Empty name returned for known regions that have no separate sprite. */
    public static final String KEEP = "";

    private LegacySprites() {
    }

    /**
     * Maps a legacy texture path plus the pixel rectangle being drawn onto a sprite name.
     *
     * @return the short sprite name, {@link #KEEP}, or {@code null} when the region is not mapped.
     */
    public static String name(String path, int u, int v, int frameWidth, int frameHeight) {
        // The concatenated paths are compile-time constants, so they can serve as case labels; an
        // unlisted path falls to the default and gives null.
        return switch (path) {
            case CONTAINER + "creative_inventory/tabs.png" -> creative(u, v, frameWidth, frameHeight);
            case CONTAINER + "stonecutter.png" -> stonecutter(u, v, frameWidth, frameHeight);
            case CONTAINER + "loom.png" -> loom(u, v, frameWidth, frameHeight);
            // The enchanting helper ignores u; only v and the frame size pick the result.
            case CONTAINER + "enchanting_table.png" -> enchanting(v, frameWidth, frameHeight);
            case CONTAINER + "beacon.png" -> beacon(u, v, frameWidth, frameHeight);
            case CONTAINER + "villager2.png" -> villager(u, v, frameWidth, frameHeight);
            case CONTAINER + "anvil.png" -> anvil(u, v, frameWidth, frameHeight);
            case CONTAINER + "smithing.png" -> error(u, v, frameWidth, frameHeight, "smithing");
            case CONTAINER + "grindstone.png" -> error(u, v, frameWidth, frameHeight, "grindstone");
            case CONTAINER + "cartography_table.png" -> cartography(u, v, frameWidth, frameHeight);
            // Frame size is not checked here; either offset pair gives KEEP regardless of size.
            case CONTAINER + "inventory.png" -> u == 0 && (v == 166 || v == 198) ? KEEP : null;
            case GUI + "recipe_book.png" -> book(u, v, frameWidth, frameHeight);
            // Offset u and frame size are ignored, so this texture always yields a name; for
            // example, v = 19 gives "recipe_book/button_highlighted".
            case GUI + "recipe_button.png" -> "recipe_book/button" + (v >= 19 ? "_highlighted" : "");
            // Only the full 200 by 20 strip at u = 0 is mapped, and button picks the variant from
            // v.
            case GUI + "widgets.png" -> u == 0 && frameWidth == 200 && frameHeight == 20 ? button(v) : null;
            default -> null;
        };
    }

    private static String creative(int u, int v, int frameWidth, int frameHeight) {
        if (frameWidth == 12 && frameHeight == 15) {
            // For example, u = 232 gives "container/creative_inventory/scroller" and u = 244 gives
            // the disabled form.
            return scroller("creative_inventory", u >= 244);
        }
        if (frameWidth == 26 && frameHeight == 32) {
            // Integer division turns u into a 1-based column, so u = 52 with v = 96 gives
            // "container/creative_inventory/tab_bottom_selected_3".
            return "container/creative_inventory/tab_"
                    + (v >= 64 ? "bottom" : "top") + "_"
                    + (v == 32 || v == 96 ? "selected" : "unselected") + "_"
                    + (1 + u / 26);
        }
        return null;
    }

    private static String stonecutter(int u, int v, int frameWidth, int frameHeight) {
        if (frameWidth == 12 && frameHeight == 15) {
            return scroller("stonecutter", u >= 188);
        }
        if (frameWidth == 16 && frameHeight == 18) {
            // A v other than 184 or 202 gives the plain recipe name.
            return "container/stonecutter/recipe" + (v == 184 ? "_selected" : v == 202 ? "_highlighted" : "");
        }
        return null;
    }

    private static String loom(int u, int v, int frameWidth, int frameHeight) {
        if (frameWidth == 12 && frameHeight == 15) {
            return scroller("loom", u >= 244);
        }
        if (frameWidth == 14 && frameHeight == 14) {
            return "container/loom/pattern" + (v == 180 ? "_selected" : v == 194 ? "_highlighted" : "");
        }
        return null;
    }

    private static String enchanting(int v, int frameWidth, int frameHeight) {
        if (frameWidth == 108 && frameHeight == 19) {
            return "container/enchanting_table/enchantment_slot"
                    + (v == 185 ? "_disabled" : v == 204 ? "_highlighted" : "");
        }
        // Any size other than the slot or 16 by 16 is unmapped.
        return frameWidth == 16 && frameHeight == 16 ? KEEP : null;
    }

    private static String beacon(int u, int v, int frameWidth, int frameHeight) {
        // The button row requires v = 219; u = 0 or any unlisted u gives the plain "button" name.
        if (frameWidth == 22 && frameHeight == 22 && v == 219) {
            return "container/beacon/button" + switch (u) {
                case 22 -> "_selected";
                case 44 -> "_disabled";
                case 66 -> "_highlighted";
                default -> "";
            };
        }
        return frameWidth == 18 && frameHeight == 18 ? KEEP : null;
    }

    private static String villager(int u, int v, int frameWidth, int frameHeight) {
        // Matched by offset alone and tested first, so it wins for any frame size at that
        // position.
        if (u == 311 && v == 0) {
            return "container/villager/out_of_stock";
        }
        // The three experience bar parts are told apart by height and v only; width is free.
        if (frameHeight == 5 && v == 186) {
            return "container/villager/experience_bar_background";
        }
        if (frameHeight == 5 && v == 191) {
            return "container/villager/experience_bar_current";
        }
        if (frameHeight == 3 && v == 182) {
            return "container/villager/experience_bar_result";
        }
        if (frameWidth == 6 && frameHeight == 27 && v == 199) {
            // For example, u = 0 gives the enabled scroller and u = 6 the disabled one.
            return scroller("villager", u >= 6);
        }
        if (frameWidth == 10 && frameHeight == 9 && v == 171) {
            return "container/villager/trade_arrow" + (u >= 25 ? "_out_of_stock" : "");
        }
        return u == 0 && v == 176 ? KEEP : null;
    }

    private static String anvil(int u, int v, int frameWidth, int frameHeight) {
        // Anything that is not the text field falls through to the error check shared with
        // smithing and grindstone.
        if (u == 0 && frameWidth == 110 && frameHeight == 16) {
            return "container/anvil/text_field" + (v >= 182 ? "_disabled" : "");
        }
        return error(u, v, frameWidth, frameHeight, "anvil");
    }

    private static String error(int u, int v, int frameWidth, int frameHeight, String family) {
        // All four conditions must hold; for example, anvil at u = 176, v = 0, 28 by 21 gives
        // "container/anvil/error".
        return frameWidth == 28 && frameHeight == 21 && v == 0 && u >= 176
                ? "container/" + family + "/error"
                : null;
    }

    private static String cartography(int u, int v, int frameWidth, int frameHeight) {
        // Unlike the shared error check, any offset qualifies here as long as the size is 28 by
        // 21.
        if (frameWidth == 28 && frameHeight == 21) {
            return "container/cartography_table/error";
        }
        // The map sprites are matched by offset alone, whatever the frame size.
        if (u == 176 && v == 66) {
            return "container/cartography_table/duplicated_map";
        }
        if (u == 176 && v == 132) {
            return "container/cartography_table/scaled_map";
        }
        if (u == 176 && v == 0) {
            return "container/cartography_table/map";
        }
        return u == 0 && v == 166 ? KEEP : null;
    }

    private static String book(int u, int v, int frameWidth, int frameHeight) {
        // This one region returns null even though unmatched recipe book regions otherwise give
        // KEEP.
        if (u == 1 && v == 1) {
            return null;
        }
        if (frameWidth == 35 && frameHeight == 27) {
            return "recipe_book/tab" + (u >= 188 ? "_selected" : "");
        }
        if (frameWidth == 25 && frameHeight == 25) {
            return "recipe_book/slot_" + (v >= 231 ? "many_" : "")
                    + (u >= 54 ? "uncraftable" : "craftable");
        }
        if (frameWidth == 26 && frameHeight == 16) {
            // The furnace rows start at v = 182 and have their own highlight threshold; for
            // example, u = 180, v = 200 gives "recipe_book/furnace_filter_enabled_highlighted".
            final boolean furnace = v >= 182;
            final boolean highlighted = furnace ? v >= 200 : v >= 59;
            return "recipe_book/" + (furnace ? "furnace_" : "") + "filter_"
                    + (u >= 180 ? "enabled" : "disabled") + (highlighted ? "_highlighted" : "");
        }
        // The overlay band covers v from 78 up to 181; u = 178, v = 104 gives
        // "recipe_book/crafting_overlay_disabled_highlighted", while v = 130 and above switches to
        // the furnace overlay.
        if ((u == 152 || u == 178) && v >= 78 && v < 182) {
            final boolean furnace = v >= 130;
            final boolean highlighted = furnace ? v >= 156 : v >= 104;
            return "recipe_book/" + (furnace ? "furnace" : "crafting") + "_overlay"
                    + (u == 178 ? "_disabled" : "") + (highlighted ? "_highlighted" : "");
        }
        if (u == 82 && v == 208) {
            return "recipe_book/overlay_recipe";
        }
        // Unlike the other helpers, the recipe book defaults to KEEP, so unmatched regions here
        // are never reported as unmapped.
        return KEEP;
    }

    private static String scroller(String family, boolean disabled) {
        return "container/" + family + "/scroller" + (disabled ? "_disabled" : "");
    }

    private static String button(int v) {
        // Any v other than 46 or 86 yields the plain button.
        return v == 46 ? "widget/button_disabled" : v == 86 ? "widget/button_highlighted" : "widget/button";
    }
}
