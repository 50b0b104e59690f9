// Stand-in for NeoForge 21.1 (see README).
package net.neoforged.neoforge.fluids;

public class FluidType {
}
