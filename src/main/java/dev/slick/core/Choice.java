package dev.slick.core;

/** A user-facing enum option: exposes a stable serialized id and a translation-key suffix. */
public interface Choice {
    /**
     * Used both as the saved value and as the suffix in "<key>.<id>" translation keys, so changing
     * it breaks old config files and language entries.
     */
    String id();
}
