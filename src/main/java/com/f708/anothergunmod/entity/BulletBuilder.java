/*
 * Configures and spawns a single bullet entity: the constructor fixes the entity type, level and
 * shooter, and the chained setters replace the defaults. spawn() then creates the entity, places
 * it at the shooter's eyes, gives it a randomly spread direction scaled to the speed, hands it
 * damage and lifetime, and adds it to the level.
 */
package com.f708.anothergunmod.entity;

import java.util.Random;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Builds one bullet fired from the shooter's eyes along its look.
 */
public class BulletBuilder<T extends BulletEntity> {
    private static final Random RANDOM = new Random();
    private final EntityType<T> type;
    private final Level level;
    private final LivingEntity shooter;
    private float speed = 1.0F;
    private int lifetime = 100;
    private double spreadX;
    private double spreadY;
    private double spreadZ;
    /**
     * Stays 0 unless damage() is called, and the spread stays 0 on every axis unless spread() is
     * called, which fires exactly along the look.
     */
    private float damage;

    public BulletBuilder(EntityType<T> type, Level level, LivingEntity shooter) {
        this.type = type;
        this.level = level;
        this.shooter = shooter;
    }

    /** Blocks per tick. */
    public BulletBuilder<T> speed(float speed) {
        this.speed = speed;
        return this;
    }

    /** Ticks before the bullet is gone. */
    public BulletBuilder<T> lifetime(int lifetime) {
        this.lifetime = lifetime;
        return this;
    }

    /** Standard deviation of the gaussian added to each axis of the look direction. */
    public BulletBuilder<T> spread(double x, double y, double z) {
        this.spreadX = x;
        this.spreadY = y;
        this.spreadZ = z;
        return this;
    }

    public BulletBuilder<T> damage(float damage) {
        this.damage = damage;
        return this;
    }

    public T spawn() {
        T bullet = type.create(level);
        bullet.setOwner(shooter);
        bullet.setPos(shooter.getEyePosition());
        // The gaussians are added to the unit look vector before normalizing, so spread only tilts
        // the direction: with spread 0.02 on x, a draw of 1.0 turns look (0, 0, 1) into (0.02, 0,
        // 1). Normalizing then keeps the speed exact, so speed 1.0 always moves 1 block per tick.
        Vec3 direction = shooter.getLookAngle().add(RANDOM.nextGaussian() * spreadX, RANDOM.nextGaussian() * spreadY, RANDOM.nextGaussian() * spreadZ);
        bullet.setDeltaMovement(direction.normalize().scale(speed));
        bullet.setDamage(damage);
        bullet.setLifetime(lifetime);
        level.addFreshEntity(bullet);
        return bullet;
    }
}
