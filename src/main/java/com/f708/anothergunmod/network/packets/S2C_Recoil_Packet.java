package com.f708.anothergunmod.network.packets;

import com.f708.anothergunmod.client.network.ClientPacketHandlers;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

/**
 * Recoil kick (S2C): spread over ticks client ticks, the view goes up by pitch degrees in all and
 * sideways by a random yaw of at most maxYaw degrees.
 */
public record S2C_Recoil_Packet(int ticks, float pitch, float maxYaw) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<S2C_Recoil_Packet> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("anothergunmod", "recoil"));

    public static final StreamCodec<RegistryFriendlyByteBuf, S2C_Recoil_Packet> STREAM_CODEC =
            StreamCodec.of(
                    (buf, pkt) -> {
                        buf.writeVarInt(pkt.ticks);
                        buf.writeFloat(pkt.pitch);
                        buf.writeFloat(pkt.maxYaw);
                    },
                    buf -> new S2C_Recoil_Packet(buf.readVarInt(), buf.readFloat(), buf.readFloat())
            );

    public static void handle(S2C_Recoil_Packet packet, IPayloadContext ctx) {
        if (!ctx.flow().isClientbound()) return;
        ctx.enqueueWork(() -> {
            // The client class is touched only when this work runs on a client.
            if (FMLEnvironment.dist == Dist.CLIENT) {
                ClientPacketHandlers.onRecoil(packet);
            }
        });
    }

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() { return TYPE; }
}
