/*
 * Tells clients that a player fired, using the same four-field layout and codec shape as the
 * reload event. It differs only in its payload id and in the client method it invokes. handle
 * accepts only clientbound packets, then on the main thread of a client reflectively calls the
 * shoot handler with the packet.
 */
package com.f708.anothergunmod.network.packets;

import com.f708.anothergunmod.core.WeaponAnimationEnums;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

/**
 * 射击事件同步包 (S2C)。
 * 与换弹包结构一致，客户端收到后调用 ClientPacketHandlers.onWeaponShootEvent。
 */
public record S2C_WeaponShootEventPacket(UUID playerUUID, WeaponAnimationEnums.WeaponType weaponType, InteractionHand hand, long serverTime)
        implements CustomPacketPayload {

    /**
     * This id must match the one registered on the receiving side for shoot events to reach this
     * handler.
     */
    public static final CustomPacketPayload.Type<S2C_WeaponShootEventPacket> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("anothergunmod", "weapon_shoot_event"));

    /**
     * Fields are encoded and decoded in the order listed: UUID, weapon type, hand, then server
     * time as a varlong.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, S2C_WeaponShootEventPacket> STREAM_CODEC =
            StreamCodec.composite(
                    StreamCodec.of(
                            (buf, uuid) -> {
                                // Writing the two UUID halves high-then-low matches the decoder's
                                // read order.
                                buf.writeLong(uuid.getMostSignificantBits());
                                buf.writeLong(uuid.getLeastSignificantBits());
                            },
                            buf -> new UUID(buf.readLong(), buf.readLong())
                    ),
                    S2C_WeaponShootEventPacket::playerUUID,
                    StreamCodec.of(
                            (buf, t) -> buf.writeEnum(t),
                            buf -> buf.readEnum(WeaponAnimationEnums.WeaponType.class)
                    ),
                    S2C_WeaponShootEventPacket::weaponType,
                    StreamCodec.of(
                            (buf, h) -> buf.writeEnum(h),
                            buf -> buf.readEnum(InteractionHand.class)
                    ),
                    S2C_WeaponShootEventPacket::hand,
                    StreamCodec.of(
                            (buf, time) -> buf.writeVarLong(time),
                            buf -> buf.readVarLong()
                    ),
                    S2C_WeaponShootEventPacket::serverTime,
                    S2C_WeaponShootEventPacket::new
            );

    /**
     * Anything not flowing toward the client is dropped here.
     */
    public static void handle(S2C_WeaponShootEventPacket packet, IPayloadContext ctx) {
        if (!ctx.flow().isClientbound()) return;
        ctx.enqueueWork(() -> {
            // 动态加载客户端包，避免专用服务器加载客户端类
            if (FMLEnvironment.dist == Dist.CLIENT) {
                try {
                    // The client handler class is resolved by name at run time, so server builds
                    // never link against it.
                    Class<?> cls = Class.forName("com.f708.anothergunmod.client.network.ClientPacketHandlers");
                    Method m = cls.getMethod("onWeaponShootEvent", S2C_WeaponShootEventPacket.class);
                    // This is a static call, because the receiver is null. Missing classes or
                    // methods, and exceptions the handler throws, all surface as
                    // ReflectiveOperationException and are discarded.
                    m.invoke(null, packet);
                } catch (ReflectiveOperationException ignored) {
                }
            }
        });
    }

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() { return TYPE; }
}
