// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record ClientboundSetEntityMotionPacket(int id, Vec3 motion) {
    public ClientboundSetEntityMotionPacket(Entity entity) { this(entity.getId(), entity.getDeltaMovement()); }
}
