// Minecraft stand-in.
package net.minecraft.client.model.geom;

/**
 * Only the three rotation angles; no position, cubes or children.
 */
public class ModelPart {
    public float xRot;
    public float yRot;
    public float zRot;
}
