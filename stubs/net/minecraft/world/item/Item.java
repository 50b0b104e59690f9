// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;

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

    /**
     * Always passes; Minecraft's default starts eating when the item is food.
     */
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

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;

        public Properties stacksTo(int size) { maxStackSize = size; return this; }
        public Properties durability(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
        /**
         * Has no effect here; in Minecraft it stops the item being repaired.
         */
        public Properties setNoRepair() { return this; }
    }
}
