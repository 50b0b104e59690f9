// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayerGameMode {
    GameType gameType = GameType.SURVIVAL;

    public GameType getGameModeForPlayer() { return gameType; }

    /** A right click with an item: refused while the item cools down, else the item's use. */
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.use(level, player, hand);
        if (result.getObject() != stack) player.setItemInHand(hand, result.getObject());
        return result.getResult();
    }
}
