// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.*;
import net.neoforged.neoforge.fluids.*;

public abstract class Entity extends AttachmentHolder {
    private static int nextId;
    private final int id = ++nextId;
    private final EntityType<?> type;
    private final Level level;
    protected UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean removed;
    private int remainingFireTicks;
    private boolean shiftKeyDown;
    private boolean sprinting;
    private boolean swimming;
    private FluidType fluidAtEyes;
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        defineSynchedData(new SynchedEntityData.Builder());
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    public void tick() {
        tickCount++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public int getId() { return id; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public DamageSources damageSources() { return level.damageSources(); }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
    public boolean isAlive() { return !removed; }

    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public Vec3 position() { return position; }
    public void setPos(Vec3 pos) { position = pos; }
    public void setPos(double x, double y, double z) { setPos(new Vec3(x, y, z)); }
    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
    public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public float getEyeHeight() { return getBbHeight() * 0.85F; }
    public double getEyeY() { return getY() + getEyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }

    public AABB getBoundingBox() {
        double half = getBbWidth() / 2;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + getBbHeight(), getZ() + half);
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    /**
     * Clamps to -90..90 here, while Minecraft's setXRot stores any finite value as given.
     */
    public void setXRot(float xRot) { this.xRot = Mth.clamp(xRot, -90.0F, 90.0F); }

    public Vec3 getLookAngle() {
        float pitch = xRot * Mth.DEG_TO_RAD, yaw = -yRot * Mth.DEG_TO_RAD;
        float horizontal = Mth.cos(pitch);
        return new Vec3(Mth.sin(yaw) * horizontal, -Mth.sin(pitch), Mth.cos(yaw) * horizontal);
    }

    public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }
    public boolean isOnFire() { return remainingFireTicks > 0; }

    /** Stand-in for the fluid the world would put around the entity: there is no terrain here. */
    public void setFluidAtEyes(FluidType fluid) { fluidAtEyes = fluid; }
    public boolean isEyeInFluidType(FluidType fluid) { return fluid == fluidAtEyes; }
    /**
     * Tests the eyes here; Minecraft's isInWater is true once the body touches water, so a wading
     * entity counts.
     */
    public boolean isInWater() { return isEyeInFluidType(Fluids.WATER.getFluidType()); }

    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    /**
     * Mirrors the shift key here; Minecraft reads the crouching pose, which can differ from it.
     */
    public boolean isCrouching() { return shiftKeyDown; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean isSwimming() { return swimming; }
    public void setSwimming(boolean swimming) { this.swimming = swimming; }

    /**
     * Volume and pitch are ignored; the sound is only recorded in the level's list, not played.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) { level.sounds.add(sound); }
}
