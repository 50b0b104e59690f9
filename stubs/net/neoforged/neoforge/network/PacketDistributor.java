// NeoForge stand-in.
package net.neoforged.neoforge.network;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;

/**
 * Sends a payload through its registered codec to the registered handler of the other side. A
 * payload for a player other than the one client's is recorded on that player's connection only.
 */
public final class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        // Only the first payload is sent here and any further payloads passed are dropped, while
        // NeoForge sends every one.
        player.connection.send(payload);
        Minecraft client = Minecraft.getInstance();
        if (client != null && client.player != null && client.player.getUUID().equals(player.getUUID())) {
            deliver(payload, PacketFlow.CLIENTBOUND, client.player, client.connection);
        }
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Minecraft client = Minecraft.getInstance();
        ServerPlayer player = client.getSingleplayerServer().getPlayer(client.player.getUUID());
        // The server handler runs at once on the caller's thread here, while NeoForge sends the
        // payload over the connection.
        deliver(payload, PacketFlow.SERVERBOUND, player, player.connection.connection);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload, PacketFlow flow, Player player, Connection connection) {
        var registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.PAYLOADS.get(payload.type().id());
        if (registration == null || registration.flow() != flow) throw new IllegalStateException("No " + flow + " payload registered as " + payload.type().id());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registration.codec().encode(buffer, payload);
        T received = registration.codec().decode(buffer);
        registration.handler().handle(received, new IPayloadContext() {
            @Override public PacketFlow flow() { return flow; }
            @Override public Player player() { return player; }
            @Override public Connection connection() { return connection; }
        });
    }
}
