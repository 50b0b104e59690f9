/*
 * Client-side store of timed weapon animations, held in one static map keyed by player UUID and
 * then by hand, so each hand has at most one animation and a new start replaces the old one.
 * Animations come from shoot and reload events through the nested handler, from the start methods
 * called directly, or from already-built data handed to applyAnimationFromPacket. Queries drop
 * finished entries as they find them, and a sweep after every client tick removes any finished
 * entries that were never queried. Progress is measured in wall-clock milliseconds from the moment
 * each data object is created.
 */
package com.f708.anothergunmod.core;

import com.f708.anothergunmod.core.events.WeaponReloadEvent;
import com.f708.anothergunmod.core.events.WeaponShootEvent;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "anothergunmod", value = Dist.CLIENT)
public class WeaponAnimationManager extends WeaponAnimationEnums {

    public static class WeaponAnimationData {
        /**
         * Start time is taken when the object is constructed, not when it is put into the map.
         */
        public long startTimeMs = System.currentTimeMillis();
        public int animationDurationMs;
        public boolean isAnimating;
        public WeaponType weaponType;
        public AnimationType animationType;
        public Item weaponItem;
        public UUID playerUUID;
        public InteractionHand hand;

        public WeaponAnimationData(int durationMs, WeaponType weaponType, AnimationType animationType, Item weaponItem, UUID playerUUID, InteractionHand hand) {
            this.animationDurationMs = durationMs;
            this.weaponType = weaponType;
            this.animationType = animationType;
            this.weaponItem = weaponItem;
            this.isAnimating = true;
            this.playerUUID = playerUUID;
            this.hand = hand;
        }

        public WeaponAnimationData(int durationMs, WeaponType weaponType, AnimationType animationType, UUID playerUUID, InteractionHand hand) {
            this(durationMs, weaponType, animationType, null, playerUUID, hand);
        }

        /**
         * Progress is elapsed time over duration; for example, 250 ms into a 1000 ms animation
         * gives 0.25. Once the duration has passed it clears isAnimating and returns exactly 1.0,
         * so a zero duration finishes at once and never divides by zero.
         */
        public float getProgress() {
            long currentTime = System.currentTimeMillis();
            long elapsed = currentTime - startTimeMs;
            if (elapsed >= animationDurationMs) {
                isAnimating = false;
                return 1.0f;
            }
            return (float) elapsed / animationDurationMs;
        }

        /**
         * After getProgress has cleared the flag, this returns true without reading the clock
         * again.
         */
        public boolean isFinished() {
            return !isAnimating || getProgress() >= 1.0f;
        }
    }

    /**
     * Outer map is player UUID to per-hand map; inner maps are removed once empty so idle players
     * leave no entry.
     */
    private static final Map<UUID, EnumMap<InteractionHand, WeaponAnimationData>> playerAnimations = new HashMap<>();

    private static EnumMap<InteractionHand, WeaponAnimationData> ensurePlayerMap(UUID uuid) {
        return playerAnimations.computeIfAbsent(uuid, u -> new EnumMap<>(InteractionHand.class));
    }

    // --- CORE ANIMATION CONTROL ---
    public static void startAnimation(Player player, WeaponType weaponType, AnimationType animationType, int durationMs, Item weaponItem, InteractionHand hand) {
        // Null player or hand is ignored without starting anything.
        if (player == null || hand == null) return;
        WeaponAnimationData animData = new WeaponAnimationData(durationMs, weaponType, animationType, weaponItem, player.getUUID(), hand);
        // Replaces any animation already running on this hand.
        ensurePlayerMap(player.getUUID()).put(hand, animData);
    }

    public static void startAnimation(Player player, WeaponType weaponType, AnimationType animationType, int durationMs, InteractionHand hand) {
        startAnimation(player, weaponType, animationType, durationMs, null, hand);
    }

    public static void startAnimationTicks(Player player, WeaponType weaponType, AnimationType animationType, int durationTicks, InteractionHand hand) {
        // A tick is 50 ms, so for example 10 ticks becomes 500 ms.
        int durationMs = durationTicks * 50;
        startAnimation(player, weaponType, animationType, durationMs, null, hand);
    }

