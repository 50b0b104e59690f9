// Minecraft stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public record ClientboundSetEntityMotionPacket(int id, Vec3 motion) {
    /**
     * Keeps motion unclamped; Minecraft clamps each axis to 3.9.
     */
    public ClientboundSetEntityMotionPacket(Entity entity) { this(entity.getId(), entity.getDeltaMovement()); }
}
