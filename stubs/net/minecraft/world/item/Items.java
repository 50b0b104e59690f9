// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

/**
 * Declares only six of Minecraft's items, under the same registry names.
 */
public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item BLAZE_ROD = register("blaze_rod", new Item(new Item.Properties()));
    public static final Item SHIELD = register("shield", new Item(new Item.Properties().durability(336)));
    public static final Item SPYGLASS = register("spyglass", new Item(new Item.Properties().stacksTo(1)));
    public static final Item IRON_HELMET = register("iron_helmet", new ArmorItem(EquipmentSlot.HEAD, 2, new Item.Properties().stacksTo(1)));
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", new ArmorItem(EquipmentSlot.CHEST, 6, new Item.Properties().stacksTo(1)));

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
    }
}
