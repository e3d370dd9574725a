/*
 * Hands each Screen's frame to MenuRenderer at three points. beginFrame runs at the start of the
 * combined render pass, background runs after the vanilla background, and endFrame runs just
 * before deferred elements are extracted. The hooks that draw wrap the same GuiGraphicsExtractor
 * in a new Canvas.
 */
package dev.slick.mixin;

import dev.slick.gui.Canvas;
import dev.slick.gui.MenuRenderer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Hooks every screen's frame: background, frame start, and frame end before deferred elements. */
@Mixin(Screen.class)
abstract class ScreenMixin {

  @Inject(method = "extractBackground", at = @At("TAIL"))
  private void slick$panel(GuiGraphicsExtractor graphics, CallbackInfo ci) {
    // Runs at TAIL, so MenuRenderer draws after the vanilla background rather than before it.
    MenuRenderer.background((Screen) (Object) this, new Canvas(graphics));
  }

  @Inject(method = "extractRenderStateWithTooltipAndSubtitles", at = @At("HEAD"))
  private void slick$begin(GuiGraphicsExtractor graphics, CallbackInfo ci) {
    // The HEAD injection makes beginFrame the first thing this method does for the frame.
    MenuRenderer.beginFrame((Screen) (Object) this);
  }

  @Inject(
      method = "extractRenderStateWithTooltipAndSubtitles",
      at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;extractDeferredElements()V"))
  private void slick$end(GuiGraphicsExtractor graphics, CallbackInfo ci) {
    // Injected at the extractDeferredElements call, so endFrame finishes before deferred elements
    // are extracted.
    MenuRenderer.endFrame(new Canvas(graphics));
  }
}
