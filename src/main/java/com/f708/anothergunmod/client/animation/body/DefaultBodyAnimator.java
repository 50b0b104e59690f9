/*
 * Sets arm rotations for weapons with no body animator of their own. Only the arm holding the gun
 * moves; the support arm keeps whatever pose it already has.
 */
package com.f708.anothergunmod.client.animation.body;

import net.minecraft.client.model.geom.ModelPart;

public class DefaultBodyAnimator implements BodyAnimator {

    @Override
    public void animateShoot(BodyParts parts, float progress) {
        ModelPart activeArm = parts.getActiveArm();
        // The recoil peaks at progress 0.5, where 0.2 rad is subtracted from the pitch. It is
        // added on top of the holding pose and is gone again at progress 1.
        float recoil = (float) Math.sin(Math.PI * progress) * 0.2f;
        activeArm.xRot -= recoil;
    }

    @Override
    public void animateReload(BodyParts parts, float progress) {
        ModelPart activeArm = parts.getActiveArm();
        int sideSign = parts.isMainHand ? 1 : -1;
        float amount = (float) Math.sin(Math.PI * progress);
        activeArm.xRot += amount * 0.3f;
        activeArm.yRot += amount * sideSign * 0.2f;
    }

    @Override
    public void applyHoldingPose(BodyParts parts) {
        ModelPart activeArm = parts.getActiveArm();
        // The holding pose overwrites both angles, which drops any offsets from earlier frames.
        // The arm follows 90% of the head yaw.
        activeArm.yRot = parts.head.yRot * 0.9f;
        activeArm.xRot = parts.head.xRot - 1.5f;
    }
}
