// Minecraft stand-in.
package net.minecraft.advancements;

import java.util.*;

public class AdvancementProgress {
    private final Set<String> remaining;

    public AdvancementProgress(AdvancementHolder advancement) { remaining = new HashSet<>(advancement.criteria()); }

    /**
     * Every criterion must be granted; Minecraft checks requirement groups instead.
     */
    public boolean isDone() { return remaining.isEmpty(); }
    public Iterable<String> getRemainingCriteria() { return List.copyOf(remaining); }
    public boolean grantProgress(String criterion) { return remaining.remove(criterion); }
}
