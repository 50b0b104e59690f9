// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL;

    public boolean consumesAction() { return this == SUCCESS || this == CONSUME; }
}
