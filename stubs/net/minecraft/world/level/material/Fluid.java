// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.world.level.material;

import net.neoforged.neoforge.fluids.FluidType;

public class Fluid {
    private final FluidType fluidType = new FluidType();

    public FluidType getFluidType() { return fluidType; }
}
