// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.server.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid) {
        super(level, uuid, null);
        this.server = server;
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public PlayerAdvancements getAdvancements() { return advancements; }
    /**
     * Only stores the mode; Minecraft's version also tells the client and returns whether it
     * changed.
     */
    public void setGameMode(GameType gameType) { gameMode.gameType = gameType; }

    @Override
    public boolean isCreative() { return gameMode.gameType == GameType.CREATIVE; }
}
