/*
 * Returns the shared body animator for a gun type, keyed by enum constant name and built once in
 * the static initializer. Null or unregistered types get a single shared default instance.
 */
package com.f708.anothergunmod.client.animation.body;

import com.f708.anothergunmod.core.WeaponAnimationEnums;

import java.util.HashMap;
import java.util.Map;

public class BodyAnimatorFactory {
    private static final Map<String, BodyAnimator> ANIMATORS = new HashMap<>();
    private static final BodyAnimator DEFAULT_ANIMATOR = new DefaultBodyAnimator();
    
    static {
        ANIMATORS.put("REVOLVER", new RevolverBodyAnimator());
        ANIMATORS.put("RIFLE", new RifleBodyAnimator());
        ANIMATORS.put("SHOTGUN", new ShotgunBodyAnimator());
        ANIMATORS.put("AUTOGUN", new AutomaticGunsBodyAnimator());
        // AUTOGUN and MACHINEGUN get separate instances of the same animator class.
        ANIMATORS.put("MACHINEGUN", new AutomaticGunsBodyAnimator());
        ANIMATORS.put("FLAMETHROWER", new FlameThrowerBodyAnimator());
    }
    
    public static BodyAnimator getAnimator(WeaponAnimationEnums.WeaponType type) {
         if (type == null) {
            // 记录错误
            System.err.println("WeaponType is null! Using default animator");
            return DEFAULT_ANIMATOR;
        }
        
        // 使用name()方法，但确保名称匹配
        BodyAnimator animator = ANIMATORS.get(type.name());
        
        // Unregistered types log to standard output and fall back to the default, while a null
        // type logs to standard error.
        if (animator == null) {
             System.out.println("No animator found for weapon type: " + type.name() + ". Using default.");
            return DEFAULT_ANIMATOR;
        }
        
        return animator;
    }
}
