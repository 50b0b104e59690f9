// Minecraft stand-in.
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.network.*;

/** Records every packet and payload sent to its player. */
public class ServerGamePacketListenerImpl {
    public final Connection connection = new Connection();
    public final List<Object> sent = new ArrayList<>();

    public void send(Object packet) { sent.add(packet); }
}
