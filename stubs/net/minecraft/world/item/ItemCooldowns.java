// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();

    public boolean isOnCooldown(Item item) { return cooldowns.containsKey(item); }
    public void addCooldown(Item item, int ticks) { cooldowns.put(item, new int[]{ticks, ticks}); }
    public void removeCooldown(Item item) { cooldowns.remove(item); }

    /** The part of the cooldown still to run, from 1 just after it starts to 0 when it is over. */
    public float getCooldownPercent(Item item, float partialTick) {
        int[] left = cooldowns.get(item);
        return left == null ? 0.0F : Math.max(0, left[0] - partialTick) / left[1];
    }

    public void tick() {
        cooldowns.values().forEach(left -> left[0]--);
        cooldowns.values().removeIf(left -> left[0] <= 0);
    }
}
