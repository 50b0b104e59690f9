// Minecraft stand-in.
package net.minecraft.world.item.context;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

/**
 * This record holds only player and hand, while Minecraft's context also carries the hit block,
 * item stack and its own level.
 */
public record UseOnContext(Player player, InteractionHand hand) {
    public Level getLevel() { return player.level(); }
    public Player getPlayer() { return player; }
    public InteractionHand getHand() { return hand; }
}
