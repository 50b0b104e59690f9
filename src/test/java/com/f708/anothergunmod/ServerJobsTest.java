/*
 * Drives each gun job along the path a player takes. Right clicks go through the server game mode,
 * and reloads go through the R key mapping or the reload packet. Time passes with tick. Afterwards
 * the tests read ammo components, reload and magazine flags, cooldowns, recorded packets,
 * entities, particles, explosions and advancements. Many assertions hang on exact tick counts
 * built from fireRate and reloadTime, so a change to either shifts them. The mob-attraction config
 * is a static value shared across tests; the one test that switches it off restores it in a
 * finally block.
 */
package com.f708.anothergunmod;

import com.f708.anothergunmod.data.ModDataAttachments;
import com.f708.anothergunmod.data.ModDataComponents;
import com.f708.anothergunmod.entity.BulletEntity;
import com.f708.anothergunmod.entity.FlameJetEntity;
import com.f708.anothergunmod.item.ModItems;
import com.f708.anothergunmod.item.custom.AbstractGunItem;
import com.f708.anothergunmod.item.custom.Magazine;
import com.f708.anothergunmod.network.packets.C2S_PacketSendReloadAction;
import com.f708.anothergunmod.network.packets.S2C_Recoil_Packet;
import com.f708.anothergunmod.network.packets.S2C_WeaponReloadEventPacket;
import com.f708.anothergunmod.network.packets.S2C_WeaponShootEventPacket;
import com.f708.anothergunmod.utils.ArmorUtils;
import com.f708.anothergunmod.utils.GunUtils;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static net.minecraft.world.InteractionResult.CONSUME;
import static net.minecraft.world.InteractionResult.PASS;
import static org.junit.jupiter.api.Assertions.*;

/** The server-side jobs of the guns, each run from the host's start-up as a player plays. */
class ServerJobsTest extends GameTest {
    /**
     * Runs once per listed id; each item must be an AbstractGunItem or the cast throws.
     */
    @ParameterizedTest
    @ValueSource(strings = {"revolver", "rifle", "shotgun", "auto_gun", "machine_gun"})
    void aGunFiresAtAMobInFront(String id) {
        AbstractGunItem gun = (AbstractGunItem) BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("anothergunmod", id));
        // Three rounds plus the magazine flag, which the auto-gun and machine-gun tests also set,
        // so every listed gun can fire.
        ItemStack stack = hold(MAIN_HAND, gun, 3);
        stack.set(ModDataComponents.MAGAZINEATTACHED, true);
        player.setShiftKeyDown(true);
        Zombie zombie = zombieAt(0, 0, 3);

