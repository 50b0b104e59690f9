/*
 * Sets arm rotations on the player model for the flamethrower. Its holding pose uses its own
 * factors rather than aimTwoHanded, so both arms follow only 80% of the head. Shoot adds a shared
 * sway, and reload lifts and rolls the support arm. Both add to the angles already set.
 */
package com.f708.anothergunmod.client.animation.body;

import net.minecraft.client.model.geom.ModelPart;

public class FlameThrowerBodyAnimator implements BodyAnimator {

    @Override
    public void animateShoot(BodyParts parts, float progress) {
        ModelPart activeArm = parts.getActiveArm();
        ModelPart supportArm = parts.getSupportArm();
        // The same sway goes to both arms, so they swing together by up to 0.06 rad. It is to one
        // side in the first half and the other in the second.
        float sway = (float) Math.sin(Math.PI * 2 * progress) * 0.06f;
        activeArm.yRot += sway;
        supportArm.yRot += sway;
        activeArm.xRot -= (float) Math.sin(Math.PI * progress) * 0.04f;
    }

    @Override
    public void animateReload(BodyParts parts, float progress) {
        ModelPart activeArm = parts.getActiveArm();
        ModelPart supportArm = parts.getSupportArm();
        int sideSign = parts.isMainHand ? 1 : -1;
        float amount = (float) Math.sin(Math.PI * progress);
        activeArm.xRot += amount * 0.3f;
        // The support arm lifts by up to 1.0 rad at mid-reload, while the active arm lifts by only
        // 0.3.
        supportArm.xRot += amount * 1.0f;
        supportArm.zRot += amount * sideSign * 0.25f;
    }

    @Override
    public void applyHoldingPose(BodyParts parts) {
        ModelPart activeArm = parts.getActiveArm();
        ModelPart supportArm = parts.getSupportArm();
        int sideSign = parts.isMainHand ? 1 : -1;
        activeArm.yRot = parts.head.yRot * 0.8f - 0.1f * sideSign;
        // Pitch follows 80% of the head. With the head at 0.5 rad, the active arm gets 0.4 - 1.2 =
        // -0.8 rad and the support arm 0.4 - 1.1 = -0.7.
        activeArm.xRot = parts.head.xRot * 0.8f - 1.2f;
        supportArm.yRot = parts.head.yRot * 0.8f + 0.5f * sideSign;
        supportArm.xRot = parts.head.xRot * 0.8f - 1.1f;
    }
}
