package com.f708.anothergunmod.item.custom.mechanics;

import com.f708.anothergunmod.item.custom.AbstractGunItem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Whose turn it is, per player, when two revolvers are held; the main hand goes first. */
public class DualWieldRevolverState {
    private static final Map<UUID, InteractionHand> TURN = new HashMap<>();

    /** The hand whose turn it is, or the other when that revolver is empty and the other is not. */
    public static InteractionHand pickHandToFire(Player player, ItemStack main, ItemStack off) {
        InteractionHand hand = TURN.getOrDefault(player.getUUID(), InteractionHand.MAIN_HAND);
        ItemStack turnStack = hand == InteractionHand.MAIN_HAND ? main : off;
        ItemStack otherStack = hand == InteractionHand.MAIN_HAND ? off : main;
        if (isEmpty(turnStack) && !isEmpty(otherStack)) {
            hand = other(hand);
        }
        TURN.put(player.getUUID(), hand);
        return hand;
    }

    public static void toggleAfterShot(Player player) {
        passTurn(player);
    }

    public static void toggleAfterReload(Player player) {
        passTurn(player);
    }

    private static void passTurn(Player player) {
        TURN.put(player.getUUID(), other(TURN.getOrDefault(player.getUUID(), InteractionHand.MAIN_HAND)));
    }

    private static boolean isEmpty(ItemStack stack) {
        return stack.getItem() instanceof AbstractGunItem gun && gun.isAmmoEmpty(stack);
    }

    private static InteractionHand other(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
    }
}
