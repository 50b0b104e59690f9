// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory;
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    /** The client's copy of a player shares its inventory with the server's, in place of inventory sync. */
    protected Player(Level level, UUID uuid, Inventory inventory) {
        super(EntityType.PLAYER, level);
        this.uuid = uuid;
        this.inventory = inventory == null ? new Inventory(this) : inventory;
    }

    public abstract boolean isCreative();

    @Override
    public void tick() {
        cooldowns.tick();
        inventory.tick();
        super.tick();
        // Minecraft's NeoForge also posts a Pre event before the tick.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    @Override
    public float getEyeHeight() { return 1.62F; }
    public Inventory getInventory() { return inventory; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public void startFallFlying() { fallFlying = true; }
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        // An empty stack still yields an entity, where Minecraft returns null; no throw velocity
        // is set.
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack.copy());
        stack.setCount(0);
        level().addFreshEntity(item);
        return item;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }
}
