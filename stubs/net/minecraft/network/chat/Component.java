/* Stand-in for Minecraft's text component: a literal or a translation key resolved through the loaded en_us.json files. */
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.FormattedCharSequence;

public final class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    static {
        for (String namespace : new String[] {"minecraft", "slick"}) {
            try (InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
                if (in != null) {
                    LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(
                            new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final String key;
    private final String literal;
    private final Object[] args;

    private Component(String key, String literal, Object[] args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, null, args);
    }

    public static Component literal(String text) {
        return new Component(null, text, new Object[0]);
    }

    public static Component empty() {
        return literal("");
    }

    public String getString() {
        if (literal != null) return literal;
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
        }
        // Text always comes from the bundled en_us.json files, while Minecraft uses the selected
        // language; a missing key shows the key itself in both.
        return String.format(LANGUAGE.getOrDefault(key, key), shown);
    }

    public FormattedCharSequence getVisualOrderText() {
        // Plain text with no styling or bidirectional reordering, unlike Minecraft.
        return new FormattedCharSequence(getString());
    }

    @Override
    public String toString() {
        return getString();
    }
}
