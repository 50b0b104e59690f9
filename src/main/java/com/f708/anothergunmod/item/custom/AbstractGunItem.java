/*
 * Base for the mod's guns: subclasses supply stats and ammo bookkeeping through the abstract
 * methods, while this class turns use into shots, runs reloads and rifle scoping, and builds the
 * stat tooltip. Firing runs on the server: use checks the hand layout, picks the firing hand,
 * calls shoot and charges durability, and held use re-enters use from onUseTick until
 * releaseUsing. Reloading is a stack flag plus the item cooldown, polled in inventoryTick, which
 * calls performReload once the cooldown is over. Scoping lives in a player data attachment that is
 * updated each player tick and synced by packet.
 */
package com.f708.anothergunmod.item.custom;

import com.f708.anothergunmod.AnotherGunMod;
import com.f708.anothergunmod.core.WeaponAnimationEnums;
import com.f708.anothergunmod.core.events.WeaponReloadEvent;
import com.f708.anothergunmod.core.events.WeaponShootEvent;
import com.f708.anothergunmod.data.ModDataAttachments;
import com.f708.anothergunmod.data.ModDataComponents;
import com.f708.anothergunmod.item.ModItems;
import com.f708.anothergunmod.item.custom.mechanics.DualWieldRevolverState;
import com.f708.anothergunmod.network.packets.S2C_ScopingDataPacket;
import com.f708.anothergunmod.utils.GunUtils;
import com.f708.anothergunmod.utils.Utils;
import com.f708.anothergunmod.utils.WeaponEventSynchronizer;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "anothergunmod")
public abstract class AbstractGunItem extends Item {
    /**
     * Forces a stack size of one whatever the subclass passes, so each gun stack carries its own
     * ammo and reload components.
     */
    public AbstractGunItem(Properties properties) {
        super(properties.stacksTo(1));
    }

    public enum MagazineType {
        BULLET,
        SHELL,
        BIGMAGAZINE,
        BLAZEROD
    }

    /**
     * Gun stats and behaviours implemented by each gun.
     */
    public abstract int rangedDamage();
    public abstract int bulletAmountPerShot();
    public abstract int maxAmmo();
    /**
     * recoil and fireRate take the stack so their values can depend on its components, and the
     * tooltip shows them for the hovered stack.
     */
    public abstract int recoil(ItemStack stack);
    public abstract int fireRate(ItemStack stack);
    public abstract int reloadTime();
    public abstract WeaponAnimationEnums.WeaponType weaponType();
    public abstract MagazineType magazineType();

    public abstract boolean magazineAttached(ItemStack stack);
    public abstract boolean isAmmoEmpty(ItemStack stack);
    /**
     * canShoot is checked twice per shot: once in use before choosing to fire, and again inside
     * shoot alongside the cooldown.
     */
    public abstract boolean canShoot(ItemStack stack, Player player);
    public abstract boolean isMaxAmmo(ItemStack stack);
    public abstract void decreaseAmmo(ItemStack stack);
    public abstract int getAmmo(ItemStack stack);

    /**
     * 72000 ticks is one hour at 20 ticks per second, so in practice the use only ends through
     * releaseUsing.
     */
    @Override
    public int getUseDuration(ItemStack stack, LivingEntity livingEntity) {
        // if the item is used, use it as long as possible
        return 72000;
    }

