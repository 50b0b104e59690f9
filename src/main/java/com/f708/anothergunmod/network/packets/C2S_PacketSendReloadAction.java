/*
 * Carries a client's request to reload whatever is held in one hand, and decides on the server
 * whether that reload happens. handleData drops packets not flowing to the server and queues the
 * work on the main thread. If that work throws, it disconnects the sender. handleServerReload
 * throttles each player through a static map of the last accepted request tick. It then picks one
 * of three paths: a magazine reload, a reload of the requested gun, or, when dual-wielding
 * revolvers, a reload of the other revolver. That map is read and written only inside the queued
 * work.
 */
package com.f708.anothergunmod.network.packets;

import com.f708.anothergunmod.core.WeaponAnimationEnums;
import com.f708.anothergunmod.item.ModItems;
import com.f708.anothergunmod.item.custom.AbstractGunItem;
import com.f708.anothergunmod.item.custom.Magazine;
import com.f708.anothergunmod.item.custom.mechanics.DualWieldRevolverState;
import com.f708.anothergunmod.utils.GunUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record C2S_PacketSendReloadAction(
        InteractionHand hand
) implements CustomPacketPayload {
    /**
     * Keyed by player UUID, it holds the game time of each player's last accepted reload request.
     */
    private static final Map<UUID, Long> LAST_RELOAD_REQ_TICK = new HashMap<>();

    public static final CustomPacketPayload.Type<C2S_PacketSendReloadAction> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("anothergunmod", "reload_packet"));

    /**
     * Only the hand travels on the wire, written as its enum ordinal.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, C2S_PacketSendReloadAction> STREAM_CODEC =
            StreamCodec.of(
                    (buf, pkt) -> buf.writeEnum(pkt.hand),
                    (buf) -> new C2S_PacketSendReloadAction(buf.readEnum(InteractionHand.class))
            );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handleData(final IPayloadContext context) {
        if (!context.flow().isServerbound()) return;
        // Running on the main thread keeps player and map access off the network thread. Any
        // exception ends the connection, with its message as the reason.
        context.enqueueWork(() -> {
            ServerPlayer player = (ServerPlayer) context.player();
            if (player == null) return;
            handleServerReload(player, hand);
        }).exceptionally(e -> {
            context.connection().disconnect(Component.literal("Reload error: " + e.getMessage()));
            return null;
        });
    }

    private static void handleServerReload(ServerPlayer player, InteractionHand hand) {
        if (player == null || hand == null) return;
        // Ignore reload requests arriving within 2 ticks of the previous one
        long currentTick = player.serverLevel().getGameTime();
        UUID uuid = player.getUUID();
        // The -1000 default lets a player's first request pass; at tick 5, 5 - (-1000) = 1005. A
        // request at tick 100 followed by one at 101 drops the second, while one at 102 passes.
        long last = LAST_RELOAD_REQ_TICK.getOrDefault(uuid, -1000L);
        if (currentTick - last < 2L) return;
        // The tick is stored before the item checks, so a request that later fails on cooldown or
        // ammo still starts a new window.
        LAST_RELOAD_REQ_TICK.put(uuid, currentTick);

        ItemStack stack = player.getItemInHand(hand);

        // Magazines return here, bypassing the empty-other-hand rule and serverCanStartReload.
        if (stack.getItem() instanceof Magazine magazine) {
            if (player.getCooldowns().isOnCooldown(magazine)) return;
            magazine.reload(player, stack);
            return;
        }

        if (!(stack.getItem() instanceof AbstractGunItem gun)) return;
        if (player.getCooldowns().isOnCooldown(gun)) return;

        // Non-revolver guns can only be reloaded with the other hand empty
        if (gun.weaponType() != WeaponAnimationEnums.WeaponType.REVOLVER) {
            InteractionHand other = (hand == InteractionHand.MAIN_HAND)
                    ? InteractionHand.OFF_HAND
                    : InteractionHand.MAIN_HAND;
            if (!player.getItemInHand(other).isEmpty()) return;
        }

        // This is computed from both hands, whatever hand was requested. It can only be true when
        // the requested gun is itself a revolver.
        boolean bothRevolvers =
                player.getMainHandItem().getItem() instanceof AbstractGunItem mg
                        && mg.weaponType() == WeaponAnimationEnums.WeaponType.REVOLVER
                        && player.getOffhandItem().getItem() instanceof AbstractGunItem og
                        && og.weaponType() == WeaponAnimationEnums.WeaponType.REVOLVER;

        // If the requested revolver is full or lacks ammo, the other revolver is tried instead.
        // The dual-wield toggle runs only when that fallback reload happens.
        if (!serverCanStartReload(player, stack, gun)) {
            if (bothRevolvers) {
                InteractionHand other = (hand == InteractionHand.MAIN_HAND) ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
                ItemStack otherStack = player.getItemInHand(other);
                if (otherStack.getItem() instanceof AbstractGunItem otherGun && serverCanStartReload(player, otherStack, otherGun)) {
                    otherGun.reload(player, otherStack, other);
                    DualWieldRevolverState.toggleAfterReload(player);
                }
            }
            return;
        }

        gun.reload(player, stack, hand);
        if (bothRevolvers && gun.weaponType() == WeaponAnimationEnums.WeaponType.REVOLVER) {
            DualWieldRevolverState.toggleAfterReload(player);
        }
    }

    /**
     * A reload may start only if the item is off cooldown. AUTOGUN and MACHINEGUN need nothing
     * more. Every other type also needs ammo below maximum and the player to hold its matching
     * ammo item.
     */
    private static boolean serverCanStartReload(ServerPlayer player, ItemStack stack, AbstractGunItem gun) {
        if (player.getCooldowns().isOnCooldown(stack.getItem())) return false;
        // The switch expression has no default, so a new WeaponType constant will not compile
        // until it gets a case here.
        return switch (gun.weaponType()) {
            case REVOLVER -> !gun.isMaxAmmo(stack) && GunUtils.containItem(player, ModItems.SMALLBULLET.get());
            case RIFLE -> !gun.isMaxAmmo(stack) && GunUtils.containItem(player, ModItems.BIGBULLET.get());
            case SHOTGUN -> !gun.isMaxAmmo(stack) && GunUtils.containItem(player, ModItems.SHELL.get());
            case AUTOGUN, MACHINEGUN -> true;
            case FLAMETHROWER -> !gun.isMaxAmmo(stack) && GunUtils.containItem(player, Items.BLAZE_ROD);
        };
    }

}
