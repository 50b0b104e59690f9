// Minecraft stand-in.
package net.minecraft.tags;

import java.io.*;
import java.net.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }

    /** The ids that every data pack on the class path lists under data/NS/tags/REGISTRY/PATH.json. */
    public Set<ResourceLocation> values() {
        // Minecraft's TagKey has no such lookup; real tags come from the loaded registry, not from
        // class path files.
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
