/*
 * Gives other code read access to the container screen's left and top position and its image width
 * and height through generated getters.
 */
package dev.slick.mixin;

import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Read-only views of the protected menu geometry. */
@Mixin(class_465.class)
public interface ContainerScreenAccessor {
    @Accessor("field_2776")
    int slick$leftPos();

    @Accessor("field_2800")
    int slick$topPos();

    @Accessor("field_2792")
    int slick$imageWidth();

    @Accessor("field_2779")
    int slick$imageHeight();
}