    /**
     * Only the server runs the firing logic, so on the client this returns pass. A blocked hand
     * layout or a gun that cannot shoot also returns pass.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        if (level instanceof ServerLevel slevel) {
            ItemStack usedStack = player.getItemInHand(usedHand);

            // Disable firing unless both hands are in an allowed state
            if (!canFireState(player, usedHand)) {
                return InteractionResultHolder.pass(usedStack);
            }

            // ---- Revolver Logic ----
            if (this.weaponType() == WeaponAnimationEnums.WeaponType.REVOLVER) {
                ItemStack main = player.getMainHandItem();
                ItemStack off = player.getOffhandItem();
                // With a revolver in each hand, the hand that fires can differ from the hand used,
                // so the shot, the durability cost and the toggle all go to fireStack while the
                // result still wraps usedStack.
                boolean dualRevolvers = isRevolver(main) && isRevolver(off);

                InteractionHand fireHand = usedHand;
                if (dualRevolvers) {
                    // Determine which revolver hand should fire
                    fireHand = DualWieldRevolverState.pickHandToFire(player, main, off);
                }
                ItemStack fireStack = player.getItemInHand(fireHand);
                if (canShoot(fireStack, player)) {
                    this.shoot(player, fireStack, slevel, fireHand);
                    fireStack.hurtAndBreak(1, player, player.getEquipmentSlotForItem(fireStack));
                    if (dualRevolvers) {
                        // Toggle the firing hand for the next shot
                        DualWieldRevolverState.toggleAfterShot(player);
                    }
                    return InteractionResultHolder.sidedSuccess(usedStack, level.isClientSide());
                }
                return InteractionResultHolder.pass(usedStack);
            }

            // ---- Default Single Item Logic (other guns) ----
            if (this.canShoot(usedStack, player)) {
                this.shoot(player, usedStack, slevel, usedHand);
                usedStack.hurtAndBreak(1, player, player.getEquipmentSlotForItem(usedStack));
                // Keeps the gun in use, so the game keeps calling onUseTick, which calls use again
                // each tick; the cooldown check in shoot limits how many of those calls actually
                // fire.
                player.startUsingItem(usedHand);
                return InteractionResultHolder.sidedSuccess(usedStack, level.isClientSide());
            }
        }
        return InteractionResultHolder.pass(player.getItemInHand(usedHand));
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Clicking on a block goes through use as well, so guns fire the same whether or not the
        // crosshair is on a block.
        return use(context.getLevel(), context.getPlayer(), context.getHand()).getResult();
    }

    @Override
    public void onUseTick(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseDuration) {
        if (livingEntity instanceof Player player) {
            for (InteractionHand hand : InteractionHand.values()) {
                // Identity comparison finds the hand holding this exact stack, so use fires from
                // the right hand even when the gun is in the off hand.
                if(player.getItemInHand(hand) == stack) {
                    use(level, player, hand);
                }
            }
        }
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity livingEntity, int timeCharged) {
        if (livingEntity instanceof Player player) {
            // Ending the use stops the onUseTick calls, so releasing the button ends continuous
            // fire.
            player.stopUsingItem();
        }
    }

    /**
     * Returns without effect on the client, while this item is on cooldown, or when canShoot
     * fails. The cooldown is keyed by the Item, not the stack, so two revolvers share it.
     */
    public void shoot(Player player, ItemStack stack, Level level, InteractionHand hand) {
        if(player.level().isClientSide){
            return;
        }
        if (player.getCooldowns().isOnCooldown(this) || !canShoot(stack, player)) {
            return;
        }
        GunUtils.shoot(player, level, stack, hand);

        // Put shields on cooldown after shooting
        player.getCooldowns().addCooldown(Items.SHIELD, 35);

        // Post shoot event for server-side
        WeaponShootEvent shootEvent = new WeaponShootEvent(player, this.weaponType(), hand);
        NeoForge.EVENT_BUS.post(shootEvent);

        // Sync the event to clients
        WeaponEventSynchronizer.syncShootEvent(shootEvent, 64.0);
    }

    /**
     * The reload event is posted and synced after the GunUtils.reload step whether or not that
     * step ran.
     */
    public void reload(Player player, ItemStack stack, InteractionHand hand) {
        if (player.level().isClientSide) {
            return;
        }

        // Handle gun-specific reloading logic
        if (stack.getItem() instanceof AbstractGunItem gun) {
            GunUtils.reload(player, stack, hand);
        }

        // Post reload event for server-side
        WeaponReloadEvent reloadEvent = new WeaponReloadEvent(player, this.weaponType(), hand);
        NeoForge.EVENT_BUS.post(reloadEvent);

        // Sync the event to clients
        WeaponEventSynchronizer.syncReloadEvent(reloadEvent, 32.0);
    }

