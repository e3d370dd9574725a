/* Stand-in for Minecraft's key mapping: counts presses until consumeClick takes them. */
package net.minecraft.client;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    private final String name;
    private final int key;
    private final Category category;
    private int clickCount;

    public KeyMapping(String name, int key, Category category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public Category getCategory() {
        return category;
    }

    /** One press of the bound key. */
    public void click() {
        // Minecraft presses mappings through a static click given the key, which finds the bound
        // mapping; here the mapping is pressed directly.
        clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }

        public String label() {
            return "key.category." + id.getNamespace() + "." + id.getPath();
        }
    }
}
