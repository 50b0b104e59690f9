// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.advancements;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public record AdvancementHolder(ResourceLocation id, Set<String> criteria) {}
