/*
 * Bundles what an item render needs to animate a gun: the player, the gun item, the hand, and the
 * perspective derived from the display context. The perspective flags are computed once from the
 * four first- and third-person hand contexts. Any other display context sets both flags false, and
 * shouldAnimate then returns false.
 */
package com.f708.anothergunmod.client.animation;

import com.f708.anothergunmod.item.custom.AbstractGunItem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;

public class WeaponRenderContext {
    private final Player player;
    private final AbstractGunItem gunItem;
    private final ItemDisplayContext displayContext;
    private final boolean leftHand;
    private final boolean isFirstPerson;
    private final boolean isThirdPerson;
    private final InteractionHand hand;
    
    public WeaponRenderContext(Player player, AbstractGunItem gunItem, 
                             ItemDisplayContext displayContext, boolean leftHand) {
        this.player = player;
        this.gunItem = gunItem;
        this.displayContext = displayContext;
        this.leftHand = leftHand;
        this.isFirstPerson = displayContext == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND || 
                            displayContext == ItemDisplayContext.FIRST_PERSON_LEFT_HAND;
        this.isThirdPerson = displayContext == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND ||
                            displayContext == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
        // The left-hand flag maps to OFF_HAND and the right hand to MAIN_HAND;
        // WeaponAnimationHandler uses this hand as the key for fetching the running animation.
        this.hand = leftHand ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
    }
    
    public boolean shouldAnimate() {
        return isFirstPerson || isThirdPerson;
    }
    
    // Getters
    public Player getPlayer() { return player; }
    public AbstractGunItem getGunItem() { return gunItem; }
    public boolean isLeftHand() { return leftHand; }
    public boolean isFirstPerson() { return isFirstPerson; }
    public boolean isThirdPerson() { return isThirdPerson; }
    public InteractionHand getHand() { return hand; }
}
