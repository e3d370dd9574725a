/*
 * Supplies ModMenu with a factory that builds Slick's settings screen on demand.
 */
package dev.slick.fabric;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.slick.client.gui.SlickSettingsScreen;

import net.minecraft.class_310;

/**
 * ModMenu entry point: the config screen factory opens the
 * {@link SlickSettingsScreen} on top of the given parent screen.
 */
public final class SlickModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Each call reads field_1690 from the class_310.method_1551() result at that moment and
        // passes it along with the parent screen.
        return parent -> new SlickSettingsScreen(parent,
            class_310.method_1551().field_1690);
    }
}