    public static void applyAnimationFromPacket(WeaponAnimationData data) {
        var mc = net.minecraft.client.Minecraft.getInstance();
        // Nothing is stored while no level is loaded or when the data lacks a player or hand.
        if (mc.level == null || data == null || data.playerUUID == null || data.hand == null) return;
        Player player = mc.level.getPlayerByUUID(data.playerUUID);
        // Data for players not present in the client's level is dropped.
        if (player == null) {
            return;
        }
        // Stores the given object itself, so its own start time is used for progress.
        ensurePlayerMap(data.playerUUID).put(data.hand, data);
    }

    // --- ANIMATION QUERIES ---
    public static WeaponAnimationData getAnimation(Player player, InteractionHand hand) {
        if (player == null || hand == null) return null;
        EnumMap<InteractionHand, WeaponAnimationData> map = playerAnimations.get(player.getUUID());
        if (map == null) return null;
        WeaponAnimationData data = map.get(hand);
        // Finished entries are removed here, along with the player's entry once no hand has an
        // animation, and read as absent.
        if (data != null && data.isFinished()) {
            map.remove(hand);
            if (map.isEmpty()) {
                playerAnimations.remove(player.getUUID());
            }
            return null;
        }
        return data;
    }

    public static boolean isAnimating(Player player, WeaponType weaponType, AnimationType animationType, InteractionHand hand) {
        WeaponAnimationData data = getAnimation(player, hand);
        // isFinished is checked again because the animation may expire between the lookup and this
        // check.
        return data != null && data.weaponType == weaponType && data.animationType == animationType && !data.isFinished();
    }

    public static boolean isAnimating(Player player, WeaponType weaponType, InteractionHand hand) {
        WeaponAnimationData data = getAnimation(player, hand);
        return data != null && data.weaponType == weaponType && !data.isFinished();
    }

    public static void stopAnimation(Player player, InteractionHand hand) {
        if (player == null || hand == null) return;
        EnumMap<InteractionHand, WeaponAnimationData> map = playerAnimations.get(player.getUUID());
        if (map != null) {
            map.remove(hand);
            if (map.isEmpty()) {
                playerAnimations.remove(player.getUUID());
            }
        }
    }

    public static void stopAll(Player player) {
        if (player == null) return;
        playerAnimations.remove(player.getUUID());
    }

    public static float getAnimationProgress(Player player, InteractionHand hand) {
        WeaponAnimationData data = getAnimation(player, hand);
        // A finished or missing animation both give 0, not 1, because getAnimation returns null
        // for finished entries.
        return data != null ? data.getProgress() : 0.0f;
    }

    private static void cleanup() {
        var it = playerAnimations.entrySet().iterator();
        while (it.hasNext()) {
            var e = it.next();
            // Removes each finished hand entry, then drops the player once no hands remain.
            e.getValue().entrySet().removeIf(en -> en.getValue().isFinished());
            if (e.getValue().isEmpty()) it.remove();
        }
    }

    /**
     * Runs after each client tick, clearing finished animations whether or not anything queried
     * them.
     */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        cleanup();
    }
    /**
     * Turns shoot and reload events into SHOOT and RELOAD animations whose length comes from the
     * event.
     */
    @EventBusSubscriber(modid = "anothergunmod", value = Dist.CLIENT)
    public static class WeaponEventAnimationHandler {
        @SubscribeEvent
        public static void onWeaponShoot(WeaponShootEvent event) {
            // Uses the overload without an item, so weaponItem stays null for event-started
            // animations.
            startAnimation(event.getPlayer(), event.getWeaponType(), AnimationType.SHOOT, event.getAnimationDuration(), event.getHand());
        }

        @SubscribeEvent
        public static void onWeaponReload(WeaponReloadEvent event) {
            startAnimation(event.getPlayer(), event.getWeaponType(), AnimationType.RELOAD, event.getAnimationDuration(), event.getHand());
        }


    }
}
