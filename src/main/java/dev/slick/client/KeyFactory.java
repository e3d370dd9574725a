/*
 * Builds KeyMapping instances from a name and a code, all sharing one category that is created on
 * first use from the identifier slick:main.
 */
package dev.slick.client;

import net.minecraft.resources.Identifier;
import net.minecraft.client.KeyMapping;

final class KeyFactory {
	private KeyFactory() {}

	private static KeyMapping.Category category;

	static KeyMapping create(String name, int code) {
		if (category == null) {
			category = KeyMapping.Category.register(
					Identifier.fromNamespaceAndPath("slick", "main"));
		}

		return new KeyMapping(name, code, category);
	}
}
