/*
 * Captures a player's model and held items once so body animation can ask, per hand, whether a gun
 * is held and which one. Fields are final and read at construction, so the context reflects the
 * hands only at that moment.
 */
package com.f708.anothergunmod.client.animation.body;

import com.f708.anothergunmod.item.custom.AbstractGunItem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class BodyAnimationContext {
    private final Player player;
    private final HumanoidModel<?> model;  // 可以是HumanoidModel或其他继承类
    private final ItemStack mainHandItem;
    private final ItemStack offHandItem;
    private final AbstractGunItem mainGun;
    private final AbstractGunItem offGun;
    
    public BodyAnimationContext(Player player, HumanoidModel<?> model) {
        this.player = player;
        this.model = model;
        this.mainHandItem = player.getMainHandItem();
        this.offHandItem = player.getOffhandItem();
        // Non-gun items, including empty hands, leave the gun field null; hasWeapon and
        // hasAnyWeapon test exactly these nulls.
        this.mainGun = mainHandItem.getItem() instanceof AbstractGunItem gun ? gun : null;
        this.offGun = offHandItem.getItem() instanceof AbstractGunItem gun ? gun : null;
    }
    
    public boolean hasAnyWeapon() {
        return mainGun != null || offGun != null;
    }
    
    public boolean hasWeapon(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainGun != null : offGun != null;
    }
    
    public AbstractGunItem getGun(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainGun : offGun;
    }
    
    /**
     * Returns the raw stack even when it is not a gun, so callers can check for specific items.
     */
    public ItemStack getItem(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHandItem : offHandItem;
    }
    
    public Player getPlayer() { return player; }
    public HumanoidModel<?> getModel() { return model; }   

}
