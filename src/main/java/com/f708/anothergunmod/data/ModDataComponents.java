/*
 * Registers data component types for item stacks through one generic helper. Four integer counts
 * use variable-length ints on the network, and three boolean flags use plain booleans. The holders
 * resolve only after register(IEventBus) has added the deferred register to the mod bus, which the
 * mod entry point does in its constructor.
 */
package com.f708.anothergunmod.data;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Ammo counts and gun states kept on item stacks; all are saved and synchronised to clients.
 */
public class ModDataComponents {
    /**
     * The namespace literal repeats the mod id, so component ids come out as
     * anothergunmod:bullets, anothergunmod:shells and so on.
     */
    public static final DeferredRegister.DataComponents DATA_COMPONENTS = DeferredRegister.createDataComponents("anothergunmod");

    /**
     * VAR_INT writes small counts in fewer bytes; for example, any count below 128 takes one byte.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> BULLETS = register("bullets", Codec.INT, ByteBufCodecs.VAR_INT);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> BIG_BULLETS = register("big_bullets", Codec.INT, ByteBufCodecs.VAR_INT);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> SHELLS = register("shells", Codec.INT, ByteBufCodecs.VAR_INT);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> RODS_AMMO = register("rods_ammo", Codec.INT, ByteBufCodecs.VAR_INT);
    /**
     * The Java name and the registered id differ. Saved stacks refer to the id string, so the
     * field can be renamed freely, but changing magazine_attached would break the link to stacks
     * already saved under it.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> MAGAZINEATTACHED = register("magazine_attached", Codec.BOOL, ByteBufCodecs.BOOL);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> RELOADING = register("reloading", Codec.BOOL, ByteBufCodecs.BOOL);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> SPYGLASS_ATTACHED = register("spyglass_attached", Codec.BOOL, ByteBufCodecs.BOOL);

    /**
     * persistent attaches the Codec used when a stack is saved, and networkSynchronized attaches
     * the stream codec used to send it to clients. The type parameter ties both codecs to the
     * component's value type, so an Integer component can't get a boolean codec.
     */
    private static <T> DeferredHolder<DataComponentType<?>, DataComponentType<T>> register(String name, Codec<T> codec, StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
        return DATA_COMPONENTS.registerComponentType(name, builder -> builder.persistent(codec).networkSynchronized(streamCodec));
    }

    public static void register(IEventBus eventBus) {
        DATA_COMPONENTS.register(eventBus);
    }
}
