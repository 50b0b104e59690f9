// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.world.entity.ai.goal;

public record WrappedGoal(int priority, Goal goal) {
    public int getPriority() { return priority; }
    public Goal getGoal() { return goal; }
}
