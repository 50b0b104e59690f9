// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.client.model.geom;

public class ModelPart {
    public float xRot;
    public float yRot;
    public float zRot;
}
