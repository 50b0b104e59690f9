// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** An explosion as the level records it; there are no blocks here to break. */
public record Explosion(Entity source, Vec3 center, float radius, boolean fire, Level.ExplosionInteraction interaction) {}
