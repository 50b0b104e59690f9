// Minecraft stand-in.
package net.minecraft.world.level;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

/** An explosion as the level records it; there are no blocks here to break. */
public record Explosion(Entity source, Vec3 center, float radius, boolean fire, Level.ExplosionInteraction interaction) {}
