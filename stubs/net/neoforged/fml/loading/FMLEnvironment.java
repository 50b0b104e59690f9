// Stand-in for NeoForge 21.1 (see README).
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    /** The running side; the loader sets it before the mod is built. */
    public static Dist dist = Dist.CLIENT;
}
