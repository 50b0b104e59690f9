/*
 * Mod entry point. The loader builds it with the mod event bus. It hands that bus to each deferred
 * register (items, data components, attachments, entities, particle types), registers the common
 * config spec, and subscribes registerPayloads. registerPayloads declares the network protocol:
 * one client-to-server reload request and four server-to-client packets, for shoot animations,
 * reload animations, scoping state and recoil. Each packet is paired with its stream codec and
 * handler.
 */
package com.f708.anothergunmod;

import com.f708.anothergunmod.data.ModDataAttachments;
import com.f708.anothergunmod.data.ModDataComponents;
import com.f708.anothergunmod.entity.ModEntities;
import com.f708.anothergunmod.item.ModItems;
import com.f708.anothergunmod.network.packets.C2S_PacketSendReloadAction;
import com.f708.anothergunmod.network.packets.S2C_Recoil_Packet;
import com.f708.anothergunmod.network.packets.S2C_ScopingDataPacket;
import com.f708.anothergunmod.network.packets.S2C_WeaponReloadEventPacket;
import com.f708.anothergunmod.network.packets.S2C_WeaponShootEventPacket;
import com.f708.anothergunmod.particle.ModParticleTypes;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(AnotherGunMod.MOD_ID)
public class AnotherGunMod {
    public static final String MOD_ID = "anothergunmod";
    public static final Logger LOGGER = LoggerFactory.getLogger(AnotherGunMod.class);

    public AnotherGunMod(IEventBus modEventBus, ModContainer modContainer) {
        ModItems.register(modEventBus);
        ModDataComponents.register(modEventBus);
        ModDataAttachments.register(modEventBus);
        ModEntities.register(modEventBus);
        ModParticleTypes.register(modEventBus);
        modContainer.registerConfig(net.neoforged.fml.config.ModConfig.Type.COMMON, ModConfig.SPEC);
        // Nothing is registered here yet. NeoForge later posts RegisterPayloadHandlersEvent on
        // this mod bus, and this listener is what ties registerPayloads to it.
        modEventBus.addListener(this::registerPayloads);
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        // "1" is the protocol version these payloads are registered under. Client and server
        // register the same version.
        PayloadRegistrar registrar = event.registrar("1");
        // The playToServer handler runs on the server when a client sends this packet. Each
        // playToClient handler below runs on the client that receives its packet.
        registrar.playToServer(C2S_PacketSendReloadAction.TYPE, C2S_PacketSendReloadAction.STREAM_CODEC, C2S_PacketSendReloadAction::handleData);
        registrar.playToClient(S2C_WeaponShootEventPacket.TYPE, S2C_WeaponShootEventPacket.STREAM_CODEC, S2C_WeaponShootEventPacket::handle);
        registrar.playToClient(S2C_WeaponReloadEventPacket.TYPE, S2C_WeaponReloadEventPacket.STREAM_CODEC, S2C_WeaponReloadEventPacket::handle);
        registrar.playToClient(S2C_ScopingDataPacket.TYPE, S2C_ScopingDataPacket.STREAM_CODEC, S2C_ScopingDataPacket::handle);
        registrar.playToClient(S2C_Recoil_Packet.TYPE, S2C_Recoil_Packet.STREAM_CODEC, S2C_Recoil_Packet::handle);
    }
}
