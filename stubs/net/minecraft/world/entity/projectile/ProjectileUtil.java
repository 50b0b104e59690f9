// Minecraft stand-in.
package net.minecraft.world.entity.projectile;

import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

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
