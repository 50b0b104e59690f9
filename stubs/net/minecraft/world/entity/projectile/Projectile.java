// Minecraft stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) { this.owner = owner; }
    public Entity getOwner() { return owner; }

    /**
     * Never hits the owner; Minecraft allows it once the projectile has left the owner.
     */
    protected boolean canHitEntity(Entity target) { return target.isAlive() && target != owner; }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult entityHit) onHitEntity(entityHit);
        else if (result instanceof BlockHitResult blockHit && result.getType() == HitResult.Type.BLOCK) onHitBlock(blockHit);
    }

    protected void onHitEntity(EntityHitResult result) {}
    protected void onHitBlock(BlockHitResult result) {}
}
