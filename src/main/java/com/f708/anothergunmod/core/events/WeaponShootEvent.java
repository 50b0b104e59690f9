/*
 * Shoot event that gives each weapon type a firing animation length, plus a listener that draws
 * nearby monsters toward the shot. When the config option is on, each monster inside a box around
 * the shooter receives a movement goal aimed at the block where the shooter stood. The listener's
 * subscriber carries no side restriction, unlike the client-only animation handlers.
 */
package com.f708.anothergunmod.core.events;

import com.f708.anothergunmod.ModConfig;
import com.f708.anothergunmod.core.WeaponAnimationEnums;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

@EventBusSubscriber(modid = "anothergunmod")
public class WeaponShootEvent extends WeaponEvent {

    public WeaponShootEvent(Player player, WeaponAnimationEnums.WeaponType weaponType, InteractionHand hand) {
        super(player, weaponType, hand);
    }

    @Override
    public WeaponAnimationEnums.WeaponType getWeaponType() {
        return super.getWeaponType();
    }

    /**
     * Base interval in milliseconds times a config multiplier; for example, an autogun multiplier
     * of 2.0 gives 500 ms. MACHINEGUN and FLAMETHROWER share the 150 ms base and the machine gun
     * multiplier.
     */
    public int getAnimationDuration() {
        return switch (getWeaponType()) {
            case REVOLVER -> (int) (750 * ModConfig.REVOLVER_FIRE_RATE_MULTIPLIER.get());
            case RIFLE -> (int) (1250 * ModConfig.RIFLE_FIRE_RATE_MULTIPLIER.get());
            case SHOTGUN -> (int) (1000 * ModConfig.SHOTGUN_FIRE_RATE_MULTIPLIER.get());
            case AUTOGUN -> (int) (250 * ModConfig.AUTOGUN_FIRE_RATE_MULTIPLIER.get());
            case MACHINEGUN, FLAMETHROWER -> (int) (150 * ModConfig.MACHINEGUN_FIRE_RATE_MULTIPLIER.get());
        };
    }

    @SubscribeEvent
    public static void messageMobs(WeaponShootEvent event) {
        if (!ModConfig.GUNS_ATTRACT_MOBS.get()) {
            return;
        }
        Player player = event.getPlayer();
        if (player != null) {
            BlockPos pos = player.blockPosition();
            // A cube reaching 20 blocks along each axis from the shooter's exact position, so
            // corners lie farther than 20 blocks away.
            AABB hitboxOfSound = new AABB(player.getX() - 20, player.getY() - 20, player.getZ() - 20,
                    player.getX() + 20, player.getY() + 20, player.getZ() + 20);

            List<Monster> monsterList = player.level().getEntitiesOfClass(Monster.class, hitboxOfSound);
            for (Monster monster : monsterList) {
                double distance = monster.blockPosition().distSqr(pos);
                // Search range is the whole-block distance plus 7; a monster 12 blocks away gets
                // 144, then 12 + 7 = 19.
                int searchRange = (int) Math.sqrt(distance) + 7;
                // Each shot replaces the last shot's goal at priority 3. It targets pos, the
                // shooter's block at the moment of firing.
                monster.goalSelector.removeAllGoals(goal -> goal.getClass().getEnclosingClass() == WeaponShootEvent.class);
                monster.goalSelector.addGoal(3, new MoveToBlockGoal(monster, 0.9, searchRange) {
                    protected boolean isValidTarget(LevelReader pLevel, BlockPos pPos) {
                        // Any block within 3 blocks of the firing position counts as a target.
                        return pPos.distSqr(pos) <= 9.0;
                    }

                    @Override
                    public boolean canContinueToUse() {
                        double distanceToTarget = this.mob.blockPosition().distSqr(pos);
                        // Compares squared distances, so 16.0 is a distance of 4; otherwise the
                        // base goal decides whether to continue.
                        if (distanceToTarget <= 16.0) { // 4 block radius
                            return false;
                        }
                        return super.canContinueToUse();
                    }

                    public double acceptedDistance() {
                        return 3.0;
                    }
                });
            }
        }
    }
}
