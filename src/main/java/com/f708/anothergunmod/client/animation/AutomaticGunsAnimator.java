/*
 * Adds pose-stack translations and rotations for automatic weapons. The caller supplies progress
 * from 0 to 1. Each method only multiplies onto the current pose and resets nothing. side is -1
 * for the left hand, which mirrors the sideways offsets and rolls.
 */
package com.f708.anothergunmod.client.animation;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.util.Mth;

/** Automatic guns and machine guns: a small fast kick per shot and a magazine-swap dip on reload. */
public class AutomaticGunsAnimator implements WeaponAnimator {
    /**
     * Fixed per instance, so first-person and third-person rendering each need their own animator.
     */
    private final boolean isFirstPerson;

    public AutomaticGunsAnimator(boolean isFirstPerson) {
        this.isFirstPerson = isFirstPerson;
    }

    @Override
    public void animateShoot(PoseStack poseStack, float progress, boolean leftHand) {
        float side = leftHand ? -1 : 1;
        // Doubling before clamping squeezes the kick into the first half of the shot. At progress
        // 0.25, sin(pi/2) = 1 gives the full kick. From 0.5 on, the clamp holds 1 and sin(pi) is
        // about 0, so the gun rests for the rest of the cycle. That lets quick repeated shots each
        // show a complete kick.
        float kick = Mth.sin((float) (Math.PI * Mth.clamp(progress * 2.0f, 0f, 1f)));
        if (isFirstPerson) {
            poseStack.translate(0.01 * side * kick, 0.01 * kick, 0.06 * kick);
            poseStack.mulPose(Axis.XP.rotationDegrees(3.0f * kick));
        } else {
            poseStack.translate(0, 0, 0.04 * kick);
            poseStack.mulPose(Axis.XP.rotationDegrees(2.0f * kick));
        }
    }

    @Override
    public void animateReload(PoseStack poseStack, float progress, boolean leftHand) {
        float side = leftHand ? -1 : 1;
        // This is a half sine over the whole reload. It is 0 at both ends and deepest at progress
        // 0.5, where the first-person gun drops 0.15 and pitches 20 degrees, so the pose is back
        // at rest when the reload ends.
        float dip = Mth.sin((float) (Math.PI * progress));
        if (isFirstPerson) {
            poseStack.translate(-0.05 * side * dip, -0.15 * dip, 0);
            poseStack.mulPose(Axis.XN.rotationDegrees(20.0f * dip));
            poseStack.mulPose(Axis.ZN.rotationDegrees(25.0f * side * dip));
        } else {
            poseStack.translate(0, -0.08 * dip, 0);
            poseStack.mulPose(Axis.ZN.rotationDegrees(15.0f * side * dip));
        }
    }

    @Override
    public void applyDefaultPose(PoseStack poseStack, boolean leftHand) {
        float side = leftHand ? -1 : 1;
        if (isFirstPerson) {
            poseStack.translate(0.04 * side, -0.02, -0.08);
            poseStack.mulPose(Axis.XN.rotationDegrees(3));
        } else {
            poseStack.translate(0, -0.1, -0.15);
        }
    }
}
