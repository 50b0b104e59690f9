/*
 * Hooks the end of HumanoidModel.setupAnim, so that after vanilla has set every part for the
 * frame, BodyAnimationHandler gets the finished model for players. Other humanoids keep vanilla's
 * pose.
 */
package com.f708.anothergunmod.mixin;

import com.f708.anothergunmod.client.animation.body.BodyAnimationContext;
import com.f708.anothergunmod.client.animation.body.BodyAnimationHandler;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Poses a player's arms for the guns held, after vanilla has set up the model.
 */
@Mixin(HumanoidModel.class)
public abstract class HumanoidModelMixin {
    /**
     * TAIL matters: at HEAD, vanilla's own arm setup would run afterwards and overwrite the gun
     * pose.
     */
    @Inject(method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V", at = @At("TAIL"))
    private void anothergunmod$animateBody(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                                           float netHeadYaw, float headPitch, CallbackInfo ci) {
        if (entity instanceof Player player) {
            // The double cast is needed because the compiler sees only the mixin class; at runtime
            // this is the HumanoidModel being set up.
            BodyAnimationHandler.handle(new BodyAnimationContext(player, (HumanoidModel<?>) (Object) this));
        }
    }
}
