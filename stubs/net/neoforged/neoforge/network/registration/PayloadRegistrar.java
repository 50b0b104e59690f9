// NeoForge stand-in.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.network.handling.*;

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
        // A second registration of an id replaces the first here, while NeoForge refuses a payload
        // id that is registered twice.
        PAYLOADS.put(type.id(), registration);
        return this;
    }
}
