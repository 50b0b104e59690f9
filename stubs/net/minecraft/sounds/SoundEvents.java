// Minecraft stand-in.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
    public static final SoundEvent SPYGLASS_USE = new SoundEvent(ResourceLocation.withDefaultNamespace("item.spyglass.use"));
    public static final SoundEvent SPYGLASS_STOP_USING = new SoundEvent(ResourceLocation.withDefaultNamespace("item.spyglass.stop_using"));
}
