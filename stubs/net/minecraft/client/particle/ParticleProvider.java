// Minecraft stand-in.
package net.minecraft.client.particle;

import net.minecraft.core.particles.*;

/**
 * No createParticle method here, unlike Minecraft's interface.
 */
public interface ParticleProvider<T extends ParticleOptions> {
}
