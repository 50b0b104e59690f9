// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }

    /** The ids that every data pack on the class path lists under data/NS/tags/REGISTRY/PATH.json. */
    public Set<ResourceLocation> values() {
        String file = "data/" + location.getNamespace() + "/tags/" + registry.location().getPath() + "/" + location.getPath() + ".json";
        Set<ResourceLocation> ids = new HashSet<>();
        try {
            for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(file))) {
                try (var reader = new InputStreamReader(url.openStream())) {
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        ids.add(ResourceLocation.parse(value.getAsString()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ids;
    }
}
