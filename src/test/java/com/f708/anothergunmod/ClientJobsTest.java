/*
 * Client-side tests built on GameTest's mc, player and inventory helpers. They check that synced
 * shoot and reload events start and end animations and draw flame or bubble particles, and that a
 * rifle shot tilts the view. They also check that R reloads an off-hand revolver, that the render
 * hooks move guns and arms in every animation, and that renderers and the flame particle provider
 * are registered.
 */
package com.f708.anothergunmod;

import com.f708.anothergunmod.client.animation.WeaponAnimationHandler;
import com.f708.anothergunmod.client.animation.WeaponRenderContext;
import com.f708.anothergunmod.client.animation.body.BodyAnimationContext;
import com.f708.anothergunmod.client.animation.body.BodyAnimationHandler;
import com.f708.anothergunmod.core.WeaponAnimationEnums.AnimationType;
import com.f708.anothergunmod.core.WeaponAnimationEnums.WeaponType;
import com.f708.anothergunmod.core.WeaponAnimationManager;
import com.f708.anothergunmod.core.events.WeaponReloadEvent;
import com.f708.anothergunmod.core.events.WeaponShootEvent;
import com.f708.anothergunmod.data.ModDataAttachments;
import com.f708.anothergunmod.data.ModDataComponents;
import com.f708.anothergunmod.entity.ModEntities;
import com.f708.anothergunmod.item.ModItems;
import com.f708.anothergunmod.item.custom.AbstractGunItem;
import com.f708.anothergunmod.particle.ModParticleTypes;
import com.f708.anothergunmod.utils.WeaponEventSynchronizer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.particle.FlameParticle;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluids;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

class ClientJobsTest extends GameTest {
    @Test
    void eventPacketsStartTheAnimationOnTheClientAndAShotFlameIsDrawn() {
        WeaponEventSynchronizer.syncShootEvent(new WeaponShootEvent(player, WeaponType.RIFLE, OFF_HAND), 64);
        var shoot = WeaponAnimationManager.getAnimation(mc.player, OFF_HAND);
        assertEquals(List.of(WeaponType.RIFLE, AnimationType.SHOOT, 1250), List.of(shoot.weaponType, shoot.animationType, shoot.animationDurationMs));
        // The multiplier is raised only for this sync and restored in finally, so a failure cannot
        // leak 2.0 into later tests; the reload then lasts 1400 ms.
        ModConfig.SHOTGUN_RELOAD_TIME_MULTIPLIER.set(2.0);
        try {
            WeaponEventSynchronizer.syncReloadEvent(new WeaponReloadEvent(player, WeaponType.SHOTGUN, MAIN_HAND), 32);
        } finally {
            ModConfig.SHOTGUN_RELOAD_TIME_MULTIPLIER.set(1.0);
        }
        var reload = WeaponAnimationManager.getAnimation(mc.player, MAIN_HAND);
        assertEquals(List.of(WeaponType.SHOTGUN, AnimationType.RELOAD, 1400), List.of(reload.weaponType, reload.animationType, reload.animationDurationMs));
        // Backdating the start by the full 1400 ms makes the animation finished, so the next
        // client tick must remove it.
        reload.startTimeMs -= 1400;
        mc.tick();
        assertNull(WeaponAnimationManager.getAnimation(mc.player, MAIN_HAND));

        WeaponEventSynchronizer.syncShootEvent(new WeaponShootEvent(player, WeaponType.FLAMETHROWER, MAIN_HAND), 64);
        // Particles are kept in spawn order: the first flame shot gives a FLAME_PUFF, and the shot
        // after water reaches the eyes gives a BUBBLE at index 1.
        assertSame(ModParticleTypes.FLAME_PUFF.get(), mc.level.particles.get(0).options());
        mc.player.setFluidAtEyes(Fluids.WATER.getFluidType());
        WeaponEventSynchronizer.syncShootEvent(new WeaponShootEvent(player, WeaponType.FLAMETHROWER, MAIN_HAND), 64);
        assertSame(ParticleTypes.BUBBLE, mc.level.particles.get(1).options());
    }

    @Test
    void recoilKicksTheViewUpOverItsTicksAndSidewaysWithinItsYaw() {
        hold(MAIN_HAND, ModItems.RIFLE.get(), 1);
        rightClick(MAIN_HAND);
        mc.tick();
        // X rotation goes negative as the view tilts up: 4 degrees after the first tick and 8
        // after the third, so the kick is spread over ticks. Yaw stays within 2 degrees either
        // side.
        assertEquals(-4.0F, mc.player.getXRot(), 1e-4);
        mc.tick();
        mc.tick();
        assertEquals(-8.0F, mc.player.getXRot(), 1e-4);
        assertTrue(Math.abs(mc.player.getYRot()) <= 2.0F);
    }

