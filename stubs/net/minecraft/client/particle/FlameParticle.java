// Minecraft stand-in.
package net.minecraft.client.particle;

import net.minecraft.core.particles.*;

public class FlameParticle {
    /**
     * Stores the sprites but makes no particles.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        public final SpriteSet sprite;

        public Provider(SpriteSet sprite) { this.sprite = sprite; }
    }
}
