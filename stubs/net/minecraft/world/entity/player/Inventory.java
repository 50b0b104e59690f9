// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final List<ItemStack> items = Arrays.asList(filled(36));
    public final List<ItemStack> armor = Arrays.asList(filled(4));
    public final List<ItemStack> offhand = Arrays.asList(filled(1));
    private final List<List<ItemStack>> compartments = List.of(items, armor, offhand);
    public final Player player;
    public int selected;

    public Inventory(Player player) { this.player = player; }

    private static ItemStack[] filled(int size) {
        ItemStack[] stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.EMPTY);
        return stacks;
    }

    public ItemStack getSelected() { return items.get(selected); }
    public int getContainerSize() { return 41; }

    private List<ItemStack> compartment(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }
    private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }
    public ItemStack getItem(int slot) { return slot < 0 ? ItemStack.EMPTY : compartment(slot).get(index(slot)); }
    public void setItem(int slot, ItemStack stack) { compartment(slot).set(index(slot), stack); }

    public boolean contains(ItemStack stack) {
        return compartments.stream().flatMap(List::stream).anyMatch(s -> !s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack));
    }

    /** Tops up matching stacks, then fills empty slots; what fits is taken from the given stack. */
    public boolean add(ItemStack stack) {
        // Tops up slots in index order only; Minecraft tries the selected slot and the offhand
        // first and never stacks damaged items.
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack slot = items.get(i);
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
                items.set(i, stack.copyWithCount(moved));
                stack.shrink(moved);
            }
        }
        return stack.isEmpty();
    }

    public void tick() {
        for (List<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isEmpty()) list.get(i).inventoryTick(player.level(), player, i, selected == i);
            }
        }
    }
}
