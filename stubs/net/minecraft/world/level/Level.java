// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;

/** A world with no terrain: it holds and ticks entities and records particles, sounds and explosions. */
public abstract class Level implements LevelReader {
    public final boolean isClientSide;
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    public final List<Particle> particles = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    private long gameTime;

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public record Particle(ParticleOptions options, Vec3 pos, Vec3 speed, int count) {}

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT, TRIGGER }

    public boolean isClientSide() { return isClientSide; }
    public long getGameTime() { return gameTime; }
    public DamageSources damageSources() { return damageSources; }
    public List<Entity> getAllEntities() { return entities; }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public void tick() {
        gameTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntities(null, box, type::isInstance).stream().map(type::cast).toList();
    }

    public List<? extends Player> players() { return getEntitiesOfClass(Player.class, new AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7)); }

    public Player getPlayerByUUID(UUID uuid) {
        return players().stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    /**
     * The particle is recorded on either side here, while in Minecraft a server level ignores this
     * call.
     */
    public void addParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Particle(options, new Vec3(x, y, z), new Vec3(xSpeed, ySpeed, zSpeed), 1));
    }

    /**
     * This stub only records the explosion; Minecraft's also damages and pushes the entities in
     * its blast.
     */
    public Explosion explode(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, new Vec3(x, y, z), radius, fire, interaction);
        explosions.add(explosion);
        return explosion;
    }
}
