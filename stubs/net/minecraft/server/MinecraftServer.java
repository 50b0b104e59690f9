// Minecraft stand-in.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.*;

/** One world, its players and the mod's advancements; no terrain, no real network. */
public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    public ServerLevel overworld() { return overworld; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public ServerPlayer getPlayer(UUID uuid) { return (ServerPlayer) overworld.getPlayerByUUID(uuid); }

    public ServerPlayer placeNewPlayer(UUID uuid) {
        ServerPlayer player = new ServerPlayer(this, overworld, uuid);
        overworld.addFreshEntity(player);
        return player;
    }

    /**
     * Ticks only the overworld; Minecraft's tick also ticks connections and players.
     */
    public void tickServer() { overworld.tick(); }
}
