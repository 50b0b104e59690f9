// NeoForge stand-in.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.*;

public class FMLEnvironment {
    /** The running side; the loader sets it before the mod is built. */
    public static Dist dist = Dist.CLIENT;
}
