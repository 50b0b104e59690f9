/*
 * Maps weapon types to prebuilt animator instances, one table per perspective. Both tables are
 * filled once in the static initializer and looked up by the enum constant's name.
 */
package com.f708.anothergunmod.client.animation;

import com.f708.anothergunmod.core.WeaponAnimationEnums;

import java.util.HashMap;
import java.util.Map;

public class WeaponAnimatorFactory {
    /**
     * Keys must match WeaponType constant names exactly, since lookups go through type.name().
     */
    private static final Map<String, WeaponAnimator> FIRST_PERSON_ANIMATORS = new HashMap<>();
    private static final Map<String, WeaponAnimator> THIRD_PERSON_ANIMATORS = new HashMap<>();
    
    static {
        // 注册第一人称动画器
        FIRST_PERSON_ANIMATORS.put("REVOLVER", new RevolverAnimator(true));
        FIRST_PERSON_ANIMATORS.put("RIFLE", new RifleAnimator(true));
        FIRST_PERSON_ANIMATORS.put("SHOTGUN", new ShotgunAnimation(true));
        FIRST_PERSON_ANIMATORS.put("AUTOGUN", new AutomaticGunsAnimator(true));
        // AUTOGUN and MACHINEGUN share the AutomaticGunsAnimator behaviour but hold separate
        // instances.
        FIRST_PERSON_ANIMATORS.put("MACHINEGUN", new AutomaticGunsAnimator(true));
        FIRST_PERSON_ANIMATORS.put("FLAMETHROWER", new FlameThrowerAnimator(true));
        // 注册第三人称动画器
        THIRD_PERSON_ANIMATORS.put("REVOLVER", new RevolverAnimator(false));
        THIRD_PERSON_ANIMATORS.put("RIFLE", new RifleAnimator(false));
        THIRD_PERSON_ANIMATORS.put("SHOTGUN", new ShotgunAnimation(false));
        THIRD_PERSON_ANIMATORS.put("AUTOGUN", new AutomaticGunsAnimator(false));
        THIRD_PERSON_ANIMATORS.put("MACHINEGUN", new AutomaticGunsAnimator(false));
        THIRD_PERSON_ANIMATORS.put("FLAMETHROWER", new FlameThrowerAnimator(false));
 
    }
    
    public static WeaponAnimator getAnimator(WeaponAnimationEnums.WeaponType type, boolean firstPerson) {
        Map<String, WeaponAnimator> animators = firstPerson ? FIRST_PERSON_ANIMATORS : THIRD_PERSON_ANIMATORS;
        // Types with no registered entry get a DefaultWeaponAnimator for the requested
        // perspective; the type must be non-null because name() is called on it.
        return animators.getOrDefault(type.name(), new DefaultWeaponAnimator(firstPerson));
    }
}
