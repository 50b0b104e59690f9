/*
 * Base event holding the player, weapon type and hand for weapon actions. The constructor is
 * package-private, so only classes in this package can create one, and each field is exposed both
 * directly and through a getter.
 */
package com.f708.anothergunmod.core.events;

import com.f708.anothergunmod.core.WeaponAnimationEnums;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class WeaponEvent extends Event {
    public final Player player;
    public final WeaponAnimationEnums.WeaponType weaponType;
    public final InteractionHand hand;

    WeaponEvent(Player player, WeaponAnimationEnums.WeaponType weaponType, InteractionHand hand) {
        this.player = player;
        this.weaponType = weaponType;
        this.hand = hand;
    }

    public Player getPlayer() { return player; }

    public WeaponAnimationEnums.WeaponType getWeaponType() { return weaponType; }

    public InteractionHand getHand() { return hand; }
}
