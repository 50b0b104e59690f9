/*
 * Adds pose-stack transforms for the bolt-action rifle. The shot is one strong half-sine kick. The
 * reload combines a half-sine roll with a full-period bolt motion along z. side mirrors the
 * sideways terms for the left hand. The first-person or third-person variant is fixed per
 * instance.
 */
package com.f708.anothergunmod.client.animation;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.util.Mth;

/** Bolt-action rifle: one hard kick back and up, and a bolt pull back/forward on reload. */
public class RifleAnimator implements WeaponAnimator {
    private final boolean isFirstPerson;

    public RifleAnimator(boolean isFirstPerson) {
        this.isFirstPerson = isFirstPerson;
    }

    @Override
    public void animateShoot(PoseStack poseStack, float progress, boolean leftHand) {
        float side = leftHand ? -1 : 1;
        // The kick peaks at progress 0.5. There, first person moves 0.15 back and 0.04 up, pitches
        // 12 degrees and rolls 3 degrees, the strongest kick besides the shotgun's.
        float kick = Mth.sin((float) (Math.PI * progress));
        if (isFirstPerson) {
            poseStack.translate(0.02 * side * kick, 0.04 * kick, 0.15 * kick);
            poseStack.mulPose(Axis.XP.rotationDegrees(12.0f * kick));
            poseStack.mulPose(Axis.ZP.rotationDegrees(3.0f * side * kick));
        } else {
            poseStack.translate(0, 0.03 * kick, 0.1 * kick);
            poseStack.mulPose(Axis.XP.rotationDegrees(8.0f * kick));
        }
    }

    @Override
    public void animateReload(PoseStack poseStack, float progress, boolean leftHand) {
        float side = leftHand ? -1 : 1;
        float tilt = Mth.sin((float) (Math.PI * progress));
        // A full sine period. Bolt is +1 at progress 0.25 (pulled back by 0.08 in first person)
        // and -1 at 0.75 (pushed forward). It is 0 at 0, 0.5 and 1, so the bolt ends where it
        // started.
        float bolt = Mth.sin((float) (Math.PI * 2 * progress));
        if (isFirstPerson) {
            // Rotations come before the translation, so the bolt offset moves along the rolled and
            // turned gun rather than the camera axes. Reordering these calls would change the
            // path.
            poseStack.mulPose(Axis.ZN.rotationDegrees(25.0f * side * tilt));
            poseStack.mulPose(Axis.YP.rotationDegrees(10.0f * side * tilt));
            poseStack.translate(-0.05 * side * tilt, -0.05 * tilt, 0.08 * bolt);
        } else {
            poseStack.mulPose(Axis.ZN.rotationDegrees(15.0f * side * tilt));
            poseStack.translate(0, 0, 0.05 * bolt);
        }
    }

    @Override
    public void applyDefaultPose(PoseStack poseStack, boolean leftHand) {
        float side = leftHand ? -1 : 1;
        if (isFirstPerson) {
            poseStack.translate(0.05 * side, -0.02, -0.1);
            poseStack.mulPose(Axis.XN.rotationDegrees(5));
        } else {
            poseStack.translate(0, -0.1, -0.15);
        }
    }
}
