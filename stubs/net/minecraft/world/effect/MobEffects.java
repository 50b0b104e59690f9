// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect SLOW_FALLING = new MobEffect();
}
