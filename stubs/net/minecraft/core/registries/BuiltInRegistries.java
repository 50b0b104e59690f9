// Minecraft stand-in.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.registries.*;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new MappedRegistry<>(Registries.ITEM);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new MappedRegistry<>(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new MappedRegistry<>(Registries.ENTITY_TYPE);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = new MappedRegistry<>(Registries.PARTICLE_TYPE);

    /** Every registry in the order the loader fires RegisterEvent for it. */
    public static List<Registry<?>> all() { return List.of(DATA_COMPONENT_TYPE, ITEM, ENTITY_TYPE, PARTICLE_TYPE, NeoForgeRegistries.ATTACHMENT_TYPES); }
}
