// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.client.particle;

import net.minecraft.core.particles.ParticleOptions;

public interface ParticleProvider<T extends ParticleOptions> {
}
