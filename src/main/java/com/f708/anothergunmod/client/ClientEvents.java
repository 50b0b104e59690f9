/*
 * Client-only event handlers. Every client tick drains the buffered presses of the reload key. For
 * each press, it sends the server a reload request naming a hand, but only if that hand holds a
 * gun or a magazine, and it checks the main hand first. The FOV handler reads the local player's
 * scoping attachment and narrows the view while it is set. The nested class listens on the mod bus
 * instead. It registers the key mapping, renderers that draw nothing for the bullet and flame jet
 * entities, and the flame puff particle provider.
 */
package com.f708.anothergunmod.client;

import com.f708.anothergunmod.data.ModDataAttachments;
import com.f708.anothergunmod.entity.ModEntities;
import com.f708.anothergunmod.item.custom.AbstractGunItem;
import com.f708.anothergunmod.item.custom.Magazine;
import com.f708.anothergunmod.network.packets.C2S_PacketSendReloadAction;
import com.f708.anothergunmod.particle.ModParticleTypes;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.FlameParticle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "anothergunmod", value = Dist.CLIENT)
public class ClientEvents {
    /**
     * The mapping is listed in controls only once ModBusEvents registers it. The two strings are
     * translation keys for its name and its category.
     */
    public static final KeyMapping RELOAD_KEY = new KeyMapping("key.anothergunmod.reload", InputConstants.KEY_R, "key.categories.anothergunmod");

    /** A press reloads what the main hand holds, else what the off hand holds. */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        LocalPlayer player = Minecraft.getInstance().player;
        // consumeClick returns true once per buffered press, so the loop handles every press made
        // since the last tick. With no player, the presses are still consumed and discarded, so
        // they can't fire later.
        while (RELOAD_KEY.consumeClick()) {
            if (player == null) continue;
            // When both hands hold reloadable items, only the main hand is reloaded. A
            // non-reloadable main hand falls through to the off hand.
            if (isReloadable(player.getMainHandItem())) {
                PacketDistributor.sendToServer(new C2S_PacketSendReloadAction(InteractionHand.MAIN_HAND));
            } else if (isReloadable(player.getOffhandItem())) {
                PacketDistributor.sendToServer(new C2S_PacketSendReloadAction(InteractionHand.OFF_HAND));
            }
        }
    }

    /**
     * A loose Magazine counts as reloadable too, so the key also sends a request while the player
     * holds one.
     */
    private static boolean isReloadable(ItemStack stack) {
        return stack.getItem() instanceof AbstractGunItem || stack.getItem() instanceof Magazine;
    }

    /** Scoping zooms in as far as a spyglass does. */
    @SubscribeEvent
    public static void onComputeFovModifier(ComputeFovModifierEvent event) {
        // The attachment defaults to false, so a player the server never flagged keeps the normal
        // field of view.
        if (event.getPlayer().getData(ModDataAttachments.SCOPING.get())) {
            // The modifier scales the field of view, so 0.1 leaves a tenth of the normal width.
            event.setNewFovModifier(0.1F);
        }
    }

    /**
     * Registration events are posted on the mod bus, not the game bus that the outer class listens
     * on.
     */
    @EventBusSubscriber(modid = "anothergunmod", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents {
        @SubscribeEvent
        public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(RELOAD_KEY);
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // NoopRenderer draws nothing, so these entities themselves are never rendered.
            event.registerEntityRenderer(ModEntities.BULLET.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntities.FLAME_JET.get(), NoopRenderer::new);
        }

        @SubscribeEvent
        public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
            // Reuses the vanilla FlameParticle provider, fed with the sprite set registered for
            // FLAME_PUFF.
            event.registerSpriteSet(ModParticleTypes.FLAME_PUFF.get(), FlameParticle.Provider::new);
        }
    }
}
