/*
 * Registers the bullet and flame jet entity types through a deferred register in the anothergunmod
 * namespace. The suppliers yield their types only after register() has attached the register to
 * the mod event bus and registration has run.
 */
package com.f708.anothergunmod.entity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "anothergunmod");

    /**
     * Both are MISC with cubic hitboxes: 0.1 for bullets and 0.3 for flame jets.
     */
    public static final Supplier<EntityType<BulletEntity>> BULLET = ENTITY_TYPES.register("bullet",
            () -> EntityType.Builder.<BulletEntity>of(BulletEntity::new, MobCategory.MISC).sized(0.1F, 0.1F).build("bullet"));
    public static final Supplier<EntityType<FlameJetEntity>> FLAME_JET = ENTITY_TYPES.register("flame_jet",
            () -> EntityType.Builder.<FlameJetEntity>of(FlameJetEntity::new, MobCategory.MISC).sized(0.3F, 0.3F).build("flame_jet"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
