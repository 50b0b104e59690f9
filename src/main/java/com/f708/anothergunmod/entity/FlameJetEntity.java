/*
 * Server-side flame jets. spawnBurst creates BURST_SIZE jets in front of the shooter, each with a
 * jittered direction and speed, and each jet then ticks on its own using the numbers in
 * FlameJetParams. On every tick a jet tests its path, burns and ignites the living entity it
 * meets, records that entity in its own burnt set, and keeps flying. Only its age, water or a
 * block hit end it.
 */
package com.f708.anothergunmod.entity;

import com.f708.anothergunmod.particle.flame.FlameJetParams;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The flamethrower's unseen jet: it burns each living entity it passes through (not its shooter)
 * once and sets it on fire, and is gone after its lifetime, on a block or in water.
 */
public class FlameJetEntity extends Projectile {
    private static final Random RANDOM = new Random();
    private final Set<Entity> burnt = new HashSet<>();

    public FlameJetEntity(EntityType<? extends FlameJetEntity> type, Level level) {
        super(type, level);
    }

    /** A burst of jets along the shooter's look, spread per axis, each speed off by up to speedJitter. */
    public static void spawnBurst(ServerLevel level, LivingEntity shooter, Vec3 spread, float speedJitter) {
        Vec3 look = shooter.getLookAngle().normalize();
        // Starts at 0.6 of the shooter's box height and half a block along the look, so the jets
        // leave from in front of the body.
        Vec3 start = shooter.position().add(0, shooter.getBbHeight() * 0.6, 0).add(look.scale(0.5));
        for (int i = 0; i < FlameJetParams.BURST_SIZE; i++) {
            FlameJetEntity jet = new FlameJetEntity(ModEntities.FLAME_JET.get(), level);
            jet.setOwner(shooter);
            jet.setPos(start);
            Vec3 direction = look.add(RANDOM.nextGaussian() * spread.x, RANDOM.nextGaussian() * spread.y, RANDOM.nextGaussian() * spread.z);
            // nextFloat()*2-1 lies in [-1, 1), so with speedJitter 0.2 the speed falls between
            // 0.48 and 0.72 blocks per tick.
            float speed = FlameJetParams.INITIAL_SPEED * (1 + speedJitter * (RANDOM.nextFloat() * 2 - 1));
            jet.setDeltaMovement(direction.normalize().scale(speed));
            level.addFreshEntity(jet);
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount > FlameJetParams.LIFETIME || isInWater()) {
            discard();
            return;
        }
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        if (hit.getType() != HitResult.Type.MISS) {
            onHit(hit);
        }
        if (!isRemoved()) {
            setPos(position().add(getDeltaMovement()));
            // Drag applies after the move: with no jitter the steps are 0.6, 0.552, 0.508 and so
            // on, adding up to about 5.2 blocks over 14 moves.
            setDeltaMovement(getDeltaMovement().scale(FlameJetParams.DRAG));
        }
    }

    @Override
    protected boolean canHitEntity(Entity target) {
        // A jet survives entity hits, so excluding burnt entities is what stops it from hurting
        // the same target again on later ticks.
        return super.canHitEntity(target) && target instanceof LivingEntity && !burnt.contains(target);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity target = result.getEntity();
        target.igniteForSeconds(FlameJetParams.FIRE_SECONDS);
        target.hurt(damageSources().inFire(), FlameJetParams.DAMAGE);
        // No discard here, unlike a bullet: the jet goes on through the target.
        burnt.add(target);
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        discard();
    }
}
