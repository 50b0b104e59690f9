/*
 * Carries one boolean from server to client. The handler ignores the packet on any other flow and
 * defers the attachment write to the main thread through enqueueWork instead of doing it on the
 * network thread.
 */
package com.f708.anothergunmod.network.packets;

import com.f708.anothergunmod.data.ModDataAttachments;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

/**
 * Scoping state (S2C). The client sets its local player's SCOPING from it.
 */
public record S2C_ScopingDataPacket(boolean scoping) implements CustomPacketPayload {

    /**
     * anothergunmod:scoping_data is the id both sides must register this payload under.
     */
    public static final CustomPacketPayload.Type<S2C_ScopingDataPacket> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("anothergunmod", "scoping_data"));

    /**
     * Writes and reads the single field in the same order, one byte each way.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, S2C_ScopingDataPacket> STREAM_CODEC =
            StreamCodec.of(
                    (buf, pkt) -> buf.writeBoolean(pkt.scoping),
                    buf -> new S2C_ScopingDataPacket(buf.readBoolean())
            );

    public static void handle(S2C_ScopingDataPacket packet, IPayloadContext ctx) {
        if (!ctx.flow().isClientbound()) return;
        // On the client the context's player is the local player.
        ctx.enqueueWork(() -> ctx.player().setData(ModDataAttachments.SCOPING.get(), packet.scoping()));
    }

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() { return TYPE; }
}
