/*
 * Fixed stats for the revolver: six rounds counted in the BULLETS component of the gun stack, one
 * bullet per shot, and no magazine, since magazineAttached is always false. Shooting needs ammo,
 * no reload in progress and no item cooldown on this item.
 */
package com.f708.anothergunmod.item.custom;

import com.f708.anothergunmod.core.WeaponAnimationEnums;
import com.f708.anothergunmod.core.events.WeaponReloadEvent;
import com.f708.anothergunmod.core.events.WeaponShootEvent;
import com.f708.anothergunmod.data.ModDataComponents;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Revolver extends AbstractGunItem {
    public Revolver(Properties properties) {
        super(properties);
    }

    @Override public int rangedDamage() { return 7; }
    @Override public int bulletAmountPerShot() { return 1; }
    @Override public int maxAmmo() { return 6; }
    @Override public int recoil(ItemStack stack) { return 4; }
    @Override public WeaponAnimationEnums.WeaponType weaponType() { return WeaponAnimationEnums.WeaponType.REVOLVER; }
    @Override public MagazineType magazineType() { return MagazineType.BULLET; }

    // Cooldowns in ticks (50 ms) are the animation lengths, so a shot or reload ends with its animation.
    @Override public int fireRate(ItemStack stack) { return new WeaponShootEvent(null, weaponType(), null).getAnimationDuration() / 50; }
    @Override public int reloadTime() { return new WeaponReloadEvent(null, weaponType(), null).getAnimationDuration() / 50; }

    /**
     * BULLETS is the same component key the auto gun reads and Magazine fills, but each stack
     * holds its own count, so a revolver's six never mix with a magazine's thirty. An absent
     * component reads as 0.
     */
    @Override public int getAmmo(ItemStack stack) { return stack.getOrDefault(ModDataComponents.BULLETS, 0); }
    /**
     * DualWieldRevolverState asks this to pass an empty revolver's turn to the other hand.
     */
    @Override public boolean isAmmoEmpty(ItemStack stack) { return getAmmo(stack) <= 0; }
    @Override public boolean isMaxAmmo(ItemStack stack) { return getAmmo(stack) >= maxAmmo(); }
    /**
     * Clamped at 0, so extra calls on an empty revolver keep it at 0.
     */
    @Override public void decreaseAmmo(ItemStack stack) { stack.set(ModDataComponents.BULLETS, Math.max(0, getAmmo(stack) - 1)); }
    @Override public boolean magazineAttached(ItemStack stack) { return false; }

    @Override
    public boolean canShoot(ItemStack stack, Player player) {
        return !isAmmoEmpty(stack) && !isReloading(stack) && !player.getCooldowns().isOnCooldown(this);
    }
}
