package com.f708.anothergunmod.utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ModTags {
    public static final class Items {
        /** Worn items with this tag give no armour to the recoil and knockback curves. */
        public static final TagKey<Item> IGNORED_ARMOUR = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("anothergunmod", "ignored_armour"));
    }
}
