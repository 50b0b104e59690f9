// Minecraft stand-in.
package net.minecraft.world.item;

/**
 * This stub declares none of Minecraft's abstract projectile methods, so a subclass need not
 * supply them.
 */
public abstract class ProjectileWeaponItem extends Item {
    protected ProjectileWeaponItem(Properties properties) {
        super(properties);
    }
}
