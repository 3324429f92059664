// Stand-in for Fabric API: play channels, and the connected server's side (ACCEPTED, SENT, receive).
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.*;

public final class ClientPlayNetworking {
    public interface PlayChannelHandler { void receive(class_310 client, Object handler, class_2540 buf, Object sender); }

    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
    public static final Set<class_2960> ACCEPTED = new HashSet<>();
    public static final List<String> SENT = new ArrayList<>();

    /**
     * Fabric keeps the first handler and returns false; this stub replaces it.
     */
    public static void registerGlobalReceiver(class_2960 id, PlayChannelHandler h) { RECEIVERS.put(id, h); }

    public static boolean canSend(class_2960 id) { return ACCEPTED.contains(id); }

    public static void send(class_2960 id, class_2540 buf) {
        byte[] b = new byte[buf.readableBytes()];
        buf.readBytes(b);
        // Records the packet instead of sending it.
        SENT.add(id + " " + new String(b, StandardCharsets.UTF_8));
    }

    public static void receive(class_310 client, class_2960 id, String text) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        RECEIVERS.get(id).receive(client, null, new class_2540(Unpooled.wrappedBuffer(b)), null);
    }
}
