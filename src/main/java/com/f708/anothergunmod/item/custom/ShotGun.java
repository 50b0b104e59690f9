/*
 * Fixed stats for the shotgun: six shells in the SHELLS component, eight bullets per shot at 4
 * damage each, and the largest recoil of these guns at 10. Shooting needs shells, no reload in
 * progress and no item cooldown.
 */
package com.f708.anothergunmod.item.custom;

import com.f708.anothergunmod.core.WeaponAnimationEnums;
import com.f708.anothergunmod.core.events.WeaponReloadEvent;
import com.f708.anothergunmod.core.events.WeaponShootEvent;
import com.f708.anothergunmod.data.ModDataComponents;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ShotGun extends AbstractGunItem {
    public ShotGun(Properties properties) {
        super(properties);
    }

    @Override public int rangedDamage() { return 4; }
    /**
     * The only gun among these with more than one bullet per shot.
     */
    @Override public int bulletAmountPerShot() { return 8; }
    @Override public int maxAmmo() { return 6; }
    @Override public int recoil(ItemStack stack) { return 10; }
    @Override public WeaponAnimationEnums.WeaponType weaponType() { return WeaponAnimationEnums.WeaponType.SHOTGUN; }
    @Override public MagazineType magazineType() { return MagazineType.SHELL; }
    @Override public int fireRate(ItemStack stack) { return new WeaponShootEvent(null, weaponType(), null).getAnimationDuration() / 50; }
    /**
     * Whole ticks from animation milliseconds, 50 ms each.
     */
    @Override public int reloadTime() { return new WeaponReloadEvent(null, weaponType(), null).getAnimationDuration() / 50; }

    /**
     * Shells are counted per stack, and an absent component reads as 0.
     */
    @Override public int getAmmo(ItemStack stack) { return stack.getOrDefault(ModDataComponents.SHELLS, 0); }
    @Override public boolean isAmmoEmpty(ItemStack stack) { return getAmmo(stack) <= 0; }
    @Override public boolean isMaxAmmo(ItemStack stack) { return getAmmo(stack) >= maxAmmo(); }
    /**
     * Clamped at 0, so repeated calls on an empty shotgun keep it at 0.
     */
    @Override public void decreaseAmmo(ItemStack stack) { stack.set(ModDataComponents.SHELLS, Math.max(0, getAmmo(stack) - 1)); }
    @Override public boolean magazineAttached(ItemStack stack) { return false; }

    @Override
    public boolean canShoot(ItemStack stack, Player player) {
        return !isAmmoEmpty(stack) && !isReloading(stack) && !player.getCooldowns().isOnCooldown(this);
    }
}
