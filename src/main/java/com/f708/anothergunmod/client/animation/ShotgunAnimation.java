/*
 * Adds pose-stack transforms for the pump shotgun. A shot splits its progress in two: a kick in
 * the first half and a pump in the second. The reload is a half-sine roll with a pump in its last
 * quarter. side mirrors the sideways terms for the left hand. The first-person or third-person
 * variant is fixed per instance.
 */
package com.f708.anothergunmod.client.animation;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.util.Mth;

/** Pump shotgun: a kick in the first part of the shot, then the pump slides back and forward. */
public class ShotgunAnimation implements WeaponAnimator {
    private final boolean isFirstPerson;

    public ShotgunAnimation(boolean isFirstPerson) {
        this.isFirstPerson = isFirstPerson;
    }

    @Override
    public void animateShoot(PoseStack poseStack, float progress, boolean leftHand) {
        float side = leftHand ? -1 : 1;
        // The kick uses the first half and the pump the second. At progress 0.25, kick = sin(pi/2)
        // = 1 and pump's clamp gives 0. At 0.75, kick's argument is clamped to 1, so sin(pi) is
        // about 0, while pump = sin(pi/2) = 1.
        float kick = Mth.sin((float) (Math.PI * Mth.clamp(progress * 2.0f, 0f, 1f)));
        float pump = Mth.sin((float) (Math.PI * Mth.clamp(progress * 2.0f - 1.0f, 0f, 1f)));
        if (isFirstPerson) {
            // Both terms push along z. The peak kick moves 0.2 back and the peak pump 0.1; because
            // the two peaks fall in different halves, they never add up to 0.3.
            poseStack.translate(0.02 * side * kick, 0.05 * kick, 0.2 * kick + 0.1 * pump);
            poseStack.mulPose(Axis.XP.rotationDegrees(15.0f * kick));
            poseStack.mulPose(Axis.ZP.rotationDegrees(4.0f * side * pump));
        } else {
            poseStack.translate(0, 0.03 * kick, 0.12 * kick + 0.06 * pump);
            poseStack.mulPose(Axis.XP.rotationDegrees(10.0f * kick));
        }
    }

    @Override
    public void animateReload(PoseStack poseStack, float progress, boolean leftHand) {
        float side = leftHand ? -1 : 1;
        float roll = Mth.sin((float) (Math.PI * progress));
        // progress*4-3 is positive only from progress 0.75, so the pump runs in the final quarter.
        // At 0.875 the argument is 0.5 and pump is 1, which moves the first-person gun 0.1 back.
        float pump = Mth.sin((float) (Math.PI * Mth.clamp(progress * 4.0f - 3.0f, 0f, 1f)));
        if (isFirstPerson) {
            // The roll and pitch come before the translation, so the pump slides along the rolled
            // gun.
            poseStack.mulPose(Axis.ZN.rotationDegrees(30.0f * side * roll));
            poseStack.mulPose(Axis.XP.rotationDegrees(10.0f * roll));
            poseStack.translate(0, -0.06 * roll, 0.1 * pump);
        } else {
            poseStack.mulPose(Axis.ZN.rotationDegrees(20.0f * side * roll));
            poseStack.translate(0, 0, 0.06 * pump);
        }
    }

    @Override
    public void applyDefaultPose(PoseStack poseStack, boolean leftHand) {
        float side = leftHand ? -1 : 1;
        if (isFirstPerson) {
            poseStack.translate(0.05 * side, -0.03, -0.1);
            poseStack.mulPose(Axis.XN.rotationDegrees(5));
        } else {
            poseStack.translate(0, -0.1, -0.15);
        }
    }
}
