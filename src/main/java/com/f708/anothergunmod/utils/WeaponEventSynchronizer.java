/*
 * Relays a weapon shoot or reload event from the server to players near the shooter, packing the
 * shooter's UUID, weapon type, hand and the level's game time into a packet. Both methods return
 * without sending when the shooter's level is not a ServerLevel, so client-side calls do nothing,
 * and the shooter, at distance 0, is among the recipients.
 */
package com.f708.anothergunmod.utils;

import com.f708.anothergunmod.core.events.WeaponReloadEvent;
import com.f708.anothergunmod.core.events.WeaponShootEvent;
import com.f708.anothergunmod.network.packets.S2C_WeaponReloadEventPacket;
import com.f708.anothergunmod.network.packets.S2C_WeaponShootEventPacket;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;

public class WeaponEventSynchronizer {

    public static void syncShootEvent(WeaponShootEvent event, double radius) {
        Player sourcePlayer = event.getPlayer();

        if (!(sourcePlayer.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        // One packet object is built and sent to every recipient.
        S2C_WeaponShootEventPacket packet = new S2C_WeaponShootEventPacket(
                sourcePlayer.getUUID(),
                event.getWeaponType(),
                event.getHand(),
                sourcePlayer.level().getGameTime()
        );

        // Only players in the shooter's own level are checked, so other dimensions never receive
        // it.
        for (ServerPlayer nearbyPlayer : serverLevel.players()) {
            // Compares squared distances, so the radius is squared too: a radius of 32 accepts any
            // player whose squared distance is at most 1024.
            if (nearbyPlayer.distanceToSqr(sourcePlayer) <= radius * radius) {
                PacketDistributor.sendToPlayer(nearbyPlayer, packet);
            }
        }
    }

    public static void syncReloadEvent(WeaponReloadEvent event, double radius) {
        Player sourcePlayer = event.getPlayer();

        if (!(sourcePlayer.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Same packet fields and recipient rule as the shoot event.
        S2C_WeaponReloadEventPacket packet = new S2C_WeaponReloadEventPacket(
                sourcePlayer.getUUID(),
                event.getWeaponType(),
                event.getHand(),
                sourcePlayer.level().getGameTime()
        );

        for (ServerPlayer nearbyPlayer : serverLevel.players()) {
            if (nearbyPlayer.distanceToSqr(sourcePlayer) <= radius * radius) {
                PacketDistributor.sendToPlayer(nearbyPlayer, packet);
            }
        }
    }
}
