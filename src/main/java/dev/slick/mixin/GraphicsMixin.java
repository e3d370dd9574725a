/*
 * Intercepts class_332 drawing calls so that MenuRenderer can restyle them. Three textured draw
 * methods pass their identifier's two parts, the target rectangle and a Canvas over this graphics
 * object to MenuRenderer, and are cancelled whenever it returns true. The text method instead has
 * its color argument rewritten before its body runs.
 */
package dev.slick.mixin;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import dev.slick.gui.Canvas;
import dev.slick.gui.MenuRenderer;

import net.minecraft.class_2960;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_332.class)
abstract class GraphicsMixin {
	@Inject(method = "method_25293(Lcom/mojang/blaze3d/pipeline/RenderPipeline;"
			+ "Lnet/minecraft/class_2960;IIFFIIIIIII)V",
			at = @At("HEAD"), cancellable = true)
	private void slick$blit(RenderPipeline pipeline, class_2960 texture,
			int x, int y, float u, float v,
			int width, int height, int srcWidth, int srcHeight,
			int textureWidth, int textureHeight, int color, CallbackInfo ci) {
		// The double cast through Object is needed because the mixin class does not extend
		// class_332 at compile time, while at runtime this code runs inside class_332.
		if (MenuRenderer.skipTexture(texture.method_12836(), texture.method_12832(),
				x, y, width, height, new Canvas((class_332) (Object) this))) {
			ci.cancel();
		}
	}

	@Inject(method = "method_52707(Lcom/mojang/blaze3d/pipeline/RenderPipeline;"
			+ "Lnet/minecraft/class_2960;IIIII)V",
			at = @At("HEAD"), cancellable = true)
	private void slick$sprite(RenderPipeline pipeline, class_2960 sprite,
			int x, int y, int width, int height, int color, CallbackInfo ci) {
		if (MenuRenderer.sprite(sprite.method_12836(), sprite.method_12832(),
				x, y, width, height, new Canvas((class_332) (Object) this))) {
			ci.cancel();
		}
	}

	@Inject(method = "method_52708(Lcom/mojang/blaze3d/pipeline/RenderPipeline;"
			+ "Lnet/minecraft/class_2960;IIIIIIIII)V",
			at = @At("HEAD"), cancellable = true)
	private void slick$partSprite(RenderPipeline pipeline, class_2960 sprite,
			int spriteWidth, int spriteHeight, int textureX, int textureY,
			int x, int y, int width, int height, int color, CallbackInfo ci) {
		// Only the destination rectangle is passed, so MenuRenderer sees the same arguments as it
		// would for a whole sprite drawn at that spot.
		if (MenuRenderer.sprite(sprite.method_12836(), sprite.method_12832(),
				x, y, width, height, new Canvas((class_332) (Object) this))) {
			ci.cancel();
		}
	}

	/**
	 * With argsOnly, ordinal 2 selects the third int parameter, which is swapped for
	 * MenuRenderer.textColor's result.
	 */
	@ModifyVariable(method = "method_51430(Lnet/minecraft/class_327;Lnet/minecraft/class_5481;IIIZ)V",
			at = @At("HEAD"), argsOnly = true, ordinal = 2)
	private int slick$text(int color) {
		return MenuRenderer.textColor(color);
	}
}
