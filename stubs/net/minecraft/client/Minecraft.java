// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The one client: its level, its local player, its key mappings and its tick. Nothing is drawn. */
public class Minecraft {
    private static Minecraft instance;
    private final MinecraftServer singleplayerServer;
    public final ClientLevel level = new ClientLevel();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final Connection connection = new Connection();
    public LocalPlayer player;

    public Minecraft(MinecraftServer singleplayerServer) {
        this.singleplayerServer = singleplayerServer;
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    /** Joins the integrated server; the local player shares the server player's inventory in place of inventory sync. */
    public ServerPlayer joinSingleplayer(java.util.UUID uuid) {
        ServerPlayer serverPlayer = singleplayerServer.placeNewPlayer(uuid);
        player = new LocalPlayer(level, uuid, serverPlayer.getInventory());
        level.addFreshEntity(player);
        return serverPlayer;
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
