// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;

public class ArmorItem extends Item {
    private final EquipmentSlot slot;
    private final int defense;

    public ArmorItem(EquipmentSlot slot, int defense, Properties properties) {
        super(properties);
        this.slot = slot;
        this.defense = defense;
    }

    public EquipmentSlot getEquipmentSlot() { return slot; }
    public int getDefense() { return defense; }
}
