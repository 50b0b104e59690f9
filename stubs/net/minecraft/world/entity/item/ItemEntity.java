// Minecraft stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/** A stack lying in the world. */
public class ItemEntity extends Entity {
    private final ItemStack item;

    /**
     * No pickup delay, merging or despawn timer here, unlike Minecraft's.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        this.item = item;
        setPos(x, y, z);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public ItemStack getItem() { return item; }
}
