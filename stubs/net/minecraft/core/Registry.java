// Minecraft stand-in.
package net.minecraft.core;

import net.minecraft.resources.*;

public interface Registry<T> {
    ResourceKey<? extends Registry<T>> key();
    ResourceLocation getKey(T value);
    T get(ResourceLocation id);

    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        ((MappedRegistry<V>) registry).add(id, value);
        return value;
    }
}
