/*
 * Weapon kinds and animation kinds, which the packets and animation handlers use as keys.
 */
package com.f708.anothergunmod.core;

public class WeaponAnimationEnums {
    public enum WeaponType {
        REVOLVER,
        RIFLE,
        SHOTGUN,
        AUTOGUN,
        MACHINEGUN,
        FLAMETHROWER
    }

    public enum AnimationType {
        SHOOT,
        RELOAD
    }
}
