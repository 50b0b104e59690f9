// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    void add(ResourceLocation id, T value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        byValue.put(value, id);
    }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }
    @Override public ResourceLocation getKey(T value) { return byValue.get(value); }
    @Override public T get(ResourceLocation id) { return byId.get(id); }
}
