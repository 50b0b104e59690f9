/*
 * Turns a player's worn armour into handling multipliers for guns. Defense from the four armour
 * slots is summed, skipping stacks tagged as ignored, normalized against 20 points, bent along an
 * exponential curve and interpolated between a zero-armour and a full-armour value; the three
 * public multipliers differ only in those endpoints and the curve steepness.
 */
package com.f708.anothergunmod.utils;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public final class ArmorUtils {
    private ArmorUtils() {}

    public static int getTotalArmor(Player player) {
        return player.getArmorValue();
    }

    /** Sum of defense points for HEAD, CHEST, LEGS, FEET, skipping items tagged as ignored armour. */
    public static int getTotalArmorExcludingIgnored(Player player) {
        int sum = 0;
        sum += armorFromSlot(player, EquipmentSlot.HEAD);
        sum += armorFromSlot(player, EquipmentSlot.CHEST);
        sum += armorFromSlot(player, EquipmentSlot.LEGS);
        sum += armorFromSlot(player, EquipmentSlot.FEET);
        return sum;
    }

    private static int armorFromSlot(Player player, EquipmentSlot slot) {
        ItemStack stack = player.getItemBySlot(slot);
        if (stack.isEmpty() || stack.is(ModTags.Items.IGNORED_ARMOUR)) return 0;
        // Counts only an ArmorItem worn in its own slot, so an armour piece sitting in another
        // slot adds nothing.
        if (stack.getItem() instanceof ArmorItem armor && armor.getEquipmentSlot() == slot) {
            return armor.getDefense();
        }
        return 0; // non-armor items / mismatched slot
    }

    public static float getRecoilMultiplierFromArmor(Player player) {
        return mapArmorExp(player,1.0F,1.5F,1.5F);
    }
    public static float getSpreadYawMultiplierFromArmor(Player player) {
        return mapArmorExp(player,1.0F,3.0F,2.2F);
    }
    public static float shotgunKnockbackMultiplier(Player player) {
        // The full-armour end is 0.1, so here more armour shrinks the value instead of growing it.
        return mapArmorExp(player,1.0F,0.1F,2.5F);
    }
    // k=0 falls back to linear
    private static float curveExp01(float t, float k) {
        if (k == 0f) return t;
        // Maps 0 to 0 and 1 to 1 and stays below the straight line for positive k; with k=1.5,
        // t=0.5 gives expm1(0.75)/expm1(1.5) ≈ 1.117/3.482 ≈ 0.32.
        return (float)(Math.expm1(k * t) / Math.expm1(k));
    }
    private static float mapArmorExp(int armor, float atZeroArmor, float atMaxArmor, float k) {
        // Armour above 20 clamps to 1; for recoil (1.0 to 1.5, k=1.5), 10 armour gives u ≈ 0.32
        // and a multiplier near 1.16.
        float t = Mth.clamp(armor / 20f, 0f, 1f);
        float u = curveExp01(t, k);
        return Mth.lerp(u, atZeroArmor, atMaxArmor);
    }
    private static float mapArmorExp(Player player,float atZeroArmor, float atMaxArmor, float k) {
        return mapArmorExp(getTotalArmorExcludingIgnored(player), atZeroArmor, atMaxArmor, k);
    }
}
