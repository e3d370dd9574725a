/*
 * Builds class_304 instances from a name and a code, all sharing one category that is created on
 * first use from the identifier slick:main.
 */
package dev.slick.client;

import net.minecraft.class_2960;
import net.minecraft.class_304;

final class KeyFactory {
	private KeyFactory() {}

	private static class_304.class_11900 category;

	static class_304 create(String name, int code) {
		if (category == null) {
			category = class_304.class_11900.method_74698(
					class_2960.method_60655("slick", "main"));
		}

		return new class_304(name, code, category);
	}
}
