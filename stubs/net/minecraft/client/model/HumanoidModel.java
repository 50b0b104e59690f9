// Minecraft stand-in.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;

public class HumanoidModel<T extends LivingEntity> {
    public final ModelPart head = new ModelPart();
    public final ModelPart rightArm = new ModelPart();
    public final ModelPart leftArm = new ModelPart();

    /** Points the head at the view and lets the arms hang; the mod's mixin runs at its tail. */
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        head.xRot = headPitch * Mth.DEG_TO_RAD;
        for (ModelPart arm : new ModelPart[]{rightArm, leftArm}) {
            arm.xRot = 0;
            arm.yRot = 0;
            arm.zRot = 0;
        }
    }
}
