// Minecraft stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

/** Draws nothing: it is here as the target of the mod's render mixin. */
public class ItemInHandRenderer {
    public void renderItem(LivingEntity entity, ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int seed) {
    }
}
