// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.client.particle;

import net.minecraft.core.particles.SimpleParticleType;

public class FlameParticle {
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        public final SpriteSet sprite;

        public Provider(SpriteSet sprite) { this.sprite = sprite; }
    }
}
