// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server) {
        super(false);
    }

    @Override
    public List<ServerPlayer> players() { return getAllEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList(); }

    /**
     * Returns count here; Minecraft returns how many players were sent the particles.
     */
    public int sendParticles(ParticleOptions options, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        particles.add(new Particle(options, new Vec3(x, y, z), new Vec3(xOffset, yOffset, zOffset).scale(speed), count));
        return count;
    }
}