    /**
     * Rifles without a spyglass get a hint line first, and then a blank line and the vanilla
     * main-hand header introduce three stat lines. Each stat has its own try block, so a subclass
     * method that throws replaces only its own line with a red error line.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        if(stack.is(ModItems.RIFLE.get()) && !stack.getOrDefault(ModDataComponents.SPYGLASS_ATTACHED, false)) {
            tooltipComponents.add(Component.translatable("tooltip.anothergunmod.spyglass"));
        }

        tooltipComponents.add(Component.empty());
        tooltipComponents.add(Component.translatable("item.modifiers.mainhand").withStyle(ChatFormatting.GRAY));

        // Wrap damage display in try-catch to prevent crashes
        try {
            // The int damage is widened to float, so a rangedDamage of 12 shows as 12.0; fire rate
            // below stays an int and shows as 5, while recoil is widened like damage.
            float damage = this.rangedDamage();
            tooltipComponents.add(Component.literal(" ")
                    .append(Component.translatable("tooltip.anothergunmod.damage")
                            .withStyle(ChatFormatting.DARK_GREEN))
                    .append(" ")
                    .append(Component.literal(String.valueOf(damage))
                            .withStyle(ChatFormatting.DARK_GREEN)));
        } catch (Exception e) {
            // Fallback for damage display
            tooltipComponents.add(Component.literal(" Error: damage").withStyle(ChatFormatting.RED));
        }

        // Wrap fire rate display in try-catch
        try {
            int fireRate = this.fireRate(stack);
            tooltipComponents.add(Component.literal(" ")
                    .append(Component.translatable("tooltip.anothergunmod.firerate")
                            .withStyle(ChatFormatting.DARK_GREEN))
                    .append(" ")
                    .append(Component.literal(String.valueOf(fireRate))
                            .withStyle(ChatFormatting.DARK_GREEN)));
        } catch (Exception e) {
            // Fallback for fire rate display
            tooltipComponents.add(Component.literal(" Error: firerate").withStyle(ChatFormatting.RED));
        }

        // Wrap recoil display in try-catch
        try {
            float recoilValue = this.recoil(stack);
            tooltipComponents.add(Component.literal(" ")
                    .append(Component.translatable("tooltip.anothergunmod.recoil")
                            .withStyle(ChatFormatting.DARK_GREEN))
                    .append(" ")
                    .append(Component.literal(String.valueOf(recoilValue))
                            .withStyle(ChatFormatting.DARK_GREEN)));
        } catch (Exception e) {
            // Fallback for recoil display
            tooltipComponents.add(Component.literal(" Error: recoil").withStyle(ChatFormatting.RED));
        }
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Runs every tick for each gun in the player's inventory, so the held checks below decide
        // which behaviour applies.
        if (entity instanceof Player player) {
            // Reloading logic
            if (isReloading(stack)) {
                // Check if item is still in hand or removed from inventory
                var mainHand = player.getMainHandItem();
                var offHand = player.getOffhandItem();
                // Stacks are compared by identity, so only this exact stack counts as held;
                // another stack with equal contents does not.
                boolean isHeldInHand = (mainHand == stack) || (offHand == stack);

                // Taking the gun out of hand cancels the reload and clears the cooldown without
                // moving any ammo, so the gun is usable as soon as it is held again.
                if (!isHeldInHand) {
                    // Item is no longer in hand, cancel reload
                    removeReloading(stack);
                    player.getCooldowns().removeCooldown(stack.getItem());
                } else if (!player.getCooldowns().isOnCooldown(stack.getItem())) {
                    // Reload timer has ended, perform reload
                    performReload(stack, player);
                    // Clearing the flag after a single performReload means each reload cycle moves
                    // one round, one magazine swap or one rod; another cycle needs the flag set
                    // again.
                    removeReloading(stack);
                }
            }

            // Non-revolver guns keep the body turned with the head
            if (!stack.is(ModItems.REVOLVER.get())) {
                var mainHand = player.getMainHandItem();
                var offHand = player.getOffhandItem();
                boolean isHeldInHand = (mainHand == stack) || (offHand == stack);
                if (isHeldInHand) {
                    // Turns the body to the head's yaw each tick while held, so the body faces
                    // where the player looks; revolvers are left out.
                    player.setYBodyRot(player.getYHeadRot());
                }
            }

            // An empty flamethrower is marked as having a magazine attached
            if (stack.is(ModItems.FLAMETHROWER.get()) && stack.getOrDefault(ModDataComponents.RODS_AMMO, 0) == 0) {
                // Applies wherever the flamethrower sits in the inventory, and a missing RODS_AMMO
                // component counts as zero, so the flag is set as soon as the ammo runs out.
                stack.set(ModDataComponents.MAGAZINEATTACHED, true);
            }
        }
    }

    /**
     * Performs the actual reload operation based on gun type
     */
    private void performReload(ItemStack stack, Player player) {
        // Chooses by weaponType rather than item class. For revolver, rifle and shotgun, one item
        // is taken from the slot GunUtils.getItemSlot returns and one is added to the matching
        // component; without that item nothing changes.
        switch (this.weaponType()) {
            case REVOLVER -> {
                if (GunUtils.containItem(player, ModItems.SMALLBULLET.get())) {
                    ItemStack bullet = player.getInventory().getItem(GunUtils.getItemSlot(player, ModItems.SMALLBULLET.get()));
                    bullet.shrink(1);
                    stack.set(ModDataComponents.BULLETS, stack.getOrDefault(ModDataComponents.BULLETS, 0) + 1);
                }
            }
            case RIFLE -> {
                if (GunUtils.containItem(player, ModItems.BIGBULLET.get())) {
                    ItemStack bullet = player.getInventory().getItem(GunUtils.getItemSlot(player, ModItems.BIGBULLET.get()));
                    bullet.shrink(1);
                    stack.set(ModDataComponents.BIG_BULLETS, stack.getOrDefault(ModDataComponents.BIG_BULLETS, 0) + 1);
                }
            }
            case SHOTGUN -> {
                if (GunUtils.containItem(player, ModItems.SHELL.get())) {
                    ItemStack shell = player.getInventory().getItem(GunUtils.getItemSlot(player, ModItems.SHELL.get()));
                    shell.shrink(1);
                    stack.set(ModDataComponents.SHELLS, stack.getOrDefault(ModDataComponents.SHELLS, 0) + 1);
                }
            }
            // Each cycle toggles the magazine. An attached magazine comes off as a new stack
            // carrying the gun's count (17 bullets left gives a magazine with BULLETS 17, and the
            // gun drops to 0); otherwise the best magazine is attached and one is removed from the
            // inventory.
            case AUTOGUN, MACHINEGUN -> {
                // If a magazine is attached, detach it
                if (magazineAttached(stack)) {
                    // Store the ammo count from the gun into the magazine
                    int ammoInGun = stack.getOrDefault(ModDataComponents.BULLETS, 0);

                    // Clear the gun
                    stack.set(ModDataComponents.BULLETS, 0);
                    stack.set(ModDataComponents.MAGAZINEATTACHED, false);

                    // Give the player a magazine with the stored ammo
                    ItemStack magazine = new ItemStack(ModItems.MAGAZINE.get());
                    magazine.set(ModDataComponents.BULLETS, ammoInGun);
                    // The gun is already cleared at this point, so the ammo count exists only on
                    // the handed-over magazine.
                    Utils.safeAdd(magazine, player);
                }
                // If no magazine is attached, try to attach one
                else if (GunUtils.containItem(player, ModItems.MAGAZINE.get())) {
                    ItemStack magazine = GunUtils.findBestMagazine(player);
                    // findBestMagazine can still return an empty stack after containItem
                    // succeeded, in which case nothing is attached.
                    if (!magazine.isEmpty()) {
                        GunUtils.attachMagazine(stack, magazine);
                        magazine.shrink(1);
                    }
                }
            }
            case FLAMETHROWER -> {
                if (GunUtils.containItem(player, Items.BLAZE_ROD)) {
                    ItemStack rod = player.getInventory().getItem(GunUtils.getItemSlot(player, Items.BLAZE_ROD));
                    if(magazineAttached(stack)) {
                        // Add 25 ammo if there's less than or equal to 75
                        int ammoInGun = stack.getOrDefault(ModDataComponents.RODS_AMMO, 0);
                        // One blaze rod adds 25 only while the gun holds at most 75, so the total
                        // tops out at 100: 75 becomes 100, but at 76 the rod is kept and nothing
                        // is added.
                        if (ammoInGun <= 75) {
                            stack.set(ModDataComponents.RODS_AMMO, stack.getOrDefault(ModDataComponents.RODS_AMMO, 0) + 25);
                            rod.shrink(1);
                        }
                    }
                }
            }
        }
    }

