// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class Item {
    private final int maxStackSize;
    private final int maxDamage;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    public int getMaxStackSize() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {}
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {}
    public boolean hasCraftingRemainingItem(ItemStack stack) { return false; }
    public ItemStack getCraftingRemainingItem(ItemStack stack) { return ItemStack.EMPTY; }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;

        public Properties stacksTo(int size) { maxStackSize = size; return this; }
        public Properties durability(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
        public Properties setNoRepair() { return this; }
    }
}
