// Minecraft stand-in.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;

public class PlayerAdvancements {
    private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();

    public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
        return progress.computeIfAbsent(advancement, AdvancementProgress::new);
    }

    /**
     * Only grants the criterion; Minecraft also runs rewards and announces completion.
     */
    public boolean award(AdvancementHolder advancement, String criterion) { return getOrStartProgress(advancement).grantProgress(criterion); }
}
