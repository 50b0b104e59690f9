// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/**
 * Only stores goals; unlike Minecraft's, it has no tick to run them.
 */
public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
    public Set<WrappedGoal> getAvailableGoals() { return availableGoals; }
    public void removeAllGoals(java.util.function.Predicate<Goal> filter) { availableGoals.removeIf(goal -> filter.test(goal.getGoal())); }
}
