/*
 * Client-only NeoForge entry point: the constructor loads client settings from the config
 * directory, creates one settings key and hands it to the client core, registers it with the game,
 * and exposes the settings screen as the mod's config screen.
 */
package dev.slick.neoforge;

import dev.slick.client.SlickClient;
import dev.slick.client.gui.SlickSettingsScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "slick", dist = Dist.CLIENT)
public final class SlickNeoForge {

    public SlickNeoForge(IEventBus modBus, ModContainer container) {
        SlickClient.init(FMLPaths.CONFIGDIR.get());
        KeyMapping settings = SlickClient.createSettingsKey();
        SlickClient.setKeys(settings);
        // The same KeyMapping passed to setKeys is registered, so the client core and the game's
        // key options share one object.
        modBus.addListener(RegisterKeyMappingsEvent.class, event -> event.register(settings));
        // Each request builds a new screen from the caller's parent and the current game options;
        // modContainer is unused.
        container.registerExtensionPoint(
                IConfigScreenFactory.class,
                (modContainer, parent) ->
                        new SlickSettingsScreen(parent, Minecraft.getInstance().options));
    }
}
