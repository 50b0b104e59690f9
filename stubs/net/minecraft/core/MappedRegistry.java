// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    /**
     * Replaces a duplicate id or value silently; Minecraft's registry rejects duplicates.
     */
    void add(ResourceLocation id, T value) {
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }
    @Override public ResourceLocation getKey(T value) { return byValue.get(value); }
    @Override public T get(ResourceLocation id) { return byId.get(id); }
}
