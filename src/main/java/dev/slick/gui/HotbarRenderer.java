/*
 * Renders the hotbar from static state that lasts across frames. A Glide tracks the fractional
 * selection, a Motion clock yields the elapsed time, and LIFT holds each slot's lift. Each draw
 * call advances the clock and both animations and adds one to frames. The bar is 182 by 22,
 * centered at the bottom with a 20-unit slot pitch. The base and selection are drawn first, items
 * over them, then the off-hand slot and the attack track beside the bar.
 */
package dev.slick.gui;

import dev.slick.client.SlickClient;
import dev.slick.config.SlickConfig;
import dev.slick.core.Glide;
import dev.slick.core.Motion;
import dev.slick.core.Speed;

import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Draws Slick's hotbar: the base with its slots, a selection that glides between
 * slots, per-slot item lift, the off-hand slot and the attack strength indicator.
 */
public final class HotbarRenderer {
    public static final int SLOTS = 9;

    /**
     * Shared by every call, so the position carries over between frames; glidePosition reads it
     * without advancing it.
     */
    private static final Glide GLIDE = new Glide(SLOTS);
    private static final Motion CLOCK = new Motion();
    /**
     * Indexed by hotbar slot, one lift amount each, kept between frames so lift eases in and out
     * rather than jumping.
     */
    private static final float[] LIFT = new float[SLOTS];

    private static long frames;

    private HotbarRenderer() {}

    public static boolean active() {
        return SlickClient.config().hotbar();
    }

    /** Fractional selected slot of the gliding selection. */
    public static float glidePosition() {
        return GLIDE.position();
    }

    /** Number of hotbar frames drawn. */
    public static long frames() {
        return frames;
    }

    /** Draws the whole hotbar: base, slots, selection, lift, off-hand, attack indicator. */
    public static void draw(Canvas canvas, Player player, ItemPainter items, boolean attackIndicator) {
        SlickConfig config = SlickClient.config();
        Speed speed = config.speed();
        Skin skin = Skin.of(canvas);

        // One tick per draw; the same dt drives both the glide and the lift below.
        float dt = CLOCK.tick(System.nanoTime());
        int selected = HeldSlot.get(player.getInventory());
        boolean boxes = config.hotbarSlots();
        int centerX = canvas.width() / 2;
        int bottom = canvas.height();
        // 91 is half the 182-wide base. A width of 480 gives centerX 240 and left 149, so the base
        // spans 149 to 331.
        int left = centerX - 91;
        int top = bottom - 22;

        // The result can exceed SLOTS - 1 when wrapping, which the second selection below handles.
        float position = GLIDE.update(selected, speed.rate(), dt, config.wrap());

        // Clipped so a selection wrapping past the last slot re-enters at the first.
        canvas.batch(() -> {
            skin.hotbarBase(left, top, 182, 22);
            for (int i = 0; i < SLOTS; i++) {
                skin.hotbarSlot(left + 2 + i * 20, top + 2, 18, 18, boxes);
            }
            // The clip runs one unit past the base on each side, from left - 1 to left + 183.
            canvas.scissor(left - 1, top - 1, left + 183, bottom);
            // Position 2.5 puts the selection at left + 51, halfway between slots 2 and 3.
            skin.selection(left + 1 + position * 20, top + 1, 20, 20);
            if (position > SLOTS - 1) {
                // At position 8.4, this copy sits at left + 1 + (8.4 - 9) * 20 = left - 11. The
                // clip shows its right part over slot 0, while the first copy's overflow past left
                // + 183 is cut off.
                skin.selection(left + 1 + (position - SLOTS) * 20, top + 1, 20, 20);
            }
            canvas.endScissor();
        });

        // Items on top, with persistent per-slot lift.
        int seed = 1;
        for (int i = 0; i < SLOTS; i++) {
            // Only the selected slot aims for 1, and only with lift enabled; every other slot
            // eases back to 0 at the same rate.
            float target = config.lift() && i == selected ? 1f : 0f;
            LIFT[i] = Motion.approach(LIFT[i], target, speed.rate(), dt);
            int x = left + 3 + i * 20;
            int y = top + 3;
            ItemStack stack = player.getInventory().getItem(i);
            // At LIFT 0.5, the item is drawn 0.75 units higher. push and pop keep the translate to
            // this one item, and unlifted items skip the stack work.
            if (LIFT[i] > 0f) {
                canvas.push();
                canvas.translate(0f, -1.5f * LIFT[i]);
                items.draw(x, y, stack, seed++);
                canvas.pop();
            } else {
                items.draw(x, y, stack, seed++);
            }
        }

        // Off-hand slot on the off-hand side.
        ItemStack offhand = player.getOffhandItem();
        HumanoidArm offhandArm = player.getMainArm().getOpposite();
        // An empty off-hand stack draws no slot at all.
        if (!offhand.isEmpty()) {
            // In the LEFT case, the 22-wide slot sits 29 left of the bar, leaving a 7-unit
            // gap; otherwise it starts 7 past the bar's end, at left + 189.
            int offX = offhandArm == HumanoidArm.LEFT ? left - 29 : left + 182 + 7;
            canvas.batch(() -> {
                skin.hotbarBase(offX, top, 22, 22);
                skin.hotbarSlot(offX + 2, top + 2, 18, 18, boxes);
            });
            items.draw(offX + 3, top + 3, offhand, seed);
        }

        // Attack strength indicator on the main-hand side.
        if (attackIndicator) {
            float strength = player.getAttackStrengthScale(0f);
            // The track is hidden whenever strength is 1 or more.
            if (strength < 1f) {
                // Uses the opposite check from the off-hand slot. The bar itself, at track + 7,
                // lands at left - 15 or left + 195.
                int track = offhandArm == HumanoidArm.RIGHT ? left - 22 : left + 182 + 6;
                int trackY = bottom - 20;
                // Fills upward from the bottom: strength 0.25 gives 4.5 units, drawn from trackY +
                // 13.5.
                float fill = 18f * strength;
                canvas.batch(() -> {
                    skin.track(track + 7, trackY, 4, 18);
                    skin.fill(track + 7, trackY + 18 - fill, 4, fill, skin.palette().accent());
                });
            }
        }

        frames++;
    }

    /** Draws one hotbar item with its decorations. */
    public interface ItemPainter {
        /**
         * seed comes from draw's counter: 1 to 9 for hotbar slots and 10 for the off-hand.
         */
        void draw(int x, int y, ItemStack stack, int seed);
    }
}
