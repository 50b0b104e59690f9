package com.f708.anothergunmod.client.animation;

import com.mojang.blaze3d.vertex.PoseStack;

/**
 * Per-weapon item transforms; progress runs from 0 to 1 over one shoot or reload animation.
 */
public interface WeaponAnimator {
    void animateShoot(PoseStack poseStack, float progress, boolean leftHand);

    void animateReload(PoseStack poseStack, float progress, boolean leftHand);

    void applyDefaultPose(PoseStack poseStack, boolean leftHand);
}
