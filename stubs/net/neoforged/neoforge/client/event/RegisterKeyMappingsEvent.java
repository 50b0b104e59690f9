// Stand-in for NeoForge 21.1 (see README).
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping key) { Minecraft.getInstance().keyMappings.add(key); }
}
