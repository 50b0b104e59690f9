/*
 * Poses the player's arms for each hand holding a gun, main hand first and then off hand, each
 * with the body animator for its gun type. A running animation is applied only when its recorded
 * weapon type matches the gun now in that hand. Otherwise the hand gets a static holding pose,
 * unless the inappropriate-item check rules it out.
 */
package com.f708.anothergunmod.client.animation.body;

import com.f708.anothergunmod.core.WeaponAnimationManager;
import com.f708.anothergunmod.item.ModItems;
import com.f708.anothergunmod.item.custom.AbstractGunItem;

import net.minecraft.world.InteractionHand;

// 身体动画处理器
public class BodyAnimationHandler {
    public static void handle(BodyAnimationContext context) {
        // Returns early when neither hand holds a gun, leaving both arms as the model set them.
        if (!context.hasAnyWeapon()) return;
        
        // 处理主手
        animateHand(context, InteractionHand.MAIN_HAND);
        
        // 处理副手
        animateHand(context, InteractionHand.OFF_HAND);
    }
    
    private static void animateHand(BodyAnimationContext context, 
                                                           InteractionHand hand) {
        if (!context.hasWeapon(hand)) return;
        
        // The flag passed here becomes parts.isMainHand, which animators read for side mirroring.
        BodyAnimator.BodyParts parts = new BodyAnimator.BodyParts(context.getModel(),hand == InteractionHand.MAIN_HAND);
        
        // 获取动画数据
        WeaponAnimationManager.WeaponAnimationData animData = 
            WeaponAnimationManager.getAnimation(context.getPlayer(), hand);
        
        // 获取对应的动画器
        BodyAnimator animator = BodyAnimatorFactory.getAnimator(
            context.getGun(hand).weaponType());
        
        // 应用动画
        if (animData != null && animData.weaponType == context.getGun(hand).weaponType()) {
            // The holding pose is set first because shoot and reload add offsets to the arm
            // rotations it assigns.
            animator.applyHoldingPose(parts);
            switch (animData.animationType) {
                case SHOOT -> animator.animateShoot(parts, animData.getProgress());
                case RELOAD -> animator.animateReload(parts, animData.getProgress());
                default -> {
                }
            }
        } else {
           // 默认持枪姿势
           if(context.getItem(InteractionHand.MAIN_HAND).is(ModItems.REVOLVER.get())&&
              context.getItem(InteractionHand.OFF_HAND).is(ModItems.REVOLVER.get())
             ){
                // Two revolvers always get the holding pose and skip the holdingInappropriateItem
                // check below.
                animator.applyHoldingPose(parts);
            }else if(context.getItem(hand).getItem() instanceof AbstractGunItem){
                // For any other gun, the holding pose is skipped when holdingInappropriateItem is
                // true for the player.
                if(!AbstractGunItem.holdingInappropriateItem(context.getPlayer())){
                     animator.applyHoldingPose(parts);
                }
            }

        }
    }
}
