/*
 * Hooks the start of the container screen's two slot-highlight passes and cancels the vanilla
 * drawing when MenuRenderer takes over.
 */
package dev.slick.mixin;

import dev.slick.gui.Canvas;
import dev.slick.gui.MenuRenderer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Container slot highlights.
 *
 * <ul>
 *   <li>{@code renderSlotHighlightBack} — replaced when {@link MenuRenderer#glow}
 *       draws its own highlight for the hovered slot.</li>
 *   <li>{@code renderSlotHighlightFront} — skipped when the screen is styled
 *       ({@link MenuRenderer#styled}).</li>
 * </ul>
 */
@Mixin(AbstractContainerScreen.class)
abstract class ContainerScreenMixin {
    /**
     * Mirrors the target's own hoveredSlot field so it can be forwarded to glow.
     */
    @Shadow
    protected Slot hoveredSlot;

    @Inject(method = "renderSlotHighlightBack",
            at = @At("HEAD"), cancellable = true)
    private void slick$glow(GuiGraphicsExtractor graphics, CallbackInfo ci) {
        // glow receives the screen, the hovered slot and a fresh Canvas; a true result means it
        // drew its own highlight, so the vanilla one is skipped.
        if (MenuRenderer.glow(this, hoveredSlot, new Canvas(graphics))) {
            ci.cancel();
        }
    }

    @Inject(method = "renderSlotHighlightFront",
            at = @At("HEAD"), cancellable = true)
    private void slick$front(GuiGraphicsExtractor graphics, CallbackInfo ci) {
        // For styled screens the front highlight is suppressed whatever slot is hovered.
        if (MenuRenderer.styled(this)) {
            ci.cancel();
        }
    }
}
