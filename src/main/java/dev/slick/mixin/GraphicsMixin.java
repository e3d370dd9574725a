/*
 * Intercepts GuiGraphicsExtractor drawing calls so that MenuRenderer can restyle them. Three textured draw
 * methods pass their identifier's two parts, the target rectangle and a Canvas over this graphics
 * object to MenuRenderer, and are cancelled whenever it returns true. The text method instead has
 * its color argument rewritten before its body runs.
 */
package dev.slick.mixin;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import dev.slick.gui.Canvas;
import dev.slick.gui.MenuRenderer;

import net.minecraft.resources.Identifier;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiGraphicsExtractor.class)
abstract class GraphicsMixin {
	@Inject(method = "blit(Lcom/mojang/blaze3d/pipeline/RenderPipeline;"
			+ "Lnet/minecraft/resources/Identifier;IIFFIIIIIII)V",
			at = @At("HEAD"), cancellable = true)
	private void slick$blit(RenderPipeline pipeline, Identifier texture,
			int x, int y, float u, float v,
			int width, int height, int srcWidth, int srcHeight,
			int textureWidth, int textureHeight, int color, CallbackInfo ci) {
		// The double cast through Object is needed because the mixin class does not extend
		// GuiGraphicsExtractor at compile time, while at runtime this code runs inside GuiGraphicsExtractor.
		if (MenuRenderer.skipTexture(texture.getNamespace(), texture.getPath(),
				x, y, width, height, new Canvas((GuiGraphicsExtractor) (Object) this))) {
			ci.cancel();
		}
	}

	@Inject(method = "blitSprite(Lcom/mojang/blaze3d/pipeline/RenderPipeline;"
			+ "Lnet/minecraft/resources/Identifier;IIIII)V",
			at = @At("HEAD"), cancellable = true)
	private void slick$sprite(RenderPipeline pipeline, Identifier sprite,
			int x, int y, int width, int height, int color, CallbackInfo ci) {
		if (MenuRenderer.sprite(sprite.getNamespace(), sprite.getPath(),
				x, y, width, height, new Canvas((GuiGraphicsExtractor) (Object) this))) {
			ci.cancel();
		}
	}

	@Inject(method = "blitSprite(Lcom/mojang/blaze3d/pipeline/RenderPipeline;"
			+ "Lnet/minecraft/resources/Identifier;IIIIIIIII)V",
			at = @At("HEAD"), cancellable = true)
	private void slick$partSprite(RenderPipeline pipeline, Identifier sprite,
			int spriteWidth, int spriteHeight, int textureX, int textureY,
			int x, int y, int width, int height, int color, CallbackInfo ci) {
		// Only the destination rectangle is passed, so MenuRenderer sees the same arguments as it
		// would for a whole sprite drawn at that spot.
		if (MenuRenderer.sprite(sprite.getNamespace(), sprite.getPath(),
				x, y, width, height, new Canvas((GuiGraphicsExtractor) (Object) this))) {
			ci.cancel();
		}
	}

	/**
	 * With argsOnly, ordinal 2 selects the third int parameter, which is swapped for
	 * MenuRenderer.textColor's result.
	 */
	@ModifyVariable(method = "drawString(Lnet/minecraft/client/gui/Font;Lnet/minecraft/util/FormattedCharSequence;IIIZ)V",
			at = @At("HEAD"), argsOnly = true, ordinal = 2)
	private int slick$text(int color) {
		return MenuRenderer.textColor(color);
	}
}
