// Stand-in for NeoForge 21.1 (see README).
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    PacketFlow flow();
    Player player();
    Connection connection();

    /** The work runs at once, on the caller's thread; the future holds its failure if it threw. */
    default CompletableFuture<Void> enqueueWork(Runnable task) {
        try {
            task.run();
            return CompletableFuture.completedFuture(null);
        } catch (RuntimeException e) {
            return CompletableFuture.failedFuture(e);
        }
    }
}
