// Stand-in for NeoForge 21.1 (see README).
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    /** Every registered payload by id: its direction, codec and handler. */
    public static final Map<ResourceLocation, Registration<?>> PAYLOADS = new HashMap<>();

    public record Registration<T extends CustomPacketPayload>(PacketFlow flow, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(type, new Registration<>(PacketFlow.SERVERBOUND, codec, handler));
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(type, new Registration<>(PacketFlow.CLIENTBOUND, codec, handler));
    }

    private PayloadRegistrar add(CustomPacketPayload.Type<?> type, Registration<?> registration) {
        if (PAYLOADS.putIfAbsent(type.id(), registration) != null) throw new IllegalStateException("Payload registered twice: " + type.id());
        return this;
    }
}
