// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.network;

import net.minecraft.network.chat.Component;

public class Connection {
    private Component disconnectReason;

    public void disconnect(Component reason) { disconnectReason = reason; }
    public Component getDisconnectedReason() { return disconnectReason; }
}
