// Minecraft stand-in.
package net.minecraft.server;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;

/** Reads every data/NS/advancement/PATH.json on the class path; an advancement is its criteria. */
public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

    public ServerAdvancementManager() {
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("data"))) {
                Path data = Path.of(url.toURI());
                // Depth 3 reaches only files directly in an advancement folder, so ids with
                // subfolders such as story/root are skipped; Minecraft loads those too.
                try (Stream<Path> files = Files.find(data, 3, (f, a) -> f.getParent().endsWith("advancement"))) {
                    for (Path file : files.toList()) {
                        var id = ResourceLocation.fromNamespaceAndPath(data.relativize(file).getName(0).toString(), file.getFileName().toString().replace(".json", ""));
                        var criteria = JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonObject("criteria").keySet();
                        advancements.put(id, new AdvancementHolder(id, criteria));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public AdvancementHolder get(ResourceLocation id) { return advancements.get(id); }
}
