// Minecraft stand-in.
package net.minecraft.world.phys;

/** A hit on a block; with no terrain here, only misses are made. */
public class BlockHitResult extends HitResult {
    private final boolean miss;

    private BlockHitResult(Vec3 location, boolean miss) {
        super(location);
        this.miss = miss;
    }

    public static BlockHitResult miss(Vec3 location) { return new BlockHitResult(location, true); }

    @Override
    public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
}
