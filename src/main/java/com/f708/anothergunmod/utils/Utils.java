package com.f708.anothergunmod.utils;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class Utils {
    private Utils() {}

    /** Puts the stack into the player's inventory; what does not fit is dropped at the player. */
    public static void safeAdd(ItemStack stack, Player player) {
        if (!player.getInventory().add(stack)) {
            player.drop(stack, false);
        }
    }
}
