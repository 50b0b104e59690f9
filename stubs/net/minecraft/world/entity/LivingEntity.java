// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, Integer> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F;
    private DamageSource lastDamageSource;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    protected boolean fallFlying;
    public float yBodyRot;
    public float yHeadRot;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    @Override
    public void tick() {
        super.tick();
        effects.replaceAll((effect, ticks) -> ticks - 1);
        effects.values().removeIf(ticks -> ticks <= 0);
        if (isUsingItem()) {
            ItemStack held = getItemInHand(usedHand);
            if (held.getItem() != useItem.getItem()) {
                stopUsingItem();
            } else {
                useItem = held;
                useItem.onUseTick(level(), this, useItemRemaining);
                if (--useItemRemaining == 0) stopUsingItem();
            }
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide || !isAlive()) return false;
        // Takes the full amount with no armour, no invulnerability window between hits and no
        // death handling, unlike Minecraft.
        health = Math.max(0, health - amount);
        lastDamageSource = source;
        return true;
    }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }
    public float getHealth() { return health; }
    public DamageSource getLastDamageSource() { return lastDamageSource; }

    /**
     * Always overwrites the duration and is true only for a new effect; Minecraft also reports an
     * upgrade as true and keeps a longer duration.
     */
    public boolean addEffect(MobEffectInstance effect) { return effects.put(effect.effect(), effect.duration()) == null; }
    public boolean hasEffect(MobEffect effect) { return effects.containsKey(effect); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    /**
     * Always the right arm here.
     */
    public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }

    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        return stack.getItem() instanceof ArmorItem armor ? armor.getEquipmentSlot() : EquipmentSlot.MAINHAND;
    }

    /** What worn armour gives, tagged or not. */
    public int getArmorValue() {
        int armor = 0;
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            if (getItemBySlot(slot).getItem() instanceof ArmorItem item) armor += item.getDefense();
        }
        return armor;
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) {
            useItem = stack;
            useItemRemaining = stack.getUseDuration(this);
            usedHand = hand;
        }
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; }

    public void releaseUsingItem() {
        if (isUsingItem()) useItem.releaseUsing(level(), this, useItemRemaining);
        stopUsingItem();
    }

    public boolean isFallFlying() { return fallFlying; }
    public float getYHeadRot() { return yHeadRot; }
    public void setYBodyRot(float rot) { yBodyRot = rot; }
}
