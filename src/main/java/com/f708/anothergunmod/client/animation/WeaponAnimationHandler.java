/*
 * Finds the player's active animation for the rendering hand and the animator for the gun type and
 * perspective. It then dispatches to shoot or reload, or applies the default pose when nothing is
 * playing.
 */
package com.f708.anothergunmod.client.animation;

import com.f708.anothergunmod.core.WeaponAnimationManager;
import com.mojang.blaze3d.vertex.PoseStack;

// 主处理类
public class WeaponAnimationHandler {
   public static void handle(PoseStack poseStack, WeaponRenderContext context) {
        // 获取动画数据
        WeaponAnimationManager.WeaponAnimationData animData = WeaponAnimationManager.getAnimation(
            context.getPlayer(), context.getHand());
        
        // 获取对应的动画器
        WeaponAnimator animator = WeaponAnimatorFactory.getAnimator(
            context.getGunItem().weaponType(), context.isFirstPerson());
        
        if (animData != null) {
            applyAnimation(poseStack, animator, animData, context.isLeftHand());
        } else {
            animator.applyDefaultPose(poseStack, context.isLeftHand());
        }
    }
    
    private static void applyAnimation(PoseStack poseStack, WeaponAnimator animator, 
                                     WeaponAnimationManager.WeaponAnimationData data, boolean leftHand) {
        float progress = data.getProgress();
        
        // Animation types other than SHOOT and RELOAD leave the matrix untouched and also skip the
        // default pose.
        switch (data.animationType) {
            case SHOOT -> animator.animateShoot(poseStack, progress, leftHand);
             case RELOAD -> animator.animateReload(poseStack, progress, leftHand);
            default -> {
            }
        }
    }
}
