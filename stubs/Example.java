// The example, on the host's side only: boots the stand-in with the mod, reloads a revolver with
// the reload key and shoots a zombie 8 blocks ahead, then prints what the mod made of it.

import com.f708.anothergunmod.core.WeaponAnimationManager;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

public class Example {
    public static void main(String[] args) {
        MinecraftServer server = ModLoader.start(Dist.CLIENT);
        Minecraft client = Minecraft.getInstance();
        ServerPlayer player = client.joinSingleplayer(UUID.randomUUID());
        var rounds = (DataComponentType<?>) BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse("anothergunmod:bullets"));
        ItemStack revolver = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("anothergunmod:revolver")));
        player.getInventory().items.set(0, revolver);
        player.getInventory().items.set(1, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("anothergunmod:small_bullet")), 3));
        Zombie zombie = EntityType.ZOMBIE.create(server.overworld());
        zombie.setPos(0, 0, 8);
        server.overworld().addFreshEntity(zombie);

        KeyMapping.click(InputConstants.KEY_R);
        int ticks = 0;
        // Ticks the client, then the server, until the revolver holds a round or 100 ticks pass,
        // so ticks ends as the reload time.
        for (; revolver.getOrDefault(() -> rounds, 0).equals(0) && ticks < 100; ticks++) {
            client.tick();
            server.tickServer();
        }
        System.out.println("Reload key: " + revolver.getOrDefault(() -> rounds, 0) + " round loaded after " + ticks + " ticks");
        player.setShiftKeyDown(true); // crouched, the shot has no spread
        player.gameMode.useItem(player, server.overworld(), revolver, InteractionHand.MAIN_HAND); // a right click
        // The overworld holds only the player and the zombie besides the shot, so more than two
        // entities means it has not landed yet.
        for (ticks = 0; server.overworld().getAllEntities().size() > 2 && ticks < 20; ticks++) {
            server.tickServer();
        }
        System.out.println("Bullet landed after " + ticks + " ticks; rounds left: " + revolver.getOrDefault(() -> rounds, 0));
        System.out.println("Zombie health: " + zombie.getHealth() + " of 20");
        System.out.println("Revolver cooldown left: " + Math.round(100 * player.getCooldowns().getCooldownPercent(revolver.getItem(), 0)) + "%");
        var animation = WeaponAnimationManager.getAnimation(client.player, InteractionHand.MAIN_HAND);
        System.out.println("Client animation: " + animation.weaponType + " " + animation.animationType + ", " + animation.animationDurationMs + " ms");
    }
}
