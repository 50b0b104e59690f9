// NeoForge stand-in.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.*;
import net.minecraft.world.entity.player.*;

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
