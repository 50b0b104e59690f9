// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    @Override
    public List<ServerPlayer> players() { return getAllEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList(); }

    public int sendParticles(ParticleOptions options, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        particles.add(new Particle(options, new Vec3(x, y, z), new Vec3(xOffset, yOffset, zOffset).scale(speed), count));
        return count;
    }
}
