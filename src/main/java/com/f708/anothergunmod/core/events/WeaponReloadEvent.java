/*
 * Reload event whose animation length in milliseconds is a per-weapon base time scaled by a config
 * multiplier; four weapon types share the rifle base and multiplier.
 */
package com.f708.anothergunmod.core.events;

import com.f708.anothergunmod.ModConfig;
import com.f708.anothergunmod.core.WeaponAnimationEnums;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public class WeaponReloadEvent extends WeaponEvent {

    public WeaponReloadEvent(Player player, WeaponAnimationEnums.WeaponType weaponType, InteractionHand hand) {
        super(player,weaponType,hand);
    }

    public int getAnimationDuration() {
        return switch (getWeaponType()) {
            // For example, a multiplier of 1.5 gives 750 × 1.5 = 1125 ms; the cast truncates any
            // fraction.
            case REVOLVER -> (int) (750 * ModConfig.REVOLVER_RELOAD_TIME_MULTIPLIER.get());
            case RIFLE, MACHINEGUN, AUTOGUN, FLAMETHROWER ->
                    (int) (1000 * ModConfig.RIFLE_RELOAD_TIME_MULTIPLIER.get());
            case SHOTGUN -> (int) (700 * ModConfig.SHOTGUN_RELOAD_TIME_MULTIPLIER.get());
        };
    }
}
