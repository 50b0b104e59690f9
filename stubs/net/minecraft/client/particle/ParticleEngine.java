// Minecraft stand-in.
package net.minecraft.client.particle;

import java.io.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class ParticleEngine {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

    /** Reads assets/NS/particles/PATH.json for the type's textures and makes its provider from them. */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        String file = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
        List<ResourceLocation> textures = new ArrayList<>();
        // The description is read at registration time; Minecraft reads it during resource reload
        // and fills the sprite set then.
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