    /** The rifle zoom runs on each player tick, so scoping ends even when no rifle is left to tick. */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // The registered rifle item serves as receiver for the instance method. It gets the
        // main-hand stack if that is a rifle, otherwise the off-hand stack, whatever it is.
        Player player = event.getEntity();
        ItemStack main = player.getMainHandItem();
        ((AbstractGunItem) ModItems.RIFLE.get()).rifleZoomBehaviour(main.is(ModItems.RIFLE.get()) ? main : player.getOffhandItem(), player.level(), player);
    }

    /**
     * Keeps the SCOPING attachment equal to whether scoping is allowed: shift held, a spyglass
     * rifle in either hand, not reloading, the other hand free, and the rifle off cooldown. On a
     * change the value is written on the running side, while the packet goes out only from the
     * server and the sound plays only on the client.
     */
    private void rifleZoomBehaviour(ItemStack stack, Level level, Player player) {
        try {
            // Null checks
            if (stack == null || level == null || player == null) {
                return;
            }

            // Check if player is holding a scoped rifle in any hand
            boolean hasScopedRifle = false;
            // Either hand counts, so a spyglass rifle in the off hand is enough to keep this check
            // true.
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack handItem = player.getItemInHand(hand);
                if (!handItem.isEmpty() &&
                        handItem.getItem() == ModItems.RIFLE.get() &&
                        handItem.getOrDefault(ModDataComponents.SPYGLASS_ATTACHED, false)) {
                    hasScopedRifle = true;
                    break;
                }
            }

            // If not holding a scoped rifle anymore, stop scoping
            if (!hasScopedRifle) {
                // Scoping is switched off only if it was on, so having no rifle does not send a
                // packet every tick.
                if (player.getData(ModDataAttachments.SCOPING.get())) {
                    player.setData(ModDataAttachments.SCOPING.get(), false);

                    if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
                        PacketDistributor.sendToPlayer(serverPlayer, new S2C_ScopingDataPacket(false));
                    }
                }
                return;
            }

            // Process scoping logic
            boolean currentlyScoping = player.getData(ModDataAttachments.SCOPING.get());
            // holdingInappropriateItem is true when both hands hold something other than two
            // revolvers, so scoping needs the other hand empty.
            boolean shouldScope = player.isShiftKeyDown()
                    && !isReloading(stack)
                    && !holdingInappropriateItem(player)
                    && !player.getCooldowns().isOnCooldown(stack.getItem());

            // Only update and sync if state changed
            if (currentlyScoping != shouldScope) {
                player.setData(ModDataAttachments.SCOPING.get(), shouldScope);

                // Sync to client (only on server side)
                if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
                    PacketDistributor.sendToPlayer(serverPlayer, new S2C_ScopingDataPacket(shouldScope));
                }

                // Play sound (only on client side)
                if (level.isClientSide) {
                    player.playSound(shouldScope ?
                                    SoundEvents.SPYGLASS_USE :
                                    SoundEvents.SPYGLASS_STOP_USING,
                            1.0F, 1.0F);
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so a failure here does not propagate out of
            // the player tick handler.
            AnotherGunMod.LOGGER.error("Error in rifleZoomBehaviour: ", e);
        }
    }

    /**
     * inventoryTick polls this flag; if it is set while the item has no cooldown, the reload
     * completes on the very next inventory tick.
     */
    public void setReloading(ItemStack gun){
        gun.set(ModDataComponents.RELOADING, true);
    }

    public void removeReloading(ItemStack gun){
        gun.set(ModDataComponents.RELOADING, false);
    }

    public boolean isReloading(ItemStack gun){
        // A stack without the component counts as not reloading.
        return gun.getOrDefault(ModDataComponents.RELOADING, false);
    }

    public static boolean holdingRangedWeapon(Player player) {
        // Only ProjectileWeaponItem subclasses match; AbstractGunItem extends Item directly, so
        // holding guns alone returns false.
        for (InteractionHand hand : InteractionHand.values()) {
            Item item = player.getItemInHand(hand).getItem();
            if (item instanceof ProjectileWeaponItem) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when both hands hold revolvers or when either hand is empty. It returns true
     * otherwise, for example a rifle in the main hand with a torch in the off hand.
     */
    public static boolean holdingInappropriateItem(Player player) {
        // revolver can be both hand at the same time
        if (player.getMainHandItem().is(ModItems.REVOLVER.get())
                && player.getOffhandItem().is(ModItems.REVOLVER.get())) {
            return false;
        }

        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack item = player.getItemInHand(hand);
            if (item.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    // ===== Helpers =====

    private static boolean isGun(ItemStack stack) {
        return stack.getItem() instanceof AbstractGunItem;
    }

    private static boolean isRevolver(ItemStack stack) {
        // Goes by weaponType, so any gun subclass reporting REVOLVER counts, not only the
        // registered revolver item.
        return stack.getItem() instanceof AbstractGunItem gun
                && gun.weaponType() == WeaponAnimationEnums.WeaponType.REVOLVER;
    }

    private static InteractionHand other(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
    }

    /**
     * Returns whether the player is allowed to fire with the given hand, based on both hands' state.
     * Two guns are allowed only if both are revolvers; a single gun is allowed only if the other hand is empty.
     */
    private static boolean canFireState(Player player, InteractionHand firingHand) {
        // For example: two revolvers pass; a revolver plus a rifle fails; a rifle with the other
        // hand empty passes; a rifle with a torch in the other hand fails; no gun in either hand
        // fails.
        ItemStack main = player.getMainHandItem();
        ItemStack off = player.getOffhandItem();
        boolean mainGun = isGun(main);
        boolean offGun = isGun(off);

        // Both hands hold guns: allow only if both are revolvers
        if (mainGun && offGun) {
            return isRevolver(main) && isRevolver(off);
        }

        // Only one hand holds a gun: allow only if the other hand is empty
        if (mainGun ^ offGun) {
            // The hand checked is the one opposite the firing hand, so if the firing hand is the
            // empty one, the gun sits in the other hand and the check fails.
            InteractionHand otherHand = other(firingHand);
            ItemStack otherStack = player.getItemInHand(otherHand);
            return otherStack.isEmpty();
        }

        // Otherwise block
        return false;
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        // Only a rifle with a spyglass leaves a remainder when used in crafting;
        // getCraftingRemainingItem then returns a copy with the flag cleared, so the grid keeps
        // the rifle without the spyglass.
        if (stack.is(ModItems.RIFLE.get())) {
            return stack.getOrDefault(ModDataComponents.SPYGLASS_ATTACHED, false);
        }
        return false;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack itemStack) {
        if (itemStack.is(ModItems.RIFLE.get())) {
            ItemStack result = itemStack.copy();
            result.set(ModDataComponents.SPYGLASS_ATTACHED, false);
            return result;
        }
        return itemStack;
    }
}
