/*
 * Adds pose-stack transforms for the flamethrower. Firing mixes two waves: a slow sideways sway,
 * and a fast jitter whose size rises and falls with the progress. Refuelling is one half-sine
 * roll. side mirrors the sideways motion for the left hand. The first-person or third-person
 * variant is fixed per instance.
 */
package com.f708.anothergunmod.client.animation;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.util.Mth;

/** Flamethrower: a gentle sway with a fast jitter while firing, and a tilt while refuelling. */
public class FlameThrowerAnimator implements WeaponAnimator {
    private final boolean isFirstPerson;

    public FlameThrowerAnimator(boolean isFirstPerson) {
        this.isFirstPerson = isFirstPerson;
    }

    @Override
    public void animateShoot(PoseStack poseStack, float progress, boolean leftHand) {
        float side = leftHand ? -1 : 1;
        // One full sine period: positive for the first half and negative for the second. The gun
        // swings to one side and then the other, and is centred again at 0, 0.5 and 1.
        float sway = Mth.sin((float) (Math.PI * 2 * progress));
        // Six fast periods multiplied by a half-sine envelope, so the jitter is zero at the start
        // and end of each cycle. For example, at progress 1/24 the fast term is sin(pi/2) = 1 and
        // the envelope is sin(pi/24), about 0.13.
        float jitter = Mth.sin((float) (Math.PI * 12 * progress)) * Mth.sin((float) (Math.PI * progress));
        if (isFirstPerson) {
            poseStack.translate(0.02 * side * sway, 0.005 * jitter, 0.01 * jitter);
            poseStack.mulPose(Axis.YP.rotationDegrees(3.0f * side * sway));
            poseStack.mulPose(Axis.XP.rotationDegrees(1.0f * jitter));
        } else {
            poseStack.translate(0.01 * side * sway, 0, 0.005 * jitter);
            poseStack.mulPose(Axis.YP.rotationDegrees(2.0f * side * sway));
        }
    }

    @Override
    public void animateReload(PoseStack poseStack, float progress, boolean leftHand) {
        float side = leftHand ? -1 : 1;
        float tilt = Mth.sin((float) (Math.PI * progress));
        if (isFirstPerson) {
            poseStack.translate(0, -0.08 * tilt, 0.05 * tilt);
            // The roll uses ZP, the opposite sense from the ZN reload roll in the rifle and
            // shotgun animators. At mid-refuel it reaches 35 degrees in first person.
            poseStack.mulPose(Axis.ZP.rotationDegrees(35.0f * side * tilt));
            poseStack.mulPose(Axis.XN.rotationDegrees(10.0f * tilt));
        } else {
            poseStack.mulPose(Axis.ZP.rotationDegrees(20.0f * side * tilt));
        }
    }

    @Override
    public void applyDefaultPose(PoseStack poseStack, boolean leftHand) {
        float side = leftHand ? -1 : 1;
        if (isFirstPerson) {
            poseStack.translate(0.05 * side, -0.05, -0.05);
            poseStack.mulPose(Axis.XN.rotationDegrees(2));
        } else {
            poseStack.translate(0, -0.12, -0.1);
        }
    }
}
