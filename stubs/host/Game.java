// Stand-in for the game: it starts the mod through the loader, then forges on an anvil of a client connected to a server, or runs the data generation.
package host;

import fr.cyvono.betterforgeron.mixin.AnvilScreenHandlerLevelCostAccessor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.provider.SimpleFabricLootTableProvider;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.*;

public final class Game {
    public static void main(String[] args) throws ReflectiveOperationException {
        start();
        if (args.length > 0 && args[0].equals("datagen")) {
            for (FabricDataGenerator.Pack pack : generateData().packs) {
                for (SimpleFabricLootTableProvider provider : pack.providers) {
                    Map<class_5321<class_52>, class_52.class_53> tables = provider.run();
                    System.out.println(provider.getClass().getSimpleName() + " ran: " + tables.size() + " loot tables exported " + tables.keySet());
                }
            }
            return;
        }
        System.out.println("Ingredients tab: " + ingredients());

        class_3222 server = new class_3222(new class_1937(false));
        class_746 client = new class_746(new class_1937(true));
        ClientPlayNetworking.connect(client, server);
        List<class_1657> players = List.of(server, client);
        for (class_1657 player : players) {
            player.field_7512 = new class_1706();
            player.field_7512.method_7611(0).method_53512(new class_1799(item("iron_chestplate")));
        }
        for (String id : args) {
            class_1792 input = item(id);
            List<class_2561> tooltip = new ArrayList<>();
            input.method_7851(new class_1799(input), null, tooltip, null);
            System.out.println("\n" + id + " " + tooltip);
            for (class_1657 player : players) {
                player.field_7512.method_7611(1).method_53512(new class_1799(input));
                ((class_1706) player.field_7512).method_24928();
            }
            class_471 screen = new class_471((class_1706) client.field_7512, new class_1661(), class_2561.method_43471("container.repair"));
            class_332 context = new class_332();
            screen.method_25394(context, 0, 0, 0);
            System.out.println("level cost " + ((AnvilScreenHandlerLevelCostAccessor) client.field_7512).getLevelCost().method_17407() + ", sprites drawn " + context.drawn);
            screen.method_25402(screen.field_2776 + 99 + 14, screen.field_2800 + 45 + 10, 0);
            System.out.println("packets sent: to the server " + PayloadTypeRegistry.playC2S().sent.size() + ", to the client " + PayloadTypeRegistry.playS2C().sent.size());
            PayloadTypeRegistry.playC2S().sent.clear();
            PayloadTypeRegistry.playS2C().sent.clear();
            for (class_1657 player : players) {
                class_1706 anvil = (class_1706) player.field_7512;
                class_1799 result = anvil.method_7611(2).method_7677();
                System.out.println((player == server ? "server" : "client") + ": result " + describe(result) + ", sounds " + player.sounds.stream().map(class_3414::id).toList() + ", chat " + player.messages);
                player.sounds.clear();
                player.messages.clear();
                if (result.method_7960()) continue;
                anvil.method_24923(player, result);
                // The taken result is put back into slot 0 by hand, so the next rune forges onto
                // it; Minecraft's anvil does not feed its output back into its input.
                anvil.method_7611(2).method_53512(class_1799.field_8037);
                anvil.method_7611(0).method_53512(result);
            }
        }
    }

    /** Registers the game's own items, then calls the mod's "main" entrypoints and its "client" ones. */
    public static void start() throws ReflectiveOperationException {
        // Only these two game items are registered here, whereas Minecraft registers every vanilla
        // item.
        for (String id : new String[] {"iron_chestplate", "stick"}) {
            class_2960 key = class_2960.method_60656(id);
            class_2378.method_10230(class_7923.field_41178, key, new class_1792(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, key))));
        }
        for (ModInitializer mod : Loader.entrypoints("main", ModInitializer.class)) mod.onInitialize();
        for (ClientModInitializer mod : Loader.entrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
    }

    /** An item by its id in the mod's namespace, else in the game's. */
    public static class_1792 item(String id) {
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60655(Loader.MOD.get("id").getAsString(), id));
        return item != null ? item : class_7923.field_41178.method_10223(class_2960.method_60656(id));
    }

    public static List<class_1792> ingredients() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).listeners.forEach(listener -> listener.modifyEntries(entries));
        return entries.items;
    }

    public static FabricDataGenerator generateData() throws ReflectiveOperationException {
        FabricDataGenerator generator = new FabricDataGenerator();
        for (DataGeneratorEntrypoint entrypoint : Loader.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) entrypoint.onInitializeDataGenerator(generator);
        return generator;
    }

    private static String describe(class_1799 stack) {
        if (stack.method_7960()) return "empty";
        return stack.method_7909() + " modifiers " + stack.method_57825(class_9334.field_49636, class_9285.field_49326).comp_2393().stream()
                .map(entry -> entry.comp_2395().comp_349().method_26830() + " " + entry.comp_2396().comp_2447() + " " + entry.comp_2396().comp_2449()).toList()
                + " custom data " + stack.method_57825(class_9334.field_49628, class_9279.field_49302).nbt();
    }
}
