// Stand-in for Fabric API's ClientPlayNetworking: the client player is connected to one server player.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    private static class_746 player;
    private static class_3222 serverPlayer;

    public static void connect(class_746 client, class_3222 server) { player = client; serverPlayer = server; }
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) { return RECEIVERS.putIfAbsent(id, handler) == null; }
    /**
     * The payload reaches the server receiver within this same call, whereas Fabric API sends it
     * over the connection to be handled later.
     */
    public static void send(class_8710 payload) { ServerPlayNetworking.receive(PayloadTypeRegistry.playC2S().carry(payload), serverPlayer); }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload) { ((PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479())).receive(payload, new Context(player)); }

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }
    public record Context(class_746 player) {}
}
