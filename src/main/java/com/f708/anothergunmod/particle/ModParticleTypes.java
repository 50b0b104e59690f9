/*
 * Registers the flame puff particle type in the anothergunmod namespace through a deferred
 * register, which register() attaches to the mod event bus. The false argument leaves the particle
 * under the client's normal particle limit.
 */
package com.f708.anothergunmod.particle;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticleTypes {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(Registries.PARTICLE_TYPE, "anothergunmod");

    /** The flamethrower's flame, drawn on the client as vanilla's flame. */
    public static final Supplier<SimpleParticleType> FLAME_PUFF = PARTICLE_TYPES.register("flame_puff", () -> new SimpleParticleType(false));

    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
