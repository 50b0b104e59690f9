/*
 * Sets arm rotations on the player model for the pump shotgun. The holding pose assigns absolute
 * angles through aimTwoHanded. Shoot adds a kick in the first half of its progress and a pump of
 * the support arm in the second. Reload moves only the support arm.
 */
package com.f708.anothergunmod.client.animation.body;

import net.minecraft.client.model.geom.ModelPart;

public class ShotgunBodyAnimator implements BodyAnimator {

    @Override
    public void animateShoot(BodyParts parts, float progress) {
        ModelPart activeArm = parts.getActiveArm();
        ModelPart supportArm = parts.getSupportArm();
        // min and max do the clamping here. At progress 0.25 the kick is 0.45 and the pump's
        // argument is held at 0. At 0.75 the kick's argument is capped at 1, so the kick is about
        // 0, while the pump is 0.35.
        float kick = (float) Math.sin(Math.PI * Math.min(progress * 2.0f, 1.0f)) * 0.45f;
        float pump = (float) Math.sin(Math.PI * Math.max(progress * 2.0f - 1.0f, 0.0f)) * 0.35f;
        activeArm.xRot -= kick;
        supportArm.xRot -= kick * 0.8f;
        // The pump pushes the support arm down, the opposite way to the kick.
        supportArm.xRot += pump;
    }

    @Override
    public void animateReload(BodyParts parts, float progress) {
        ModelPart supportArm = parts.getSupportArm();
        int sideSign = parts.isMainHand ? 1 : -1;
        float amount = (float) Math.sin(Math.PI * progress);
        supportArm.xRot += amount * 0.8f;
        supportArm.zRot += amount * sideSign * 0.2f;
    }

    @Override
    public void applyHoldingPose(BodyParts parts) {
        parts.aimTwoHanded(0.45f, 1.35f);
    }
}
