/*
 * Intercepts the HUD's hotbar step. When HotbarRenderer is active, the vanilla method is cancelled
 * and HotbarRenderer draws the hotbar instead. HudInvoker supplies the camera player and reuses
 * vanilla slot drawing for each item. When HotbarRenderer is inactive, vanilla runs unchanged.
 */
package dev.slick.mixin;

import dev.slick.gui.Canvas;
import dev.slick.gui.HotbarRenderer;

import net.minecraft.client.AttackIndicatorStatus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Replaces the vanilla hotbar with Slick's own while HotbarRenderer is active. */
@Mixin(Hud.class)
abstract class HudMixin {

  @Inject(method = "extractItemHotbar", at = @At("HEAD"), cancellable = true)
  private void slick$hotbar(GuiGraphicsExtractor graphics, CallbackInfo ci) {
    // Checked before cancelling so the vanilla hotbar still draws whenever Slick's is off.
    if (!HotbarRenderer.active()) return;
    // Cancelling comes before the player null check, so with no camera player neither hotbar is
    // drawn.
    ci.cancel();
    HudInvoker hud = (HudInvoker) this;
    Player player = hud.slick$cameraPlayer();
    if (player == null) return;
    // Only the HOTBAR attack-indicator setting turns the indicator on; every other setting leaves
    // it false.
    boolean indicator = Minecraft.getInstance().options.attackIndicator().get() == AttackIndicatorStatus.HOTBAR;
    // The lambda captures graphics and player, so HotbarRenderer can draw vanilla slots without
    // holding Hud.
    HotbarRenderer.draw(
        new Canvas(graphics),
        player,
        (x, y, stack, seed) -> hud.slick$slot(graphics, x, y, player, stack, seed),
        indicator);
  }
}
