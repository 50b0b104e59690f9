/*
 * Sets arm rotations on the player model for automatic weapons. The holding pose assigns absolute
 * angles through aimTwoHanded. Shoot and reload only add to the current angles, so the result
 * depends on what was set earlier in the same frame.
 */
package com.f708.anothergunmod.client.animation.body;

import net.minecraft.client.model.geom.ModelPart;

public class AutomaticGunsBodyAnimator implements BodyAnimator {

    @Override
    public void animateShoot(BodyParts parts, float progress) {
        ModelPart activeArm = parts.getActiveArm();
        ModelPart supportArm = parts.getSupportArm();
        // The absolute value of a sine with four half-periods gives four equal bumps per cycle.
        // They peak at 0.08 rad at progress 0.125, 0.375, 0.625 and 0.875.
        float recoil = Math.abs((float) Math.sin(progress * Math.PI * 4)) * 0.08f;
        activeArm.xRot -= recoil;
        supportArm.xRot -= recoil * 0.7f;
    }

    @Override
    public void animateReload(BodyParts parts, float progress) {
        ModelPart activeArm = parts.getActiveArm();
        ModelPart supportArm = parts.getSupportArm();
        // sideSign flips the yaw and roll offsets when the gun is in the off hand.
        int sideSign = parts.isMainHand ? 1 : -1;
        float amount = (float) Math.sin(Math.PI * progress);
        supportArm.xRot += amount * 0.9f;
        supportArm.yRot -= amount * sideSign * 0.2f;
        activeArm.zRot += amount * sideSign * 0.15f;
    }

    @Override
    public void applyHoldingPose(BodyParts parts) {
        parts.aimTwoHanded(0.4f, 1.4f);
    }
}
