// Minecraft stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSources {
    public DamageSource mobProjectile(Entity projectile, LivingEntity owner) { return new DamageSource("mob", projectile, owner); }
    public DamageSource inFire() { return new DamageSource("inFire", null, null); }
}
