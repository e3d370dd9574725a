/*
 * Cancels a slot widget's vanilla highlight whenever MenuRenderer reports the current screen as
 * styled; otherwise the highlight draws as normal.
 */
package dev.slick.mixin;

import dev.slick.gui.MenuRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.inventory.SlotWidget;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Drops the vanilla slot highlight on screens that MenuRenderer styles. */
@Mixin(SlotWidget.class)
abstract class SlotWidgetMixin {

  @Inject(method = "extractSlotHighlight", at = @At("HEAD"), cancellable = true)
  private void slick$highlight(GuiGraphicsExtractor graphics, Identifier sprite, CallbackInfo ci) {
    // The screen is looked up on each call, so the result follows whichever screen is open; the
    // sprite argument is not used.
    if (MenuRenderer.styled(Minecraft.getInstance().gui.screen())) ci.cancel();
  }
}
