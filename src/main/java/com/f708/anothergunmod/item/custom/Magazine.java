package com.f708.anothergunmod.item.custom;

import com.f708.anothergunmod.data.ModDataComponents;
import com.f708.anothergunmod.item.ModItems;
import com.f708.anothergunmod.utils.GunUtils;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** A magazine for the auto gun and the machine gun; each stack keeps its own BULLETS count. */
public class Magazine extends Item {
    public static final int CAPACITY = 30;

    public Magazine(Properties properties) {
        super(properties);
    }

    /** Fills the magazine from the player's small bullets up to its capacity. */
    public void reload(ServerPlayer player, ItemStack magazine) {
        int loaded = magazine.getOrDefault(ModDataComponents.BULLETS, 0);
        if (loaded >= CAPACITY || !GunUtils.containItem(player, ModItems.SMALLBULLET.get())) return;
        int slot;
        while (loaded < CAPACITY && (slot = GunUtils.getItemSlot(player, ModItems.SMALLBULLET.get())) >= 0) {
            ItemStack bullets = player.getInventory().getItem(slot);
            int taken = Math.min(bullets.getCount(), CAPACITY - loaded);
            bullets.shrink(taken);
            loaded += taken;
        }
        magazine.set(ModDataComponents.BULLETS, loaded);
        player.getCooldowns().addCooldown(this, 10);
    }
}
