/*
 * Gives other code read access to the container screen's left and top position and its image width
 * and height through generated getters.
 */
package dev.slick.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Read-only views of the protected menu geometry. */
@Mixin(AbstractContainerScreen.class)
public interface ContainerScreenAccessor {
    @Accessor("leftPos")
    int slick$leftPos();

    @Accessor("topPos")
    int slick$topPos();

    @Accessor("imageWidth")
    int slick$imageWidth();

    @Accessor("imageHeight")
    int slick$imageHeight();
}
