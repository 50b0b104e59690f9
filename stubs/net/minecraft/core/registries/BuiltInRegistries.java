// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new MappedRegistry<>(Registries.ITEM);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new MappedRegistry<>(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new MappedRegistry<>(Registries.ENTITY_TYPE);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = new MappedRegistry<>(Registries.PARTICLE_TYPE);

    /** Every registry in the order the loader fires RegisterEvent for it. */
    public static List<Registry<?>> all() { return List.of(DATA_COMPONENT_TYPE, ITEM, ENTITY_TYPE, PARTICLE_TYPE, NeoForgeRegistries.ATTACHMENT_TYPES); }
}
