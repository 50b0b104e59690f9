// Minecraft stand-in.
package net.minecraft.core.particles;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class ParticleTypes {
    public static final SimpleParticleType FLAME = register("flame");
    public static final SimpleParticleType SMOKE = register("smoke");
    public static final SimpleParticleType BUBBLE = register("bubble");

    private static SimpleParticleType register(String name) {
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace(name), new SimpleParticleType(false));
    }
}
