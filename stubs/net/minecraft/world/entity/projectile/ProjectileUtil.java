// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    /** The first entity the projectile's next move passes through; with no terrain, no block stops it. */
    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
        Vec3 from = projectile.position(), to = from.add(projectile.getDeltaMovement());
        HitResult nearest = BlockHitResult.miss(to);
        double best = Double.MAX_VALUE;
        for (Entity entity : projectile.level().getEntities(projectile, projectile.getBoundingBox().expandTowards(projectile.getDeltaMovement()).inflate(1.0), filter)) {
            var hit = entity.getBoundingBox().inflate(0.3).clip(from, to);
            if (hit.isPresent() && from.distanceToSqr(hit.get()) < best) {
                best = from.distanceToSqr(hit.get());
                nearest = new EntityHitResult(entity, hit.get());
            }
        }
        return nearest;
    }
}
