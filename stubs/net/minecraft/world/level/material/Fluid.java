// Minecraft stand-in.
package net.minecraft.world.level.material;

import net.neoforged.neoforge.fluids.*;

public class Fluid {
    private final FluidType fluidType = new FluidType();

    public FluidType getFluidType() { return fluidType; }
}
