// NeoForge stand-in.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.config.*;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;
    public final List<ModConfig> configs = new ArrayList<>();

    public ModContainer(String modId, IEventBus eventBus) {
        this.modId = modId;
        this.eventBus = eventBus;
    }

    public String getModId() { return modId; }
    public IEventBus getEventBus() { return eventBus; }

    public void registerConfig(ModConfig.Type type, IConfigSpec spec) {
        configs.add(new ModConfig(type, spec));
        // Values become readable as soon as the spec is registered, all at their defaults;
        // NeoForge fills them from the config file.
        spec.load();
    }
}
