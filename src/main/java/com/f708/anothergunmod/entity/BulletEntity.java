/*
 * A straight-line projectile with no gravity or drag. Each tick it checks its age against the
 * lifetime set by the builder, tests the segment it is about to travel for a hit, and only then
 * moves by its full velocity. Projectile's onHit sends the result to the entity or block handler,
 * and both discard the bullet, so it hurts at most one target.
 */
package com.f708.anothergunmod.entity;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * A bullet flies straight at its velocity, hurts the first living entity on its path other than
 * its shooter, and is gone on a hit or when its lifetime in ticks runs out.
 */
public class BulletEntity extends Projectile {
    private float damage;
    private int lifetime;

    public BulletEntity(EntityType<? extends BulletEntity> type, Level level) {
        super(type, level);
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setLifetime(int lifetime) {
        this.lifetime = lifetime;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void tick() {
        super.tick();
        // Strictly greater: with the default lifetime of 100, the bullet is discarded on the first
        // tick whose count passes 100.
        if (tickCount > lifetime) {
            discard();
            return;
        }
        // Testing before moving means a target inside this tick's path is hit before the bullet
        // can pass it.
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        if (hit.getType() != HitResult.Type.MISS) {
            onHit(hit);
        }
        // A hit discards the bullet, and this check keeps it from moving afterwards.
        if (!isRemoved()) {
            setPos(position().add(getDeltaMovement()));
        }
    }

    @Override
    protected boolean canHitEntity(Entity target) {
        return super.canHitEntity(target) && target instanceof LivingEntity;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        // A non-living or absent owner gives the damage source a null attacker.
        LivingEntity shooter = getOwner() instanceof LivingEntity living ? living : null;
        result.getEntity().hurt(damageSources().mobProjectile(this, shooter), damage);
        discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        discard();
    }
}
