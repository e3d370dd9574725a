/*
 * Lets other code read the creative screen's static selected tab and switch tabs through its
 * private selection method.
 */
package dev.slick.mixin;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes the creative screen's selected tab and tab selection. */
@Mixin(CreativeModeInventoryScreen.class)
public interface CreativeScreenAccessor {
    @Accessor("selectedTab")
    static CreativeModeTab slick$selectedTab() {
        // Mixin replaces this body, so the error is thrown only if the accessor was not applied.
        throw new AssertionError();
    }

    @Invoker("selectTab")
    void slick$selectTab(CreativeModeTab tab);
}
