// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int count;
    private int damage;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return tag.values().contains(BuiltInRegistries.ITEM.getKey(getItem())); }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    public int getMaxStackSize() { return getItem().getMaxStackSize(); }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T defaultValue) {
        return components.containsKey(type.get()) ? (T) components.get(type.get()) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public <T> T set(Supplier<? extends DataComponentType<? super T>> type, T value) { return (T) components.put(type.get(), value); }

    /**
     * Minecraft returns EMPTY when copying an empty stack, but this stub builds a new stack from
     * the kept item and count.
     */
    public ItemStack copy() { return copyWithCount(count); }

    /**
     * Here copyWithCount can turn an empty stack whose item is still set into a stack with items
     * again, while Minecraft returns EMPTY for any empty stack.
     */
    public ItemStack copyWithCount(int newCount) {
        ItemStack copy = new ItemStack(item, newCount);
        copy.components.putAll(components);
        copy.damage = damage;
        return copy;
    }

    /**
     * Damage is kept outside the components in this stub, so two stacks that differ only in damage
     * count as the same; Minecraft stores damage as a component and tells them apart.
     */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && a.components.equals(b.components); }

    public int getDamageValue() { return damage; }
    public int getMaxDamage() { return getItem().getMaxDamage(); }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }

    /** Spends durability; the stack breaks (is used up) once it reaches the maximum. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Minecraft applies durability loss only in a server level, while this stub applies it on
        // either side and ignores slot.
        if (!isDamageableItem() || entity instanceof Player player && player.isCreative()) return;
        damage += amount;
        if (damage >= getMaxDamage()) shrink(1);
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    public void onUseTick(Level level, LivingEntity entity, int remaining) { getItem().onUseTick(level, entity, this, remaining); }
    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { getItem().releaseUsing(this, level, entity, timeLeft); }
    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) { getItem().inventoryTick(this, level, entity, slot, selected); }
}
