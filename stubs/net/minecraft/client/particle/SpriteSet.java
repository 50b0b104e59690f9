// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.client.particle;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** The textures a particle description names; nothing is loaded onto a GPU here. */
public record SpriteSet(List<ResourceLocation> textures) {}
