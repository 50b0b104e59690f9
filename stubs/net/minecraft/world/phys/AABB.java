// Minecraft stand-in.
package net.minecraft.world.phys;

import java.util.*;

public class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }

    public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }

    public AABB expandTowards(Vec3 v) {
        return new AABB(minX + Math.min(0, v.x), minY + Math.min(0, v.y), minZ + Math.min(0, v.z),
                maxX + Math.max(0, v.x), maxY + Math.max(0, v.y), maxZ + Math.max(0, v.z));
    }

    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /** Where the segment from..to first enters this box (slab method). */
    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        double[] lo = {minX, minY, minZ}, hi = {maxX, maxY, maxZ};
        double[] start = {from.x, from.y, from.z}, delta = {to.x - from.x, to.y - from.y, to.z - from.z};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(delta[i]) < 1.0E-9) {
                if (start[i] < lo[i] || start[i] > hi[i]) return Optional.empty();
                continue;
            }
            double t1 = (lo[i] - start[i]) / delta[i], t2 = (hi[i] - start[i]) / delta[i];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        // A segment that starts inside the box gives its start point here, since enter stays 0;
        // Minecraft's clip finds no entering face there and returns empty.
        return enter <= exit ? Optional.of(from.add(to.subtract(from).scale(enter))) : Optional.empty();
    }
}
