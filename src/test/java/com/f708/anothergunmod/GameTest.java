/*
 * Sets up a fresh game for each test of the mod. Before each test, boot starts the mod loader on
 * the client side, keeps the server's overworld, and joins one single-player client whose server
 * player all helpers act on. The helpers put a loaded gun in a hand, fill inventory slots and
 * spawn zombies in that overworld. They also right-click through the server's game mode, advance
 * client and server in step, and pick out the packets recorded for a player's connection.
 */
package com.f708.anothergunmod;

import com.f708.anothergunmod.data.ModDataComponents;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;

/** Boots the host with the mod, an integrated server and one client whose player stands at the origin looking along +z. */
public abstract class GameTest {
    protected MinecraftServer server;
    protected ServerLevel level;
    protected Minecraft mc;
    protected ServerPlayer player;

    /**
     * Runs before every test and reassigns all four fields, so no test sees the server, level or
     * player of the one before it.
     */
    @BeforeEach
    void boot() {
        server = ModLoader.start(Dist.CLIENT);
        level = server.overworld();
        mc = Minecraft.getInstance();
        player = mc.joinSingleplayer(UUID.randomUUID());
    }

    /** One game tick: the client, then the server. */
    protected void tick(int ticks) {
        // Client before server within each tick; a count of zero or less runs nothing.
        for (int i = 0; i < ticks; i++) {
            mc.tick();
            server.tickServer();
        }
    }

    /**
     * Writes the same count into all four ammo components, so whichever one the gun reads holds
     * that many rounds. For example, hold(MAIN_HAND, rifle, 3) gives 3 in each. Whatever the hand
     * held before is replaced.
     */
    protected ItemStack hold(InteractionHand hand, Item item, int ammo) {
        ItemStack stack = new ItemStack(item);
        stack.set(ModDataComponents.BULLETS, ammo);
        stack.set(ModDataComponents.BIG_BULLETS, ammo);
        stack.set(ModDataComponents.SHELLS, ammo);
        stack.set(ModDataComponents.RODS_AMMO, ammo);
        player.setItemInHand(hand, stack);
        return stack;
    }

    /**
     * Overwrites the slot in the main item list directly and returns that very stack, so a test
     * can watch its count drop as ammo is taken.
     */
    protected ItemStack give(int slot, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.getInventory().items.set(slot, stack);
        return stack;
    }

    protected Zombie zombieAt(double x, double y, double z) {
        Zombie zombie = EntityType.ZOMBIE.create(level);
        zombie.setPos(x, y, z);
        level.addFreshEntity(zombie);
        return zombie;
    }

    /**
     * Goes through the server-side game mode, as a real right click does, using whatever stack the
     * hand holds at call time.
     */
    protected InteractionResult rightClick(InteractionHand hand) {
        return player.gameMode.useItem(player, level, player.getItemInHand(hand), hand);
    }

    /**
     * Keeps only the packets of the given type, in the order they were recorded, cast to that
     * type.
     */
    protected <T> List<T> sent(ServerPlayer to, Class<T> type) {
        return to.connection.sent.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
