/*
 * Sets arm rotations on the player model for the rifle. The holding pose assigns absolute angles
 * through aimTwoHanded. Shoot and reload add to those angles.
 */
package com.f708.anothergunmod.client.animation.body;

import net.minecraft.client.model.geom.ModelPart;

public class RifleBodyAnimator implements BodyAnimator {

    @Override
    public void animateShoot(BodyParts parts, float progress) {
        ModelPart activeArm = parts.getActiveArm();
        ModelPart supportArm = parts.getSupportArm();
        // At progress 0.5 the active arm pitch drops by 0.4 rad and the support arm by 0.32 (0.8
        // of it), so the rifle appears to kick both hands.
        float recoil = (float) Math.sin(Math.PI * progress) * 0.4f;
        activeArm.xRot -= recoil;
        supportArm.xRot -= recoil * 0.8f;
    }

    @Override
    public void animateReload(BodyParts parts, float progress) {
        ModelPart activeArm = parts.getActiveArm();
        ModelPart supportArm = parts.getSupportArm();
        int sideSign = parts.isMainHand ? 1 : -1;
        float amount = (float) Math.sin(Math.PI * progress);
        supportArm.xRot += amount * 0.6f;
        supportArm.yRot -= amount * sideSign * 0.3f;
        // sideSign mirrors both yaw offsets for the off hand.
        activeArm.yRot += amount * sideSign * 0.15f;
    }

    @Override
    public void applyHoldingPose(BodyParts parts) {
        // A support yaw of 0.5 rad reaches further across than the automatic weapons' 0.4.
        parts.aimTwoHanded(0.5f, 1.4f);
    }
}