        // One click and one release make exactly one shot, spawning bulletAmountPerShot bullets.
        assertEquals(CONSUME, rightClick(MAIN_HAND));
        player.releaseUsingItem();
        assertEquals(gun.bulletAmountPerShot(), level.getAllEntities().stream().filter(BulletEntity.class::isInstance).count());
        // The shot spends one round (3 to 2) and one point of durability.
        assertEquals(2, gun.getAmmo(stack));
        assertEquals(1, stack.getDamageValue());
        // A shot also puts the shield on cooldown, not just the gun.
        assertTrue(player.getCooldowns().isOnCooldown(Items.SHIELD));
        assertEquals(1, sent(player, S2C_Recoil_Packet.class).size());
        assertTrue(level.particles.stream().anyMatch(p -> p.options() == ParticleTypes.SMOKE));
        // The gun cooldown lasts exactly fireRate ticks. For a fire rate of 25 it is still on
        // after 24 ticks and off after 25.
        tick(gun.fireRate(stack) - 1);
        assertTrue(player.getCooldowns().isOnCooldown(gun));
        tick(1);
        assertFalse(player.getCooldowns().isOnCooldown(gun));
        // By now a bullet has hit: the zombie is below its full 20 health and the damage is
        // credited to the player.
        assertTrue(zombie.getHealth() < 20);
        assertSame(player, zombie.getLastDamageSource().getEntity());
        // Called directly with the client player and level on the same stack, it still spends a
        // round: 2 to 1.
        GunUtils.shoot(mc.player, mc.level, stack, MAIN_HAND);
        assertEquals(1, gun.getAmmo(stack));
    }

    @Test
    void aGunRefusesWhenEmptyReloadingOnCooldownOrWithTheOtherHandFull() {
        AbstractGunItem rifle = (AbstractGunItem) ModItems.RIFLE.get();
        // With zero rounds the click passes.
        ItemStack stack = hold(MAIN_HAND, rifle, 0);
        assertEquals(PASS, rightClick(MAIN_HAND));
        // Two rounds, but a shell in the other hand still makes the click pass.
        stack.set(ModDataComponents.BIG_BULLETS, 2);
        player.setItemInHand(OFF_HAND, new ItemStack(ModItems.SHELL.get()));
        assertEquals(PASS, rightClick(MAIN_HAND));
        player.setItemInHand(OFF_HAND, ItemStack.EMPTY);
        // A reloading flag on the stack also makes the click pass.
        rifle.setReloading(stack);
        assertEquals(PASS, rightClick(MAIN_HAND));
        rifle.removeReloading(stack);
        // With ammo, an empty off hand and no reload, it fires: 2 rounds to 1, durability 1.
        assertEquals(CONSUME, rightClick(MAIN_HAND));
        // use() itself refuses while the gun cools down, so no round nor durability is spent.
        assertEquals(PASS, stack.use(level, player, MAIN_HAND).getResult());
        assertEquals(1, rifle.getAmmo(stack));
        assertEquals(1, stack.getDamageValue());
    }

    @Test
    void holdingUseRepeatsAutomaticGunsButTheRevolverFiresOncePerClick() {
        AbstractGunItem machineGun = (AbstractGunItem) ModItems.MACHINEGUN.get();
        ItemStack stack = hold(MAIN_HAND, machineGun, 10);
        stack.set(ModDataComponents.MAGAZINEATTACHED, true);
        // Not released, the machine gun keeps firing. Over three fire-rate periods it spends 4 of
        // its 10 rounds: one at the click and one as each period ends.
        rightClick(MAIN_HAND);
        tick(3 * machineGun.fireRate(stack));
        assertEquals(6, machineGun.getAmmo(stack));
        // After release, three more periods fire nothing and it stays at 6.
        player.releaseUsingItem();
        tick(3 * machineGun.fireRate(stack));
        assertEquals(6, machineGun.getAmmo(stack));

        // The revolver has no magazine flag. Held for 40 ticks without release, it fires only the
        // click's shot: 6 to 5.
        ItemStack revolver = hold(MAIN_HAND, ModItems.REVOLVER.get(), 6);
        rightClick(MAIN_HAND);
        tick(40);
        assertEquals(5, revolver.getOrDefault(ModDataComponents.BULLETS, 0));
    }

    @Test
    void twoRevolversTakeTurnsAndAnEmptyOneGivesItsTurnAway() {
        // The main revolver has 1 round and the off-hand one has 2.
        ItemStack main = hold(MAIN_HAND, ModItems.REVOLVER.get(), 1);
        ItemStack off = hold(OFF_HAND, ModItems.REVOLVER.get(), 2);
        int fireRate = ((AbstractGunItem) ModItems.REVOLVER.get()).fireRate(main);
        // Each pair is {main, off} after a click. The first click spends main's only round (1 to
        // 0). The next two are made with MAIN_HAND but take the off-hand rounds, 2 to 1 to 0.
        int[][] expected = {{0, 2}, {0, 1}, {0, 0}};
        for (int[] rounds : expected) {
            assertEquals(CONSUME, rightClick(MAIN_HAND));
            assertEquals(rounds[0], main.getOrDefault(ModDataComponents.BULLETS, 0));
            assertEquals(rounds[1], off.getOrDefault(ModDataComponents.BULLETS, 0));
            // Waits out the cooldown so the next click is not refused.
            tick(fireRate);
        }
        // Reloading the full main revolver falls back to the other one.
        main.set(ModDataComponents.BULLETS, 6);
        // Four small bullets in slot 1, so a reload has ammo to take.
        give(1, ModItems.SMALLBULLET.get(), 4);
        // The same reload request the reload key leads to, sent from the client side.
        PacketDistributor.sendToServer(new C2S_PacketSendReloadAction(MAIN_HAND));
        assertFalse(main.getOrDefault(ModDataComponents.RELOADING, false));
        assertTrue(off.getOrDefault(ModDataComponents.RELOADING, false));
    }

    @Test
    void aShotDrawsMonstersWithin20BlocksAndEventsReachPlayersInRange() {
        Zombie near = zombieAt(0, 0, 10);
        Zombie far = zombieAt(0, 0, 30);
        // Extra players 20, 50 and 70 blocks along x, while the shooter stays at the origin.
        ServerPlayer at20 = playerAt(20), at50 = playerAt(50), at70 = playerAt(70);
        ItemStack revolver = hold(MAIN_HAND, ModItems.REVOLVER.get(), 3);
        rightClick(MAIN_HAND);

        // The zombie 10 blocks away gets one goal, at priority 3, that can start and keep running
        // at once.
        WrappedGoal goal = near.goalSelector.getAvailableGoals().iterator().next();
        assertEquals(3, goal.getPriority());
        assertTrue(goal.getGoal().canUse() && goal.getGoal().canContinueToUse());
        // The zombie at 30 blocks gets no goal.
        assertTrue(far.goalSelector.getAvailableGoals().isEmpty());
        // The shoot event reaches the player at 50 blocks but not the one at 70.
        assertEquals(1, sent(at50, S2C_WeaponShootEventPacket.class).size());
        assertEquals(0, sent(at70, S2C_WeaponShootEventPacket.class).size());
        tick(20);
        rightClick(MAIN_HAND);
        // A second shot after the wait does not stack a second goal.
        assertEquals(1, near.goalSelector.getAvailableGoals().size());

        // An empty revolver, one bullet, and 20 ticks before the reload request.
        revolver.set(ModDataComponents.BULLETS, 0);
        give(1, ModItems.SMALLBULLET.get(), 1);
        tick(20);
        PacketDistributor.sendToServer(new C2S_PacketSendReloadAction(MAIN_HAND));
        // The reload event reaches the player at 20 blocks but not the one at 50, who did get the
        // shoot event.
        assertEquals(1, sent(at20, S2C_WeaponReloadEventPacket.class).size());
        assertEquals(0, sent(at50, S2C_WeaponReloadEventPacket.class).size());

        // The config is static and read by later tests, so the finally block puts it back even
        // when an assertion fails.
        ModConfig.GUNS_ATTRACT_MOBS.set(false);
        try {
            tick(20);
            rightClick(MAIN_HAND);
            // The goal count is unchanged by a shot with the option off.
            assertEquals(1, near.goalSelector.getAvailableGoals().size());
        } finally {
            ModConfig.GUNS_ATTRACT_MOBS.set(true);
        }
    }

    /**
     * Places a second server player at (x, 0, 0); it is separate from the client's player.
     */
    private ServerPlayer playerAt(double x) {
        ServerPlayer other = server.placeNewPlayer(UUID.randomUUID());
        other.setPos(x, 0, 0);
        return other;
    }

    @Test
    void wornArmourRaisesRecoilAndLowersShotgunKnockbackUnlessTaggedIgnored() {
        ItemStack shotgun = hold(MAIN_HAND, ModItems.SHOTGUN.get(), 2);
        // Unarmoured, the shotgun pushes the shooter 0.7 back along z, against the +z view, and
        // one motion packet carries the push.
        rightClick(MAIN_HAND);
        S2C_Recoil_Packet bare = sent(player, S2C_Recoil_Packet.class).get(0);
        Vec3 bareKnockback = player.getDeltaMovement();
        assertEquals(-0.7, bareKnockback.z, 1e-6);
        assertEquals(1, sent(player, ClientboundSetEntityMotionPacket.class).size());

        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        // An iron chestplate (6) and helmet (2) give 8. Excluding the tagged pieces leaves 6, so
        // the helmet is the ignored one.
        assertEquals(8, ArmorUtils.getTotalArmor(player));
        assertEquals(6, ArmorUtils.getTotalArmorExcludingIgnored(player));
        // Motion is cleared so the next reading shows only the second shot's knockback.
        player.setDeltaMovement(Vec3.ZERO);
        tick(((AbstractGunItem) shotgun.getItem()).fireRate(shotgun));
        rightClick(MAIN_HAND);
        // Index 1 is the second recoil packet, the one from the armoured shot.
        S2C_Recoil_Packet armoured = sent(player, S2C_Recoil_Packet.class).get(1);
        // Armour raises both the recoil pitch and the maximum yaw sent to the client.
        assertTrue(armoured.pitch() > bare.pitch() && armoured.maxYaw() > bare.maxYaw());
        // Knockback is 0.7 times the armour multiplier. Since the result is greater than -0.7, the
        // push is weaker, so the multiplier is below 1.
        assertEquals(-0.7 * ArmorUtils.shotgunKnockbackMultiplier(player), player.getDeltaMovement().z, 1e-6);
        assertTrue(player.getDeltaMovement().z > bareKnockback.z);
    }

    /**
     * Looks an item up by the full namespaced id given in the CSV row.
     */
    private static Item item(String id) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
    }

    /**
     * Clicks the R mapping, then runs one tick in which the click takes effect.
     */
    private void pressReload() {
        KeyMapping.click(InputConstants.KEY_R);
        tick(1);
    }

    @ParameterizedTest
    @CsvSource({"anothergunmod:revolver,anothergunmod:small_bullet", "anothergunmod:rifle,anothergunmod:big_bullet", "anothergunmod:shotgun,anothergunmod:shell"})
    void theReloadKeyLoadsOneRoundWhenTheReloadTimeHasRun(String gunId, String ammoId) {
        AbstractGunItem gun = (AbstractGunItem) item(gunId);
        ItemStack stack = hold(MAIN_HAND, gun, 0);
        // Two matching rounds in slot 1.
        ItemStack ammo = give(1, item(ammoId), 2);
        pressReload();
        // Counting the tick inside pressReload, reloadTime - 1 ticks have passed here, with
        // nothing loaded and the gun still reloading. The next tick loads one round, takes one
        // from the stack (2 to 1) and clears the flag.
        tick(gun.reloadTime() - 2);
        assertEquals(0, gun.getAmmo(stack));
        assertTrue(gun.isReloading(stack));
        tick(1);
        assertEquals(1, gun.getAmmo(stack));
        assertEquals(1, ammo.getCount());
        assertFalse(gun.isReloading(stack));
    }

    @Test
    void aReloadIsIgnoredWhenFullTooSoonOrWithoutAmmoAndCancelledOutOfHand() {
        AbstractGunItem revolver = (AbstractGunItem) ModItems.REVOLVER.get();
        ItemStack stack = hold(MAIN_HAND, revolver, 6);
        ItemStack bullets = give(1, ModItems.SMALLBULLET.get(), 5);
        // A full revolver with 6 rounds ignores the key.
        pressReload();
        assertFalse(revolver.isReloading(stack));
        // At 5 rounds the first press is still ignored, and only the second starts a reload.
        stack.set(ModDataComponents.BULLETS, 5);
        pressReload();
        assertFalse(revolver.isReloading(stack));
        pressReload();
        assertTrue(revolver.isReloading(stack));

        // Moving the selection to slot 2 takes the revolver out of hand. Within a tick the reload
        // is cancelled, and no cooldown is left.
        player.getInventory().selected = 2;
        tick(1);
        assertFalse(revolver.isReloading(stack));
        assertFalse(player.getCooldowns().isOnCooldown(revolver));
        // Back in hand, a full reloadTime passes with the revolver still at 5 and the 5 bullets
        // untouched, so the cancelled reload does not resume.
        player.getInventory().selected = 0;
        tick(revolver.reloadTime());
        assertEquals(5, revolver.getAmmo(stack));
        assertEquals(5, bullets.getCount());

        // With no bullets left, a press starts nothing.
        bullets.setCount(0);
        pressReload();
        assertFalse(revolver.isReloading(stack));
    }

    @Test
    void reloadingSwapsTheFullestMagazineAndAHeldMagazineFillsFromSmallBullets() {
        AbstractGunItem autoGun = (AbstractGunItem) ModItems.AUTOGUN.get();
        ItemStack gun = hold(MAIN_HAND, autoGun, 0);
        // Magazines holding 10 and 25 rounds in slots 1 and 2.
        give(1, ModItems.MAGAZINE.get(), 1).set(ModDataComponents.BULLETS, 10);
        give(2, ModItems.MAGAZINE.get(), 1).set(ModDataComponents.BULLETS, 25);
        // The reload attaches the fuller magazine: the gun reads 25, and slot 2 is emptied.
        pressReload();
        tick(autoGun.reloadTime());
        assertTrue(autoGun.magazineAttached(gun));
        assertEquals(25, autoGun.getAmmo(gun));
        assertTrue(player.getInventory().getItem(2).isEmpty());

        // A spyglass fills slot 2, and one shot brings the gun to 24.
        player.getInventory().setItem(2, new ItemStack(Items.SPYGLASS));
        rightClick(MAIN_HAND);
        player.releaseUsingItem();
        tick(autoGun.fireRate(gun));
        // This reload detaches the magazine: the gun has none and 0 rounds, while the 24-round
        // magazine lands in slot 3, the first empty one.
        pressReload();
        tick(autoGun.reloadTime());
        assertFalse(autoGun.magazineAttached(gun));
        assertEquals(0, autoGun.getAmmo(gun));
        assertEquals(24, player.getInventory().getItem(3).getOrDefault(ModDataComponents.BULLETS, 0));

        // Slot 1, holding the 10-round magazine, becomes the main hand.
        player.getInventory().selected = 1;
        // Thirty-two small bullets across two stacks.
        give(5, ModItems.SMALLBULLET.get(), 16);
        give(6, ModItems.SMALLBULLET.get(), 16);
        // One press, with no waiting, fills the held magazine to CAPACITY and puts the magazine
        // item on cooldown.
        pressReload();
        ItemStack magazine = player.getMainHandItem();
        assertEquals(Magazine.CAPACITY, magazine.getOrDefault(ModDataComponents.BULLETS, 0));
        // Twelve of the 32 bullets are left, so 20 went in to take the magazine from 10 to
        // CAPACITY.
        assertEquals(12, player.getInventory().getItem(5).getCount() + player.getInventory().getItem(6).getCount());
        assertTrue(player.getCooldowns().isOnCooldown(magazine.getItem()));
    }

    @Test
    void theFlamethrowerRefuelsWithBlazeRodsAndSetsAMobOnFire() {
        AbstractGunItem flamethrower = (AbstractGunItem) ModItems.FLAMETHROWER.get();
        ItemStack gun = hold(MAIN_HAND, flamethrower, 0);
        // Two blaze rods in slot 1. After one tick the flamethrower reports a magazine attached,
        // which hold never set.
        ItemStack rods = give(1, Items.BLAZE_ROD, 2);
        tick(1);
        assertTrue(flamethrower.magazineAttached(gun));
        // A reload takes the fuel from 75 to 100 and uses one rod: 2 to 1.
        gun.set(ModDataComponents.RODS_AMMO, 75);
        pressReload();
        tick(flamethrower.reloadTime());
        assertEquals(100, flamethrower.getAmmo(gun));
        assertEquals(1, rods.getCount());
        // At 100 a further press starts no reload.
        pressReload();
        assertFalse(flamethrower.isReloading(gun));

        Zombie zombie = zombieAt(0, 0, 2.5);
        // One shot costs one unit of fuel (100 to 99) and clears the magazine flag.
        rightClick(MAIN_HAND);
        player.releaseUsingItem();
        assertEquals(99, flamethrower.getAmmo(gun));
        assertFalse(flamethrower.magazineAttached(gun));
        // Within 20 ticks the zombie 2.5 blocks ahead is burning and damaged by the inFire source,
        // and no flame jet entities remain.
        tick(20);
        assertTrue(zombie.isOnFire());
        assertTrue(zombie.getHealth() < 20);
        assertEquals("inFire", zombie.getLastDamageSource().getMsgId());
        assertTrue(level.getAllEntities().stream().noneMatch(FlameJetEntity.class::isInstance));
    }

    @Test
    void theFlamethrowerPushesBackUnderWaterOrSlowFallingAndBlowsUpWhenReloadedAfterFiring() {
        AbstractGunItem flamethrower = (AbstractGunItem) ModItems.FLAMETHROWER.get();
        ItemStack gun = hold(MAIN_HAND, flamethrower, 50);
        // Water at the player's eyes.
        player.setFluidAtEyes(Fluids.WATER.getFluidType());
        rightClick(MAIN_HAND);
        player.releaseUsingItem();
        // Under water the shot pushes the player 0.05 back along z, and flamethrowerfly is not
        // granted.
        assertEquals(-0.05, player.getDeltaMovement().z, 1e-6);
        assertFalse(advancementDone("flamethrowerfly"));

        player.setFluidAtEyes(null);
        player.setDeltaMovement(Vec3.ZERO);
        // Out of water, with slow falling and motion cleared, the next shot pushes 0.04 and grants
        // the advancement.
        player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 100));
        tick(flamethrower.fireRate(gun));
        rightClick(MAIN_HAND);
        player.releaseUsingItem();
        assertEquals(-0.04, player.getDeltaMovement().z, 1e-6);
        assertTrue(advancementDone("flamethrowerfly"));

        give(1, Items.BLAZE_ROD, 1);
        tick(flamethrower.fireRate(gun));
        // Reloading with a rod after firing causes one explosion and grants flamethrowerblow. The
        // fuel ends at 28, which is 20 below the 48 left after the two shots.
        pressReload();
        assertEquals(1, level.explosions.size());
        assertEquals(28, flamethrower.getAmmo(gun));
        assertTrue(advancementDone("flamethrowerblow"));
        // Counting the tick in pressReload, the flamethrower is still on cooldown after 119 ticks
        // and free after 120.
        tick(118);
        assertTrue(player.getCooldowns().isOnCooldown(flamethrower));
        tick(1);
        assertFalse(player.getCooldowns().isOnCooldown(flamethrower));
    }

    /**
     * Looks the advancement up by path under the mod namespace and reports whether the shooter's
     * progress on it is done.
     */
    private boolean advancementDone(String name) {
        var advancement = server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("anothergunmod", name));
        return player.getAdvancements().getOrStartProgress(advancement).isDone();
    }

    @Test
    void aScopedRifleZoomsLikeASpyglassOnlyWhileSneakingFreeAndNotReloading() {
        AbstractGunItem rifle = (AbstractGunItem) ModItems.RIFLE.get();
        ItemStack gun = hold(MAIN_HAND, rifle, 1);
        gun.set(ModDataComponents.SPYGLASS_ATTACHED, true);
        // Sneaking with a spyglass-fitted rifle scopes.
        player.setShiftKeyDown(true);
        assertScoping(true);
        player.setShiftKeyDown(false);
        assertScoping(false);
        player.setShiftKeyDown(true);
        // Any item in the off hand stops scoping.
        player.setItemInHand(OFF_HAND, new ItemStack(ModItems.SHELL.get()));
        assertScoping(false);
        player.setItemInHand(OFF_HAND, ItemStack.EMPTY);
        assertScoping(true);
        // With a big bullet available, the R click starts a reload, which also stops scoping.
        give(1, ModItems.BIGBULLET.get(), 1);
        KeyMapping.click(InputConstants.KEY_R);
        assertScoping(false);

        // The crafting remainder is a copy with the spyglass off and its round kept. The held gun
        // keeps its spyglass, and the remainder yields no remainder of its own.
        assertTrue(rifle.hasCraftingRemainingItem(gun));
        ItemStack remainder = rifle.getCraftingRemainingItem(gun);
        assertFalse(remainder.getOrDefault(ModDataComponents.SPYGLASS_ATTACHED, true));
        assertEquals(1, rifle.getAmmo(remainder));
        assertTrue(gun.getOrDefault(ModDataComponents.SPYGLASS_ATTACHED, false));
        assertFalse(rifle.hasCraftingRemainingItem(remainder));
        // Once the reload has run, scoping resumes; an empty main hand ends it.
        tick(rifle.reloadTime());
        assertScoping(true);
        player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        assertScoping(false);
    }

    /**
     * Ticks once first, so the change has reached both sides. It then checks the server
     * attachment, the client player's copy and the field of view: 0.1 while scoping and 1.0
     * otherwise.
     */
    private void assertScoping(boolean scoping) {
        tick(1);
        assertEquals(scoping, player.getData(ModDataAttachments.SCOPING.get()));
        assertEquals(scoping, mc.player.getData(ModDataAttachments.SCOPING.get()));
        assertEquals(scoping ? 0.1F : 1.0F, mc.player.getFieldOfViewModifier());
    }

    @Test
    void theTooltipHintsAtTheSpyglassOnABareRifleThenListsItsStats() {
        ItemStack rifle = new ItemStack(ModItems.RIFLE.get());
        List<String> lines = tooltip(rifle);
        // The lines are raw translation keys with values appended. A bare rifle shows the spyglass
        // hint, a blank line, the main-hand heading, then damage 16.0, fire rate 25 and recoil
        // 8.0.
        assertEquals(List.of("tooltip.anothergunmod.spyglass", "", "item.modifiers.mainhand", " tooltip.anothergunmod.damage 16.0",
                " tooltip.anothergunmod.firerate 25", " tooltip.anothergunmod.recoil 8.0"), lines);
        rifle.set(ModDataComponents.SPYGLASS_ATTACHED, true);
        assertEquals(lines.subList(1, 6), tooltip(rifle));
        // A revolver shows the same number of lines as the fitted rifle.
        assertEquals(lines.subList(1, 6).size(), tooltip(new ItemStack(ModItems.REVOLVER.get())).size());
    }

    /**
     * Uses the empty tooltip context and the normal flag, and turns each line into its plain
     * string.
     */
    private static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }
}
