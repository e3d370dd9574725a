/*
 * Calls SlickClient.tick with the client instance at the end of the client's method_1574, once
 * each time that method finishes.
 */
package dev.slick.mixin;

import dev.slick.client.SlickClient;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
abstract class MinecraftMixin {
    @Inject(method = "method_1574", at = @At("TAIL"))
    private void slick$tick(CallbackInfo info) {
        SlickClient.tick((class_310) (Object) this);
    }
}
