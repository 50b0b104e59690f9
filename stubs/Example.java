// The example: plays the host's part only. It boots the stand-in of Minecraft and NeoForge with the
// mod as the game does, then one player reloads a revolver with the reload key and shoots a zombie.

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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

public class Example {
    @SuppressWarnings("unchecked")
    public static void main(String[] args) {
        MinecraftServer server = ModLoader.start(Dist.CLIENT);
        Minecraft client = Minecraft.getInstance();
        ServerPlayer player = client.joinSingleplayer(UUID.randomUUID());
        Item revolverItem = BuiltInRegistries.ITEM.get(ResourceLocation.parse("anothergunmod:revolver"));
        var rounds = (DataComponentType<Integer>) BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse("anothergunmod:bullets"));
        ItemStack revolver = new ItemStack(revolverItem);
        player.getInventory().items.set(0, revolver);
        player.getInventory().items.set(1, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("anothergunmod:small_bullet")), 3));

        // The player stands at the origin looking along +z; the zombie stands 8 blocks ahead.
        Zombie zombie = EntityType.ZOMBIE.create(server.overworld());
        zombie.setPos(0, 0, 8);
        server.overworld().addFreshEntity(zombie);

        KeyMapping.click(InputConstants.KEY_R);
        int ticks = 0;
        while (revolver.getOrDefault(() -> rounds, 0) == 0 && ticks < 100) {
            client.tick();
            server.tickServer();
            ticks++;
        }
        System.out.println("Reload key pressed: " + revolver.getOrDefault(() -> rounds, 0) + " round loaded after " + ticks + " ticks, "
                + player.getInventory().items.get(1).getCount() + " small bullets left");

        player.setShiftKeyDown(true); // crouched, the shot has no spread
        System.out.println("Right click: " + player.gameMode.useItem(player, server.overworld(), revolver, InteractionHand.MAIN_HAND));
        float cooldown = player.getCooldowns().getCooldownPercent(revolverItem, 0);
        for (ticks = 0; server.overworld().getAllEntities().stream().anyMatch(e -> e.getType() != EntityType.PLAYER && e != zombie) && ticks < 20; ticks++) {
            server.tickServer();
            client.tick();
        }
        System.out.println("Bullet landed after " + ticks + " ticks");
        System.out.println("Rounds in the revolver: " + revolver.getOrDefault(() -> rounds, 0));
        System.out.println("Zombie health: " + zombie.getHealth() + " / " + zombie.getMaxHealth()
                + (zombie.getLastDamageSource() == null ? "" : " (hit by " + zombie.getLastDamageSource().getMsgId() + " from the player: " + (zombie.getLastDamageSource().getEntity() == player) + ")"));
        System.out.println("Revolver cooldown just after the shot: " + Math.round(cooldown * 100) + "% left, now " + Math.round(player.getCooldowns().getCooldownPercent(revolverItem, 0) * 100) + "%");
        var animation = WeaponAnimationManager.getAnimation(client.player, InteractionHand.MAIN_HAND);
        System.out.println("Animation on the client: " + (animation == null ? "none"
                : animation.weaponType + " " + animation.animationType + " for " + animation.animationDurationMs + " ms"));
    }
}
