/*
 * Lets other code read the creative screen's static selected tab and switch tabs through its
 * private selection method.
 */
package dev.slick.mixin;

import net.minecraft.class_1761;
import net.minecraft.class_481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes the creative screen's selected tab and tab selection. */
@Mixin(class_481.class)
public interface CreativeScreenAccessor {
    @Accessor("field_2896")
    static class_1761 slick$selectedTab() {
        // Mixin replaces this body, so the error is thrown only if the accessor was not applied.
        throw new AssertionError();
    }

    @Invoker("method_2466")
    void slick$selectTab(class_1761 tab);
}
