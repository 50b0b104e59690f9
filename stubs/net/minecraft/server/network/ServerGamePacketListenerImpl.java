// Stand-in for Minecraft 1.21.1 (see README).
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Connection;

/** Records every packet and payload sent to its player. */
public class ServerGamePacketListenerImpl {
    public final Connection connection = new Connection();
    public final List<Object> sent = new ArrayList<>();

    public void send(Object packet) { sent.add(packet); }
}
