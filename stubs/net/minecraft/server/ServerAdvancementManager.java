// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.server;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

/** Reads every data/NS/advancement/PATH.json on the class path; an advancement is its criteria. */
public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

    public ServerAdvancementManager() {
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("data"))) {
                if (!url.getProtocol().equals("file")) continue;
                Path data = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(data)) {
                    files.filter(f -> f.getNameCount() == data.getNameCount() + 3 && f.getParent().getFileName().toString().equals("advancement")).forEach(file -> {
                        String name = file.getFileName().toString().replace(".json", "");
                        var id = ResourceLocation.fromNamespaceAndPath(file.getParent().getParent().getFileName().toString(), name);
                        try (Reader reader = Files.newBufferedReader(file)) {
                            var criteria = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("criteria").keySet();
                            advancements.put(id, new AdvancementHolder(id, criteria));
                        } catch (IOException e) {
                            throw new UncheckedIOException(e);
                        }
                    });
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public AdvancementHolder get(ResourceLocation id) { return advancements.get(id); }
}
