/*
 * Runs gun firing and reloading for players. shoot picks a branch by weapon type, spawns bullets
 * or flame jets, spends ammo, starts the item cooldown and triggers recoil and muzzle smoke;
 * reload checks preconditions and only starts the reload cooldown and flag, except for the
 * flamethrower blow-up. Item cooldowns link the two, since reload refuses to start while one is
 * running. Recoil, yaw spread and knockback are scaled by worn armour through ArmorUtils. The
 * remaining helpers search the inventory for ammo and magazines and send motion and particle
 * updates.
 */
package com.f708.anothergunmod.utils;

import com.f708.anothergunmod.core.WeaponAnimationEnums;
import com.f708.anothergunmod.data.ModDataComponents;
import com.f708.anothergunmod.entity.BulletBuilder;
import com.f708.anothergunmod.entity.FlameJetEntity;
import com.f708.anothergunmod.entity.ModEntities;
import com.f708.anothergunmod.item.ModItems;
import com.f708.anothergunmod.item.custom.AbstractGunItem;
import com.f708.anothergunmod.network.packets.S2C_Recoil_Packet;
import com.f708.anothergunmod.particle.ModParticleTypes;
import com.f708.anothergunmod.particle.flame.FlameJetParams;

import java.util.Comparator;
import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class GunUtils {
    static Random random = new Random();
    /**
     * Fires one shot of the gun in the given hand. Each branch checks canShoot first (the revolver
     * lets creative players skip it), and the cooldown is added after decreaseAmmo, with fireRate
     * read from the updated stack.
     */
    public static void shoot(Player player, Level level, ItemStack gun, InteractionHand hand) {
        if (!(gun.getItem() instanceof AbstractGunItem abstractGunItem)) return;
        // check dual wielding restriction
        if(!(abstractGunItem.weaponType() == WeaponAnimationEnums.WeaponType.REVOLVER)) {
            boolean isMainHandGun = player.getMainHandItem().getItem() instanceof AbstractGunItem;
            boolean isOffHandGun = player.getOffhandItem().getItem() instanceof AbstractGunItem;
            if (isMainHandGun && isOffHandGun) return;
        }
        // spread depends on the player's movement state
        // Modifiers stack. Crouching brings the base 0.02 to zero, while sprinting during fall
        // flying gives 0.02 + 0.04 + 0.01 = 0.07.
        double basicSpread = 0.02;
        // Crouching subtracts only the base 0.02, so any other modifier that applies still counts.
        if(player.isCrouching()) basicSpread -= 0.02;
        if(player.isSwimming()) basicSpread += 0.01;
        if(player.isFallFlying()) basicSpread += 0.04;
        if(player.isSprinting()) basicSpread += 0.01;
        switch (abstractGunItem.weaponType()) {
            case WeaponAnimationEnums.WeaponType.REVOLVER -> {
                // For the revolver, creative players fire even when canShoot is false; break
                // leaves only the switch, so nothing else runs.
                if(!abstractGunItem.canShoot(gun,player) && !player.isCreative()) break;
                // Revolver, autogun and machine gun bullets use speed 4 and lifetime 100; the
                // rifle doubles the lifetime to 200 and the shotgun cuts it to 5.
                new BulletBuilder<>(ModEntities.BULLET.get(), level, player)
                        .speed(4).lifetime(100).spread(basicSpread,basicSpread,basicSpread).damage(abstractGunItem.rangedDamage())
                        .spawn();
                abstractGunItem.decreaseAmmo(gun);
                player.getCooldowns().addCooldown(gun.getItem(), abstractGunItem.fireRate(gun));
                triggerRecoil(player,gun);
                // Smoke is sent only when running on a ServerLevel, whose sendParticles relays it
                // to clients.
                if(level instanceof ServerLevel sl) {
                    sendMuzzleSmokeParticles(sl, player, hand);
                }
            }
            case WeaponAnimationEnums.WeaponType.RIFLE ->{
                if(abstractGunItem.canShoot(gun,player)){
                    new BulletBuilder<>(ModEntities.BULLET.get(), level, player)
                            .speed(4).lifetime(200).spread(basicSpread,basicSpread,basicSpread).damage(abstractGunItem.rangedDamage())
                            .spawn();
                    abstractGunItem.decreaseAmmo(gun);
                    player.getCooldowns().addCooldown(gun.getItem(), abstractGunItem.fireRate(gun));
                    triggerRecoil(player,gun);
                    if(level instanceof ServerLevel sl) sendMuzzleSmokeParticles(sl,player,hand);
                }
            }
            case WeaponAnimationEnums.WeaponType.SHOTGUN ->{
                if(abstractGunItem.canShoot(gun,player)){
                    // One bullet per pellet, bulletAmountPerShot in all, each with a fixed 0.12
                    // spread that ignores the movement spread; ammo still drops by a single
                    // decreaseAmmo call per shot.
                    for(int i = 0;i<abstractGunItem.bulletAmountPerShot();i++){
                        new BulletBuilder<>(ModEntities.BULLET.get(), level, player)
                                .speed(4).lifetime(5).spread(0.12,0.12,0.12).damage(abstractGunItem.rangedDamage())
                                .spawn();
                    }
                    abstractGunItem.decreaseAmmo(gun);
                    // The shotgun is the only bullet weapon that also pushes the shooter back.
                    applyShotGunKnockBack(player);
                    player.getCooldowns().addCooldown(gun.getItem(), abstractGunItem.fireRate(gun));
                    triggerRecoil(player,gun);
                    if(level instanceof ServerLevel sl) sendMuzzleSmokeParticles(sl,player,hand);
                }
            }
            case WeaponAnimationEnums.WeaponType.AUTOGUN ->{
                if(abstractGunItem.canShoot(gun,player)){
                    // The autogun widens the movement spread by 0.01 and the machine gun by 0.03,
                    // so a sprinting machine gunner gets 0.02 + 0.01 + 0.03 = 0.06.
                    new BulletBuilder<>(ModEntities.BULLET.get(), level, player)
                            .speed(4).lifetime(100).spread(basicSpread+0.01,basicSpread+0.01,basicSpread+0.01).damage(abstractGunItem.rangedDamage())
                            .spawn();
                    abstractGunItem.decreaseAmmo(gun);
                    player.getCooldowns().addCooldown(gun.getItem(), abstractGunItem.fireRate(gun));
                    triggerRecoil(player,gun);
                    if(level instanceof ServerLevel sl) sendMuzzleSmokeParticles(sl,player,hand);
                }
            }
            case WeaponAnimationEnums.WeaponType.MACHINEGUN ->{
                if(abstractGunItem.canShoot(gun,player)){
                    new BulletBuilder<>(ModEntities.BULLET.get(), level, player)
                            .speed(4).lifetime(100).spread(basicSpread+0.03,basicSpread+0.03,basicSpread+0.03).damage(abstractGunItem.rangedDamage())
                            .spawn();
                    abstractGunItem.decreaseAmmo(gun);
                    player.getCooldowns().addCooldown(gun.getItem(), abstractGunItem.fireRate(gun));
                    triggerRecoil(player,gun);
                    if(level instanceof ServerLevel sl) sendMuzzleSmokeParticles(sl,player,hand);
                }

            }
            case WeaponAnimationEnums.WeaponType.FLAMETHROWER ->{
                if(abstractGunItem.canShoot(gun,player)){
                    // The flamethrower splits work by side: the server spawns the jet entities and
                    // applies the push, the client draws flame or bubble particles; it sends no
                    // recoil packet and no muzzle smoke.
                    if (!level.isClientSide){
                        spawnFlameJets((ServerLevel) level,player);
                        applyFlameThrowerKnockBack(player);
                    }
                    if (level.isClientSide){
                        spawnFlameParticles(level,player);
                    }
                    // Firing clears MAGAZINEATTACHED, and reload treats a false flag as the
                    // blow-up case.
                    if(gun.getOrDefault(ModDataComponents.MAGAZINEATTACHED, false)){
                        gun.set(ModDataComponents.MAGAZINEATTACHED,false);
                    }
                    abstractGunItem.decreaseAmmo(gun);
                    player.getCooldowns().addCooldown(gun.getItem(), abstractGunItem.fireRate(gun));
                }
            }
            // case null keeps a gun with no weapon type from throwing in the switch; any other
            // type does nothing.
            case null, default -> {return;}
        }
    }
    /**
     * Starts a reload when the gun allows it: it only sets the reload cooldown and the reloading
     * flag, and takes no ammo from the inventory itself.
     */
    public static void reload(Player player,ItemStack gun,InteractionHand hand) {
        if (!(gun.getItem() instanceof AbstractGunItem abstractGunItem)) return;
        WeaponAnimationEnums.WeaponType weaponType = abstractGunItem.weaponType();
        // Reload sets the same item cooldown it waits on, so a second press during a reload, or
        // right after a shot, returns here.
        if (abstractGunItem.isReloading(gun) || player.getCooldowns().isOnCooldown(gun.getItem())) return;
        switch (weaponType) {
            case WeaponAnimationEnums.WeaponType.REVOLVER:
                // Revolver, rifle and shotgun each need a gun that is not full and their own ammo
                // item in the inventory: small bullets, big bullets and shells.
                if (!abstractGunItem.isMaxAmmo(gun) && containItem(player, ModItems.SMALLBULLET.get())) {
                    player.getCooldowns().addCooldown(gun.getItem(),abstractGunItem.reloadTime());
                    abstractGunItem.setReloading(gun);
                }
                break;
            case WeaponAnimationEnums.WeaponType.RIFLE:
                if (!abstractGunItem.isMaxAmmo(gun) && containItem(player, ModItems.BIGBULLET.get())) {
                    player.getCooldowns().addCooldown(gun.getItem(),abstractGunItem.reloadTime());
                    abstractGunItem.setReloading(gun);
                }
                break;
            case WeaponAnimationEnums.WeaponType.SHOTGUN:
                if (!abstractGunItem.isMaxAmmo(gun) && containItem(player, ModItems.SHELL.get())) {
                    player.getCooldowns().addCooldown(gun.getItem(),abstractGunItem.reloadTime());
                    abstractGunItem.setReloading(gun);
                }
                break;
            case WeaponAnimationEnums.WeaponType.AUTOGUN,WeaponAnimationEnums.WeaponType.MACHINEGUN:
                // Autogun and machine gun start a reload without checking ammo count or inventory
                // contents.
                player.getCooldowns().addCooldown(gun.getItem(),abstractGunItem.reloadTime());
                abstractGunItem.setReloading(gun);
                break;
            case WeaponAnimationEnums.WeaponType.FLAMETHROWER:
                // Without MAGAZINEATTACHED the flamethrower blows up instead of reloading; level()
                // is cast to ServerLevel, so this path expects to run on the server.
                if(!gun.getOrDefault(ModDataComponents.MAGAZINEATTACHED, false)){
                    // this is a blowUp
                    if(player instanceof ServerPlayer sp){
                        AdvUtils.grant(sp, ResourceLocation.fromNamespaceAndPath("anothergunmod","flamethrowerblow"));
                    }
                    spawnFlameJets((ServerLevel) player.level(),player);
                    // Explosion of power 1.4 centred 0.8 above the feet, with fire on and
                    // ExplosionInteraction.NONE so blocks are left standing; no source entity is
                    // passed.
                    player.level().explode(null, player.getX(), player.getY()+0.8, player.getZ() , 1.4F, true, Level.ExplosionInteraction.NONE);
                    // A 120-tick cooldown, six seconds at 20 ticks per second, stops reload from
                    // running again until it expires.
                    player.getCooldowns().addCooldown(gun.getItem(),120);
                    // The blow-up costs twenty decreaseAmmo calls and returns before the blaze rod
                    // refill check below.
                    for(int i = 0;i<20;i++) abstractGunItem.decreaseAmmo(gun);
                    return;
                }
                // With the flag set, the flamethrower reloads only when not full and a blaze rod
                // is in the inventory.
                if (!abstractGunItem.isMaxAmmo(gun) && containItem(player, Items.BLAZE_ROD)) {
                    player.getCooldowns().addCooldown(gun.getItem(),abstractGunItem.reloadTime());
                    abstractGunItem.setReloading(gun);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Returns the magazine in the main inventory list with the most BULLETS; a missing component
     * counts as 0, ties keep the earliest stack, and no magazine gives ItemStack.EMPTY. Unlike
     * getItemSlot, an empty magazine can be returned.
     */
    public static ItemStack findBestMagazine(Player player) {
        return player.getInventory().items.stream()
                .filter(stack -> stack.is(ModItems.MAGAZINE.get()))
                .max(Comparator.comparingInt(stack -> stack.getOrDefault(ModDataComponents.BULLETS, 0)))
                .orElse(ItemStack.EMPTY);
    }
    /**
     * Sends a recoil packet only to the shooting ServerPlayer; recoil is scaled by armour and the
     * 2.0 by the yaw spread multiplier, so 20 counted armour makes that 2.0 × 3.0 = 6.0 and raises
     * recoil by half.
     */
    public static void triggerRecoil(Player player,ItemStack gun) {
        if (!(gun.getItem() instanceof AbstractGunItem abstractGunItem)) return;
        if(player instanceof ServerPlayer serverPlayer){
            PacketDistributor.sendToPlayer(serverPlayer,
                    new S2C_Recoil_Packet(2,abstractGunItem.recoil(gun)*ArmorUtils.getRecoilMultiplierFromArmor(player),2.0f*ArmorUtils.getSpreadYawMultiplierFromArmor(player)));
        }
    }
    public static void sendMuzzleSmokeParticles(ServerLevel level, Player player, InteractionHand hand){
        // True when the gun hand is on the right side of the body: the main hand for right-handed
        // players, the off hand for left-handed ones.
        boolean isRightHand =
                (player.getMainArm() == HumanoidArm.RIGHT && hand == InteractionHand.MAIN_HAND) ||
                        (player.getMainArm() == HumanoidArm.LEFT  && hand == InteractionHand.OFF_HAND);

        Vec3 look = player.getLookAngle().normalize();
        // look × up points to the player's right; looking straight up or down makes it nearly
        // zero, which normalize returns as a zero vector, so the smoke gets no sideways offset.
        Vec3 side = look.cross(new Vec3(0,1,0)).normalize(); // right-hand rule
        if (!isRightHand) side = side.scale(-1);

// tune these offsets to taste
        final double forward = 0.6;   // along facing direction
        final double lateral = 0.25;  // from the hand side
        final double down    = 0.04;  // slightly below eye/muzzle

        // Eye position moved 0.6 forward, 0.25 toward the gun side and 0.04 down stands in for the
        // muzzle.
        Vec3 anchor = player.getEyePosition()
                .add(look.scale(forward))
                .add(side.scale(lateral))
                .add(0, -down, 0);
        double spd = 0.02;
        // Three smoke particles, scattered by 0.02 on each axis, with speed 0.02.
        level.sendParticles(ParticleTypes.SMOKE, anchor.x, anchor.y, anchor.z, 3, 0.02, 0.02, 0.02, spd);
    }
    /**
     * Loads the magazine's BULLETS count into the gun and marks it attached, only when no magazine
     * is attached yet; the magazine stack itself is not changed here.
     */
    public static void attachMagazine(ItemStack gun, ItemStack magazine){
        int magazineAmmo = magazine.getOrDefault(ModDataComponents.BULLETS, 0);
        if (!(gun.getItem() instanceof AbstractGunItem abstractGunItem)) return;
        if(!abstractGunItem.magazineAttached(gun)) {
            gun.set(ModDataComponents.BULLETS, magazineAmmo);
            gun.set(ModDataComponents.MAGAZINEATTACHED, true);
        }
    }
    /**
     * Magazines are matched with stack.is, which ignores components such as BULLETS; other items
     * go through Inventory.contains with a default instance of the item.
     */
    public static boolean containItem(Player player,Item item) {
        if(item == ModItems.MAGAZINE.get()){
            return player.getInventory().items.stream()
                    .anyMatch(stack -> stack.is(ModItems.MAGAZINE.get()));
        }else{
            return player.getInventory().contains(item.getDefaultInstance());
        }
    }
    /**
     * Returns an inventory slot index for the item, or -1 when none is found, scanning every
     * container slot rather than only the items list that findBestMagazine reads.
     */
    public static int getItemSlot(Player player,Item item) {
        if(item == ModItems.MAGAZINE.get()){
            int bestSlot = -1;
            int maxBullets = 0;
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);
                if (stack.is(ModItems.MAGAZINE.get())) {
                    int bullets = stack.getOrDefault(ModDataComponents.BULLETS, 0);
                    // Strict greater-than means empty magazines never win, so a player holding
                    // only empty magazines gets -1, and ties keep the lowest slot.
                    if (bullets > maxBullets) {
                        maxBullets = bullets;
                        bestSlot = i;
                    }
                }
            }
            return bestSlot;
        }else{
            for(int  i = 0; i < player.getInventory().getContainerSize(); i++){
                // Other items return the first slot that holds them.
                if(player.getInventory().getItem(i).is(item)){
                    return i;
                }
            }
        }
        return -1;
    }
    /**
     * Pushes the shooter horizontally away from where they look, plus a fixed 0.1 lift that armour
     * does not scale.
     */
    public static void applyShotGunKnockBack(Player player){
        Vec3 lookDir = player.getLookAngle();
        double strength = 0.5;
        // stronger push unless slow falling
        if(!player.hasEffect(MobEffects.SLOW_FALLING)){
            // Strength is 0.7 normally and 0.5 under slow falling, then scaled by armour from 1.0
            // down to 0.1; an unarmoured player looking due north, (0,0,-1), gets (0, 0.1, 0.7)
            // added.
            strength = 0.7;
        }
        strength *= ArmorUtils.shotgunKnockbackMultiplier(player);
        Vec3 knockback = new Vec3(
                -lookDir.x * strength,
                0.1,
                -lookDir.z * strength
        );
        if(player instanceof ServerPlayer serverPlayer) {
            serverPlayer.setDeltaMovement(serverPlayer.getDeltaMovement().add(knockback));
            // The client drives its own player's movement, so the changed velocity is sent to it
            // directly; only a ServerPlayer is pushed, so a client-side call changes nothing.
            serverPlayer.connection.send(new ClientboundSetEntityMotionPacket(serverPlayer));
        }
    }
    /**
     * Flamethrower push, applied only under slow falling or with eyes in water, and both can apply
     * in the same call. Unlike the shotgun it pushes along all three axes, so aiming straight down
     * (y = -1) adds 0.04 upward under slow falling.
     */
    public static void applyFlameThrowerKnockBack(Player player){
        Vec3 lookDir = player.getLookAngle();
        if(player.hasEffect(MobEffects.SLOW_FALLING)){
            if(player instanceof ServerPlayer sp){
                // Grants the flight advancement on every slow-falling shot; grant returns early
                // once it is done.
                AdvUtils.grant(sp, ResourceLocation.fromNamespaceAndPath("anothergunmod","flamethrowerfly"));
            }
            double strength = 0.04;
            // Reuses the shotgun multiplier, so full armour cuts 0.04 to 0.004.
            strength *= ArmorUtils.shotgunKnockbackMultiplier(player);
            Vec3 knockback = new Vec3(
                    -lookDir.x * strength,
                    -lookDir.y * strength,
                    -lookDir.z * strength
            );
            if(player instanceof ServerPlayer serverPlayer) {
                serverPlayer.setDeltaMovement(serverPlayer.getDeltaMovement().add(knockback));
                serverPlayer.connection.send(new ClientboundSetEntityMotionPacket(serverPlayer));
            }
        }
        if(player.isEyeInFluidType(Fluids.WATER.getFluidType())) {
            // The underwater push is 0.05 and is not scaled by armour.
            double strength = 0.05;
            Vec3 knockback = new Vec3(
                    -lookDir.x * strength,
                    -lookDir.y * strength,
                    -lookDir.z * strength
            );
            if(player instanceof ServerPlayer serverPlayer) {
                serverPlayer.setDeltaMovement(serverPlayer.getDeltaMovement().add(knockback));
                serverPlayer.connection.send(new ClientboundSetEntityMotionPacket(serverPlayer));
            }
        }
    }
    /**
     * Shared by firing and the reload blow-up; the 0.05 spread on each axis is passed on to
     * FlameJetEntity.spawnBurst.
     */
    public static void spawnFlameJets(ServerLevel level, LivingEntity shooter){
        Vec3 spread = new Vec3(0.05,0.05,0.05);
        FlameJetEntity.spawnBurst(level,shooter,spread,0.1f);
    }
    /**
     * Adds one particle per call at 60% of body height and 0.5 ahead along the look; both branches
     * compute the same position and velocity and differ only in particle type.
     */
    public static void spawnFlameParticles(Level level, LivingEntity shooter) {
        // use bubbles instead of flames when underwater
        if(shooter.isEyeInFluidType(Fluids.WATER.getFluidType())){
            Vec3 look = shooter.getLookAngle().normalize();
            Vec3 bodyMid = shooter.position().add(0, shooter.getBbHeight() * 0.6, 0);
            Vec3 startPos = bodyMid.add(look.scale(0.5));
            Random rng = new Random();
            // Gaussian jitter of 0.13 per axis plus a 0.02 upward bias tilts the look; normalizing
            // then scaling to INITIAL_SPEED keeps every particle at the same speed, varying only
            // its direction.
            Vec3 dir = look.add(rng.nextGaussian() * 0.13, rng.nextGaussian() * 0.13 + 0.02, rng.nextGaussian() * 0.13)
                    .normalize()
                    .scale(FlameJetParams.INITIAL_SPEED);
            level.addParticle(
                    ParticleTypes.BUBBLE,
                    startPos.x, startPos.y, startPos.z,
                    dir.x, dir.y, dir.z
            );
        }else{
            Vec3 look = shooter.getLookAngle().normalize();
            Vec3 bodyMid = shooter.position().add(0, shooter.getBbHeight() * 0.6, 0);
            Vec3 startPos = bodyMid.add(look.scale(0.5));
            Random rng = new Random();
            Vec3 dir = look.add(rng.nextGaussian() * 0.13, rng.nextGaussian() * 0.13 + 0.02, rng.nextGaussian() * 0.13)
                    .normalize()
                    .scale(FlameJetParams.INITIAL_SPEED);
            level.addParticle(
                    ModParticleTypes.FLAME_PUFF.get(),
                    startPos.x, startPos.y, startPos.z,
                    dir.x, dir.y, dir.z
            );
        }
    }
}
