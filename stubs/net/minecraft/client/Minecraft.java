// Minecraft stand-in.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.client.player.*;
import net.minecraft.network.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;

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
