/*
 * Calls SlickClient.tick with the client instance at the end of the client's tick, once
 * each time that method finishes.
 */
package dev.slick.mixin;

import dev.slick.client.SlickClient;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
abstract class MinecraftMixin {
    @Inject(method = "tick", at = @At("TAIL"))
    private void slick$tick(CallbackInfo info) {
        SlickClient.tick((Minecraft) (Object) this);
    }
}
