// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ServerPlayerGameMode {
    GameType gameType = GameType.SURVIVAL;

    /** A right click with an item: refused while the item cools down, else the item's use. */
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.use(level, player, hand);
        if (result.getObject() != stack) player.setItemInHand(hand, result.getObject());
        return result.getResult();
    }
}
