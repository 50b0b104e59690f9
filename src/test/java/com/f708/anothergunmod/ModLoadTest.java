/*
 * Checks in one test what start-up in boot leaves behind. It counts the item and data-component
 * registrations and checks that each entry resolves to the same instance in the built-in registry.
 * It checks the registered names of the scoping attachment, the two entities and the particle
 * type. It then checks the mod's COMMON config with mob attraction on, the direction of five
 * network payloads, and that the first loaded mod is AnotherGunMod. Last, it posts a shoot event
 * straight on the game bus and checks that both the client animation and the zombie noise listener
 * react.
 */
package com.f708.anothergunmod;

import com.f708.anothergunmod.core.WeaponAnimationEnums;
import com.f708.anothergunmod.core.WeaponAnimationManager;
import com.f708.anothergunmod.core.events.WeaponShootEvent;
import com.f708.anothergunmod.data.ModDataAttachments;
import com.f708.anothergunmod.data.ModDataComponents;
import com.f708.anothergunmod.entity.ModEntities;
import com.f708.anothergunmod.item.ModItems;
import com.f708.anothergunmod.particle.ModParticleTypes;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ModLoadTest extends GameTest {
    @Test
    void theModRegistersEverythingAtStartUp() {
        // Exactly twelve item entries, so adding or removing an item means changing this count.
        assertEquals(12, ModItems.ITEMS.getEntries().size());
        // assertSame, not equals: the deferred entry must hand back the very instance the registry
        // holds under its id.
        ModItems.ITEMS.getEntries().forEach(item -> assertSame(item.get(), BuiltInRegistries.ITEM.get(item.getId())));
        assertEquals(7, ModDataComponents.DATA_COMPONENTS.getEntries().size());
        ModDataComponents.DATA_COMPONENTS.getEntries().forEach(type -> assertSame(type.get(), BuiltInRegistries.DATA_COMPONENT_TYPE.get(type.getId())));
        assertEquals(ResourceLocation.parse("anothergunmod:scoping"), NeoForgeRegistries.ATTACHMENT_TYPES.getKey(ModDataAttachments.SCOPING.get()));
        assertEquals(ResourceLocation.parse("anothergunmod:bullet"), BuiltInRegistries.ENTITY_TYPE.getKey(ModEntities.BULLET.get()));
        assertEquals(ResourceLocation.parse("anothergunmod:flame_jet"), BuiltInRegistries.ENTITY_TYPE.getKey(ModEntities.FLAME_JET.get()));
        assertEquals(ResourceLocation.parse("anothergunmod:flame_puff"), BuiltInRegistries.PARTICLE_TYPE.getKey(ModParticleTypes.FLAME_PUFF.get()));
        // Relies on the mod's common config being the first config on the container.
        assertSame(ModConfig.SPEC, ModLoader.getContainer().configs.get(0).spec());
        assertEquals(net.neoforged.fml.config.ModConfig.Type.COMMON, ModLoader.getContainer().configs.get(0).type());
        // This is the default that ServerJobsTest turns off, only inside a try/finally that turns
        // it back on.
        assertTrue(ModConfig.GUNS_ATTRACT_MOBS.get());
        // Only the reload request goes client to server; the shoot, reload, scoping and recoil
        // payloads go to clients. The id doubles as the assertion message, so a failure names the
        // payload.
        Map.of("reload_packet", PacketFlow.SERVERBOUND, "weapon_shoot_event", PacketFlow.CLIENTBOUND, "weapon_reload_event", PacketFlow.CLIENTBOUND,
                "scoping_data", PacketFlow.CLIENTBOUND, "recoil", PacketFlow.CLIENTBOUND).forEach((id, flow) ->
                assertEquals(flow, PayloadRegistrar.PAYLOADS.get(ResourceLocation.fromNamespaceAndPath("anothergunmod", id)).flow(), id));
        // The mod is expected to be the first entry in the loaded mod list.
        assertInstanceOf(AnotherGunMod.class, ModLoader.getMods().get(0));

        // The game-bus subscribers answer a posted shoot event: the client animation and the noise.
        Zombie zombie = zombieAt(0, 0, 10);
        // Posted directly, without firing a gun, so only the subscribers are tested and no round
        // or cooldown is involved.
        NeoForge.EVENT_BUS.post(new WeaponShootEvent(player, WeaponAnimationEnums.WeaponType.RIFLE, InteractionHand.MAIN_HAND));
        // The animation manager now holds a RIFLE animation for this player's main hand.
        assertEquals(WeaponAnimationEnums.WeaponType.RIFLE, WeaponAnimationManager.getAnimation(player, InteractionHand.MAIN_HAND).weaponType);
        // One goal is added to the zombie ten blocks ahead, which is inside the 20-block range
        // that ServerJobsTest checks.
        assertEquals(1, zombie.goalSelector.getAvailableGoals().size());
    }
}
