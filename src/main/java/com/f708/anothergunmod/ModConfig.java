/*
 * Declares the mod's common config. Eight double multipliers are made through one helper, and one
 * boolean toggle is added. All of them go through a single shared builder, and the result is
 * frozen into SPEC, which the mod entry point registers as the COMMON config.
 */
package com.f708.anothergunmod;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Common config. The multipliers scale animation lengths and, through them, the guns' cooldowns.
 */
public class ModConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.DoubleValue REVOLVER_FIRE_RATE_MULTIPLIER = multiplier("revolverFireRateMultiplier");
    public static final ModConfigSpec.DoubleValue RIFLE_FIRE_RATE_MULTIPLIER = multiplier("rifleFireRateMultiplier");
    public static final ModConfigSpec.DoubleValue SHOTGUN_FIRE_RATE_MULTIPLIER = multiplier("shotgunFireRateMultiplier");
    public static final ModConfigSpec.DoubleValue AUTOGUN_FIRE_RATE_MULTIPLIER = multiplier("autogunFireRateMultiplier");
    public static final ModConfigSpec.DoubleValue MACHINEGUN_FIRE_RATE_MULTIPLIER = multiplier("machinegunFireRateMultiplier");
    public static final ModConfigSpec.DoubleValue REVOLVER_RELOAD_TIME_MULTIPLIER = multiplier("revolverReloadTimeMultiplier");
    public static final ModConfigSpec.DoubleValue RIFLE_RELOAD_TIME_MULTIPLIER = multiplier("rifleReloadTimeMultiplier");
    public static final ModConfigSpec.DoubleValue SHOTGUN_RELOAD_TIME_MULTIPLIER = multiplier("shotgunReloadTimeMultiplier");

    public static final ModConfigSpec.BooleanValue GUNS_ATTRACT_MOBS = BUILDER.define("gunsAttractMobs", true);

    /**
     * SPEC must stay below every define call. Static fields initialise top to bottom, so build()
     * here sees all the values defined above it.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Each multiplier defaults to 1.0, and the spec accepts only values from 0.1 to 10.0. A config
     * entry of 20, for example, falls outside the spec's range.
     */
    private static ModConfigSpec.DoubleValue multiplier(String name) {
        return BUILDER.defineInRange(name, 1.0, 0.1, 10.0);
    }
}
