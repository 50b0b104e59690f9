/*
 * Turns server packets into client effects. A shoot or reload packet is converted into an
 * animation entry for WeaponAnimationManager. Its duration comes from an event object built with a
 * null first argument only to call getAnimationDuration. A flamethrower shot also spawns flame
 * particles at the shooter, who is looked up by UUID. A recoil packet stores per-tick pitch and
 * yaw steps, which the client tick handler applies to the local player until the tick count runs
 * out.
 */
package com.f708.anothergunmod.client.network;

import com.f708.anothergunmod.core.WeaponAnimationEnums;
import com.f708.anothergunmod.core.WeaponAnimationManager;
import com.f708.anothergunmod.core.events.WeaponReloadEvent;
import com.f708.anothergunmod.core.events.WeaponShootEvent;
import com.f708.anothergunmod.network.packets.S2C_Recoil_Packet;
import com.f708.anothergunmod.network.packets.S2C_WeaponReloadEventPacket;
import com.f708.anothergunmod.network.packets.S2C_WeaponShootEventPacket;
import com.f708.anothergunmod.utils.GunUtils;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/** Client side of the S2C packets; the two event handlers are found by name through reflection. */
@EventBusSubscriber(modid = "anothergunmod", value = Dist.CLIENT)
public class ClientPacketHandlers {
    private static final Random RANDOM = new Random();
    /**
     * The three recoil fields are shared by onRecoil, which writes them, and onClientTick, which
     * uses them. A new recoil packet replaces any recoil still running instead of adding to it.
     */
    private static int recoilTicksLeft;
    private static float recoilPitchPerTick;
    private static float recoilYawPerTick;

    public static void onWeaponShootEvent(S2C_WeaponShootEventPacket packet) {
        // The duration is computed on this client from the weapon type and hand, so it isn't sent
        // in the packet.
        int duration = new WeaponShootEvent(null, packet.weaponType(), packet.hand()).getAnimationDuration();
        WeaponAnimationManager.applyAnimationFromPacket(new WeaponAnimationManager.WeaponAnimationData(
                duration, packet.weaponType(), WeaponAnimationEnums.AnimationType.SHOOT, packet.playerUUID(), packet.hand()));
        // shoot() runs on the server only, so the flamethrower's flame is drawn here.
        var level = Minecraft.getInstance().level;
        // With no level, or a shooter not loaded in this client's level, no particles are spawned.
        // The animation above is applied either way.
        Player shooter = level == null ? null : level.getPlayerByUUID(packet.playerUUID());
        if (shooter != null && packet.weaponType() == WeaponAnimationEnums.WeaponType.FLAMETHROWER) {
            GunUtils.spawnFlameParticles(level, shooter);
        }
    }

    public static void onWeaponReloadEvent(S2C_WeaponReloadEventPacket packet) {
        int duration = new WeaponReloadEvent(null, packet.weaponType(), packet.hand()).getAnimationDuration();
        WeaponAnimationManager.applyAnimationFromPacket(new WeaponAnimationManager.WeaponAnimationData(
                duration, packet.weaponType(), WeaponAnimationEnums.AnimationType.RELOAD, packet.playerUUID(), packet.hand()));
    }

    public static void onRecoil(S2C_Recoil_Packet packet) {
        // A ticks value of 0 or less is raised to 1. That avoids dividing by zero below and puts
        // the whole kick into one tick.
        recoilTicksLeft = Math.max(1, packet.ticks());
        recoilPitchPerTick = packet.pitch() / recoilTicksLeft;
        // nextFloat*2-1 falls in [-1, 1), so the yaw direction is random per packet. With pitch 6,
        // maxYaw 3 and 3 ticks, each tick raises the view by 2 and turns it by between -1 and 1.
        recoilYawPerTick = (RANDOM.nextFloat() * 2 - 1) * packet.maxYaw() / recoilTicksLeft;
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        LocalPlayer player = Minecraft.getInstance().player;
        // When there is no player, the function returns before the countdown, so the remaining
        // recoil waits until a player exists.
        if (recoilTicksLeft <= 0 || player == null) return;
        recoilTicksLeft--;
        // A negative pitch looks up.
        player.setXRot(player.getXRot() - recoilPitchPerTick);
        player.setYRot(player.getYRot() + recoilYawPerTick);
    }
}
