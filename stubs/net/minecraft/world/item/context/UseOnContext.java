// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.world.item.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record UseOnContext(Player player, InteractionHand hand) {
    public Level getLevel() { return player.level(); }
    public Player getPlayer() { return player; }
    public InteractionHand getHand() { return hand; }
}
