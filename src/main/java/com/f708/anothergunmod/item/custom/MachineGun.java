package com.f708.anothergunmod.item.custom;

import com.f708.anothergunmod.core.WeaponAnimationEnums;

import net.minecraft.world.item.ItemStack;

/**
 * An auto gun on the same magazines that fires faster, with less damage and recoil per round.
 */
public class MachineGun extends AutoGun {
    public MachineGun(Properties properties) {
        super(properties);
    }

    @Override public int rangedDamage() { return 4; }
    @Override public int recoil(ItemStack stack) { return 1; }
    @Override public WeaponAnimationEnums.WeaponType weaponType() { return WeaponAnimationEnums.WeaponType.MACHINEGUN; }
}