    @Test
    void theReloadKeyIsRegisteredAndReloadsTheOffHandWhenTheMainHandHoldsNoGun() throws Exception {
        // The mod's key mapping must sit at index 0, bound to R, with its name and category both
        // present in the English lang file.
        KeyMapping key = mc.keyMappings.get(0);
        assertEquals(InputConstants.KEY_R, key.getKeyCode());
        try (var lang = new InputStreamReader(getClass().getResourceAsStream("/assets/anothergunmod/lang/en_us.json"))) {
            JsonObject names = JsonParser.parseReader(lang).getAsJsonObject();
            assertTrue(names.has(key.getName()) && names.has(key.getCategory()));
        }
        // The main hand holds no gun, and a shell comes before the small bullet in the inventory.
        // Pressing R must still start the off-hand revolver's reload, seen one tick later as
        // RELOADING on its stack.
        give(0, ModItems.SHELL.get(), 1);
        ItemStack revolver = hold(OFF_HAND, ModItems.REVOLVER.get(), 0);
        give(1, ModItems.SMALLBULLET.get(), 1);
        KeyMapping.click(InputConstants.KEY_R);
        tick(1);
        assertTrue(revolver.getOrDefault(ModDataComponents.RELOADING, false));
    }

    @Test
    void renderHooksMoveEachGunAndTheArmsDuringItsAnimations() throws Exception {
        // Both mixins must be listed in the mixin config, and that config must be named in
        // neoforge.mods.toml, or the hooks are never applied.
        String mixins = new String(getClass().getResourceAsStream("/anothergunmod.mixins.json").readAllBytes());
        assertTrue(mixins.contains("\"ItemInHandRendererMixin\"") && mixins.contains("\"HumanoidModelMixin\""));
        assertTrue(new String(getClass().getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes()).contains("config = \"anothergunmod.mixins.json\""));
        Player client = mc.player;
        // GUI rendering must not animate, so the gun keeps its normal pose there.
        assertFalse(new WeaponRenderContext(client, (AbstractGunItem) ModItems.RIFLE.get(), ItemDisplayContext.GUI, false).shouldAnimate());
        for (var gun : List.of(ModItems.REVOLVER, ModItems.RIFLE, ModItems.SHOTGUN, ModItems.AUTOGUN, ModItems.MACHINEGUN, ModItems.FLAMETHROWER)) {
            AbstractGunItem item = (AbstractGunItem) gun.get();
            hold(MAIN_HAND, item, 1);
            WeaponRenderContext context = new WeaponRenderContext(client, item, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, false);
            Matrix4f rest = pose(context);
            float restArm = arm(client);
            // At rest, each gun already has a non-identity transform and a nonzero arm sum. Each
            // animation, sampled 400 ms into its 1000, must move both away from rest.
            assertNotEquals(new Matrix4f(), rest, item.weaponType().name());
            assertNotEquals(0.0F, restArm, item.weaponType().name());
            for (AnimationType animation : AnimationType.values()) {
                WeaponAnimationManager.startAnimation(client, item.weaponType(), animation, 1000, MAIN_HAND);
                WeaponAnimationManager.getAnimation(client, MAIN_HAND).startTimeMs -= 400;
                assertNotEquals(rest, pose(context), item.weaponType() + " " + animation);
                assertNotEquals(restArm, arm(client), item.weaponType() + " " + animation);
            }
            // Clears the animations so the next gun starts at rest.
            WeaponAnimationManager.stopAll(client);
        }
    }

    /**
     * Runs the gun transform on a fresh PoseStack and returns its top matrix. It first asserts
     * shouldAnimate, since the mixin calls the handler only then.
     */
    private static Matrix4f pose(WeaponRenderContext context) {
        PoseStack poseStack = new PoseStack();
        assertTrue(context.shouldAnimate());
        WeaponAnimationHandler.handle(poseStack, context);
        return poseStack.last().pose();
    }

    /** The arms as the model mixin leaves them, summed up. */
    private static float arm(Player player) {
        HumanoidModel<Player> model = new HumanoidModel<>();
        // Fixed head yaw 10 and pitch 20 with no limb swing, so differences come only from the gun
        // state.
        model.setupAnim(player, 0, 0, 0, 10, 20);
        BodyAnimationHandler.handle(new BodyAnimationContext(player, model));
        // The distinct weights make it unlikely that changes on two axes cancel out in the sum.
        return model.rightArm.xRot + model.rightArm.yRot * 3 + model.rightArm.zRot * 7 + model.leftArm.xRot * 11 + model.leftArm.yRot * 13 + model.leftArm.zRot * 17;
    }

    @Test
    void theClientRegistersNoopRenderersAndTheFlameParticleProvider() {
        for (var type : List.of(ModEntities.BULLET.get(), ModEntities.FLAME_JET.get())) {
            // Both entities draw nothing; each NoopRenderer provider is called here with a null
            // context.
            assertInstanceOf(NoopRenderer.class, Objects.requireNonNull(EntityRenderers.PROVIDERS.get(type)).create(null));
        }
        var provider = (FlameParticle.Provider) mc.particleEngine.providers.get(ModParticleTypes.FLAME_PUFF.get());
        // FLAME_PUFF reuses vanilla's FlameParticle provider with the minecraft:flame sprite set.
        assertEquals(List.of(ResourceLocation.withDefaultNamespace("flame")), provider.sprite.textures());
    }
}
