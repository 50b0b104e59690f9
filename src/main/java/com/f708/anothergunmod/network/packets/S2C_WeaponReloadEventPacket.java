/*
 * Tells clients that a player reloaded, carrying that player's UUID, weapon type, hand and server
 * time. The codec writes these four fields in record order and decodes them in the same order into
 * the canonical constructor. handle accepts only clientbound packets and then, on the main thread
 * of a client, finds the client-side handler by name and calls it with the packet.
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
 * 换弹事件同步包 (S2C)。
 * 客户端收到后调用 ClientPacketHandlers.onWeaponReloadEvent。
 */
public record S2C_WeaponReloadEventPacket(UUID playerUUID, WeaponAnimationEnums.WeaponType weaponType, InteractionHand hand, long serverTime)
        implements CustomPacketPayload {

    /**
     * This id must be registered identically on both sides for the payload to be routed here.
     */
    public static final CustomPacketPayload.Type<S2C_WeaponReloadEventPacket> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("anothergunmod", "weapon_reload_event"));

    /**
     * The field order here is the wire order; changing it breaks clients running a different
     * layout.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, S2C_WeaponReloadEventPacket> STREAM_CODEC =
            StreamCodec.composite(
                    StreamCodec.of(
                            (buf, uuid) -> {
                                // The most significant half goes first, matching the read order in
                                // the decoder's UUID constructor call.
                                buf.writeLong(uuid.getMostSignificantBits());
                                buf.writeLong(uuid.getLeastSignificantBits());
                            },
                            buf -> new UUID(buf.readLong(), buf.readLong())
                    ),
                    S2C_WeaponReloadEventPacket::playerUUID,
                    StreamCodec.of(
                            (buf, t) -> buf.writeEnum(t),
                            buf -> buf.readEnum(WeaponAnimationEnums.WeaponType.class)
                    ),
                    S2C_WeaponReloadEventPacket::weaponType,
                    StreamCodec.of(
                            (buf, h) -> buf.writeEnum(h),
                            buf -> buf.readEnum(InteractionHand.class)
                    ),
                    S2C_WeaponReloadEventPacket::hand,
                    StreamCodec.of(
                            (buf, time) -> buf.writeVarLong(time),
                            buf -> buf.readVarLong()
                    ),
                    S2C_WeaponReloadEventPacket::serverTime,
                    S2C_WeaponReloadEventPacket::new
            );

    /**
     * Packets arriving serverbound are ignored without any response.
     */
    public static void handle(S2C_WeaponReloadEventPacket packet, IPayloadContext ctx) {
        if (!ctx.flow().isClientbound()) return;
        ctx.enqueueWork(() -> {
            // 动态加载客户端包，避免专用服务器加载客户端类
            if (FMLEnvironment.dist == Dist.CLIENT) {
                try {
                    // Naming the class by string keeps it out of this class's direct references,
                    // so a dedicated server never has to load it.
                    Class<?> cls = Class.forName("com.f708.anothergunmod.client.network.ClientPacketHandlers");
                    Method m = cls.getMethod("onWeaponReloadEvent", S2C_WeaponReloadEventPacket.class);
                    // The null receiver means onWeaponReloadEvent is called as a static method. If
                    // the class or method is missing, or the handler throws, the failure is
                    // swallowed without a log.
                    m.invoke(null, packet);
                } catch (ReflectiveOperationException ignored) {
                }
            }
        });
    }

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() { return TYPE; }
}
