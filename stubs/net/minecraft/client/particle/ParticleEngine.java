// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

    /** Reads assets/NS/particles/PATH.json for the type's textures and makes its provider from them. */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        String file = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
        List<ResourceLocation> textures = new ArrayList<>();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(file)) {
            if (in == null) throw new IllegalStateException("Missing particle description " + file);
            for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("textures")) {
                textures.add(ResourceLocation.parse(texture.getAsString()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        providers.put(type, registration.create(new SpriteSet(textures)));
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
