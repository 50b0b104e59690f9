// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.world.item;

public abstract class ProjectileWeaponItem extends Item {
    protected ProjectileWeaponItem(Properties properties) {
        super(properties);
    }
}
