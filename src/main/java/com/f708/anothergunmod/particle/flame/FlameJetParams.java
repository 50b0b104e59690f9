package com.f708.anothergunmod.particle.flame;

/**
 * Shared numbers of the flame: the jets that burn on the server and the particles drawn on the client.
 */
public final class FlameJetParams {
    /** Blocks per tick at which jets and flame particles leave the nozzle. */
    public static final float INITIAL_SPEED = 0.6F;
    /** Speed kept from one tick to the next. */
    public static final float DRAG = 0.92F;
    /** Ticks a jet lives. */
    public static final int LIFETIME = 14;
    /** Jets per burst. */
    public static final int BURST_SIZE = 3;
    public static final float DAMAGE = 2.0F;
    public static final int FIRE_SECONDS = 5;

    private FlameJetParams() {
    }
}
