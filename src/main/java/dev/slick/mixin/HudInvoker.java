/*
 * Mixin accessor: casting a Hud instance to this interface lets Slick code call Hud's
 * camera-player lookup and slot-drawing methods, with names prefixed to avoid clashes.
 */
package dev.slick.mixin;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes Hud's camera-player lookup and slot-drawing method. */
@Mixin(Hud.class)
public interface HudInvoker {

  /**
   * The result can be null, which HudMixin checks before drawing.
   */
  @Invoker("getCameraPlayer")
  Player slick$cameraPlayer();

  /**
   * Forwards every argument to extractSlot in the same order, seed included.
   */
  @Invoker("extractSlot")
  void slick$slot(GuiGraphicsExtractor graphics, int x, int y, Player player, ItemStack stack, int seed);
}
