/*
 * Supplies ModMenu with a factory that builds Slick's settings screen on demand.
 */
package dev.slick.fabric;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.slick.client.gui.SlickSettingsScreen;

import net.minecraft.client.Minecraft;

/**
 * ModMenu entry point: the config screen factory opens the
 * {@link SlickSettingsScreen} on top of the given parent screen.
 */
public final class SlickModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Each call reads options from the Minecraft.getInstance() result at that moment and
        // passes it along with the parent screen.
        return parent -> new SlickSettingsScreen(parent,
            Minecraft.getInstance().options);
    }
}
