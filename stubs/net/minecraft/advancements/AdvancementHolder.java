// Minecraft stand-in.
package net.minecraft.advancements;

import java.util.*;
import net.minecraft.resources.*;

/**
 * Holds criterion names where Minecraft's holder holds the Advancement itself.
 */
public record AdvancementHolder(ResourceLocation id, Set<String> criteria) {}
