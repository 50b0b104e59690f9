/*
 * Poses a revolver model on a PoseStack for shooting, reloading and idle, with separate
 * first-person and third-person branches fixed at construction. Each method multiplies its
 * transforms onto the caller's current matrix, so effects compound in call order.
 */
package com.f708.anothergunmod.client.animation;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.util.Mth;

public class RevolverAnimator implements WeaponAnimator {
    private final boolean isFirstPerson;
    
    public RevolverAnimator(boolean isFirstPerson) {
        this.isFirstPerson = isFirstPerson;
    }
    
    @Override
    public void animateShoot(PoseStack poseStack, float progress, boolean leftHand) {
        // Mirror factor: -1 for the left hand flips rotations and sideways offsets so both hands
        // pose symmetrically.
        float side = leftHand ? -1 : 1;
        
        if (isFirstPerson) {
            poseStack.mulPose(Axis.ZN.rotationDegrees(60.0f * side));
            poseStack.mulPose(Axis.YP.rotationDegrees(10.0f * side));
            poseStack.translate(-0.3 * side, 0.1, -0.1);
            
            poseStack.pushPose();

            poseStack.popPose();
             // Spins the gun about X through two full turns over the animation; progress 0.25
             // gives 180 degrees, 0.5 gives 360.
             poseStack.mulPose(Axis.XP.rotationDegrees(Mth.lerp(progress, 0f, 720f)));
        } else {
            float xShootMotion = leftHand ? 0.1f : -0.1f;
            poseStack.translate(xShootMotion, 0, 0.1);
             poseStack.mulPose(Axis.XP.rotationDegrees(Mth.lerp(progress, 0f, 720f)));
        }
    }
    
    @Override
    public void animateReload(PoseStack poseStack, float progress, boolean leftHand) {
        float side = leftHand ? -1 : 1;
        
       if (isFirstPerson) {
            applyFirstPersonPose(poseStack, side);
            // Sway is 0 at progress 0 and 1 and peaks at 1 when progress is 0.5; there the left
            // hand shifts +1 on X and the right hand -0.9.
            float xSway = Mth.sin((float) (Math.PI * progress));
            xSway = leftHand ? xSway : -xSway * 0.9f;
            
            poseStack.translate(xSway, 0.1, -0.1);
            poseStack.pushPose();
            poseStack.popPose();
             poseStack.mulPose(Axis.XP.rotationDegrees(Mth.lerp(progress, 0f, 720f)));

        } else {
            poseStack.mulPose(Axis.ZN.rotationDegrees(40.0f * side));
            poseStack.mulPose(Axis.YP.rotationDegrees(10.0f * side));
            poseStack.pushPose();
            poseStack.popPose();
            poseStack.mulPose(Axis.XP.rotationDegrees(Mth.lerp(progress, 0f, 720f)));

        }
    }
    
    @Override
    public void applyDefaultPose(PoseStack poseStack, boolean leftHand) {
        if (isFirstPerson) {
            // 第一人称默认位置
            poseStack.translate(leftHand ? -0.1 : 0.1, 0, -0.1);
            poseStack.mulPose(Axis.XN.rotationDegrees(10));
        } else {
            // 第三人称默认位置
            poseStack.translate(0, -0.2, -0.2);
            poseStack.scale(0.9f, 0.9f, 0.9f);
        }
    }
    
    /**
     * Reload's first-person base pose: rolls 80 degrees and yaws 10 degrees toward the holding
     * side, then offsets along mirrored X.
     */
    private void applyFirstPersonPose(PoseStack poseStack, float side) {
        poseStack.mulPose(Axis.ZN.rotationDegrees(80.0f * side));
        poseStack.mulPose(Axis.YP.rotationDegrees(10.0f * side));
        poseStack.translate(0.3 * side, 0.1, -0.1);
    }
}
