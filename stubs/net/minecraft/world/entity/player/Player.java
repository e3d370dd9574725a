/* Stand-in for Minecraft's player: inventory, off-hand item, main arm and attack strength, set by the host. */
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final Inventory inventory = new Inventory();
    public ItemStack offhand = ItemStack.EMPTY;
    public HumanoidArm mainArm = HumanoidArm.RIGHT;
    public float attackStrength = 1f;

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getOffhandItem() {
        return offhand;
    }

    public HumanoidArm getMainArm() {
        return mainArm;
    }

    public float getAttackStrengthScale(float partialTick) {
        return attackStrength;
    }
}
