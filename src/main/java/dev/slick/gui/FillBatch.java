/*
 * Ties a batch of quads, clipped by a scissor rectangle, to the default GUI pipeline so it can be
 * submitted as a GUI element render state.
 */
package dev.slick.gui;

import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;

/** Quads drawn with the default GUI pipeline. */
final class FillBatch extends Quads implements GuiElementRenderState {

  /**
   * The scissor is handed straight to Quads, which decides how it is used.
   */
  FillBatch(ScreenRectangle scissor) {
    super(scissor);
  }

  @Override
  public GuiPipeline pipeline() {
    return GuiPipeline.DEFAULT;
  }
}
