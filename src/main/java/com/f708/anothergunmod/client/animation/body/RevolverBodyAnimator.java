/*
 * Sets the active arm's rotations for a revolver: a holding pose that tracks the head, with recoil
 * and reload motion added on top.
 */
package com.f708.anothergunmod.client.animation.body;

import net.minecraft.client.model.geom.ModelPart;

public class RevolverBodyAnimator implements BodyAnimator {
    
    @Override
    public void animateShoot(BodyParts parts, float progress) {
        ModelPart activeArm = parts.getActiveArm();
        
        // 后坐力动画
        float recoilAmount = (float) Math.sin(progress * Math.PI) * 0.3f;
        activeArm.xRot -= recoilAmount;
        activeArm.zRot += recoilAmount * 0.5f;
    }
    
    @Override
    public void animateReload(BodyParts parts, float progress) {
        ModelPart activeArm = parts.getActiveArm();
        int sideSign = parts.isMainHand ? 1: -1;
        
        // 装填时的手臂动画
        float reloadPitch = (float)Math.toRadians(Math.sin(Math.PI * progress)*15);
        // At progress 0.5 this is 15 degrees, about 0.26 radians, with its direction flipped for
        // the off hand.
        float reloadYaw = (float)Math.toRadians(Math.sin(Math.PI * progress)*sideSign*15);
        activeArm.xRot -= reloadPitch;
        activeArm.yRot += reloadYaw;
    }
    
    @Override
    public void applyHoldingPose(BodyParts parts) {
        ModelPart activeArm = parts.getActiveArm();
           // Arm yaw follows 90 percent of head yaw, and pitch is head pitch minus 1.5 radians
           // (about 86 degrees), so the arm tilts with the view.
           activeArm.yRot =parts.head.yRot * 0.9f;
              // 获取当前玩家pitch角度，用于视线跟随
               activeArm.xRot = parts.head.xRot-1.5f;
    }
}
