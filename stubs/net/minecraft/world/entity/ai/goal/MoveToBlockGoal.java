// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

/** Picks the nearest block around the mob that isValidTarget accepts; there is no path finding here. */
public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    protected BlockPos blockPos = BlockPos.ZERO;
    private final int searchRange;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange) {
        this.mob = mob;
        this.searchRange = searchRange;
    }

    protected abstract boolean isValidTarget(LevelReader level, BlockPos pos);

    @Override
    public boolean canUse() {
        // Searches on every call, without the delay Minecraft waits between searches.
        BlockPos origin = mob.blockPosition();
        BlockPos nearest = null;
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -searchRange; dx <= searchRange; dx++) {
                for (int dz = -searchRange; dz <= searchRange; dz++) {
                    BlockPos pos = origin.offset(dx, dy, dz);
                    if ((nearest == null || pos.distSqr(origin) < nearest.distSqr(origin)) && isValidTarget(mob.level(), pos)) nearest = pos;
                }
            }
        }
        if (nearest != null) blockPos = nearest;
        return nearest != null;
    }

    @Override
    public boolean canContinueToUse() { return isValidTarget(mob.level(), blockPos); }
}
