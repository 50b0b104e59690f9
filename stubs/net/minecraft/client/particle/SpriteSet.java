// Minecraft stand-in.
package net.minecraft.client.particle;

import java.util.*;
import net.minecraft.resources.*;

/** The textures a particle description names; nothing is loaded onto a GPU here. */
public record SpriteSet(List<ResourceLocation> textures) {}
