package com.f708.anothergunmod.client.animation.body;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;

/**
 * Per-weapon arm poses on the player model; progress runs from 0 to 1 over one animation.
 */
public interface BodyAnimator {
    void animateShoot(BodyParts parts, float progress);

    void animateReload(BodyParts parts, float progress);

    void applyHoldingPose(BodyParts parts);

    /** The model parts one hand's animation works on. */
    class BodyParts {
        public final ModelPart head;
        public final ModelPart rightArm;
        public final ModelPart leftArm;
        public final boolean isMainHand;

        public BodyParts(HumanoidModel<?> model, boolean isMainHand) {
            this.head = model.head;
            this.rightArm = model.rightArm;
            this.leftArm = model.leftArm;
            this.isMainHand = isMainHand;
        }

        // The main hand is the right arm, the off hand the left arm.
        public ModelPart getActiveArm() {
            return isMainHand ? rightArm : leftArm;
        }

        // The other arm, which steadies a two-handed gun.
        public ModelPart getSupportArm() {
            return isMainHand ? leftArm : rightArm;
        }

        // The gun arm aims along the view and the support arm reaches across to the gun.
        public void aimTwoHanded(float supportYaw, float supportPitch) {
            int sideSign = isMainHand ? 1 : -1;
            getActiveArm().yRot = head.yRot * 0.9f - 0.1f * sideSign;
            getActiveArm().xRot = head.xRot - 1.5f;
            getSupportArm().yRot = head.yRot + supportYaw * sideSign;
            getSupportArm().xRot = head.xRot - supportPitch;
        }
    }
}
