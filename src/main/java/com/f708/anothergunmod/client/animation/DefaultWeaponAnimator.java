/*
 * Adds pose-stack transforms for weapon types without an animator of their own. Both shoot and
 * reload follow one half sine over the full progress. side mirrors the sideways offset and the
 * roll for the left hand. The first-person or third-person variant is fixed per instance.
 */
package com.f708.anothergunmod.client.animation;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.util.Mth;

/** Fallback for weapon types with no animator of their own: a small kick and a small tilt. */
public class DefaultWeaponAnimator implements WeaponAnimator {
    private final boolean isFirstPerson;

    public DefaultWeaponAnimator(boolean isFirstPerson) {
        this.isFirstPerson = isFirstPerson;
    }

    @Override
    public void animateShoot(PoseStack poseStack, float progress, boolean leftHand) {
        float side = leftHand ? -1 : 1;
        // The kick peaks at progress 0.5, not early like the automatic guns. There, first person
        // moves 0.08 back and pitches 6 degrees, and both fall back to 0 at progress 1.
        float kick = Mth.sin((float) (Math.PI * progress));
        if (isFirstPerson) {
            poseStack.translate(0.01 * side * kick, 0.02 * kick, 0.08 * kick);
            poseStack.mulPose(Axis.XP.rotationDegrees(6.0f * kick));
        } else {
            poseStack.translate(0, 0.01 * kick, 0.05 * kick);
            poseStack.mulPose(Axis.XP.rotationDegrees(4.0f * kick));
        }
    }

    @Override
    public void animateReload(PoseStack poseStack, float progress, boolean leftHand) {
        float side = leftHand ? -1 : 1;
        // The tilt peaks at mid-reload, for example a 20 degree first-person roll at progress 0.5.
        // It is 0 at both ends, so the gun returns to its resting pose.
        float tilt = Mth.sin((float) (Math.PI * progress));
        if (isFirstPerson) {
            poseStack.translate(0, -0.05 * tilt, 0);
            poseStack.mulPose(Axis.ZN.rotationDegrees(20.0f * side * tilt));
        } else {
            poseStack.mulPose(Axis.ZN.rotationDegrees(12.0f * side * tilt));
        }
    }

    @Override
    public void applyDefaultPose(PoseStack poseStack, boolean leftHand) {
        float side = leftHand ? -1 : 1;
        if (isFirstPerson) {
            // The resting offset is what shoot and reload build on when the caller applies it
            // first. side shifts it outward, to +0.05 for the right hand and -0.05 for the left.
            poseStack.translate(0.05 * side, 0, -0.1);
            poseStack.mulPose(Axis.XN.rotationDegrees(5));
        } else {
            poseStack.translate(0, -0.1, -0.15);
        }
    }
}
