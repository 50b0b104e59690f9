/*
 * Hooks the start of ItemInHandRenderer.renderItem, which draws a held item through the given pose
 * stack, so transforms applied to that stack here move the gun's model for that draw. Only players
 * holding an AbstractGunItem are considered, and WeaponRenderContext decides by display context
 * whether to animate; GUI is a context it declines, as the client test checks.
 */
package com.f708.anothergunmod.mixin;

import com.f708.anothergunmod.client.animation.WeaponAnimationHandler;
import com.f708.anothergunmod.client.animation.WeaponRenderContext;
import com.f708.anothergunmod.item.custom.AbstractGunItem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Moves a held gun's pose before it is drawn, in first and third person.
 */
@Mixin(ItemInHandRenderer.class)
public abstract class ItemInHandRendererMixin {
    /**
     * HEAD runs before renderItem draws anything with the stack, so the handler's changes apply to
     * this draw.
     */
    @Inject(method = "renderItem", at = @At("HEAD"))
    private void anothergunmod$animateGun(LivingEntity entity, ItemStack stack, ItemDisplayContext displayContext, boolean leftHand,
                                          PoseStack poseStack, MultiBufferSource buffer, int seed, CallbackInfo ci) {
        if (entity instanceof Player player && stack.getItem() instanceof AbstractGunItem gun) {
            WeaponRenderContext context = new WeaponRenderContext(player, gun, displayContext, leftHand);
            if (context.shouldAnimate()) {
                WeaponAnimationHandler.handle(poseStack, context);
            }
        }
    }
}
