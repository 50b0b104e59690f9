/*
 * Looks up an advancement on the player's server and awards each criterion the player still lacks,
 * so one call completes a whole advancement; GunUtils uses it for its flamethrower advancements.
 */
package com.f708.anothergunmod.utils;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public final class AdvUtils {
    /** Grants ALL criteria for the given advancement id; no-op if already done. */
    public static void grant(ServerPlayer sp, ResourceLocation id) {
        AdvancementHolder adv = sp.server.getAdvancements().get(id);
        // An id not loaded on the server is ignored silently.
        if (adv == null) return;

        AdvancementProgress progress = sp.getAdvancements().getOrStartProgress(adv);
        if (progress.isDone()) return;

        for (String criterion : progress.getRemainingCriteria()) {
            sp.getAdvancements().award(adv, criterion);
        }
    }
}
