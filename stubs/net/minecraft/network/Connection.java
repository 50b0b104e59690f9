// Minecraft stand-in.
package net.minecraft.network;

import net.minecraft.network.chat.*;

public class Connection {
    private Component disconnectReason;

    /**
     * Only records the reason; Minecraft's also closes the channel.
     */
    public void disconnect(Component reason) { disconnectReason = reason; }
}
