// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    public DamageSource mobProjectile(Entity projectile, LivingEntity owner) { return new DamageSource("mob", projectile, owner); }
    public DamageSource inFire() { return new DamageSource("inFire", null, null); }
}
