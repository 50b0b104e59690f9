// Minecraft stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public record DamageSource(String msgId, Entity directEntity, Entity causingEntity) {
    public String getMsgId() { return msgId; }
    public Entity getDirectEntity() { return directEntity; }
    public Entity getEntity() { return causingEntity; }
}
