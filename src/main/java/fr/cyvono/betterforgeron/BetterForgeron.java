/*
 * Sets up the mod: registers the rune items, registers the rune payload in both directions, and
 * answers that payload on the server. The server rolls the forging chance itself, forges with it,
 * then sends the same value back so the client can replay the identical outcome.
 */
package fr.cyvono.betterforgeron;

import fr.cyvono.betterforgeron.item.Items;
import fr.cyvono.betterforgeron.packet.AddRuneToItemPacket;
import fr.cyvono.betterforgeron.screen.AnvilEvoluedHandlerUtils;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1703;
import net.minecraft.class_1706;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BetterForgeron implements ModInitializer {
    public static final String MOD_ID = "better-forgeron";

    // Logger named after the mod id, writing to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds an identifier in the mod's namespace, e.g. id("rune_armor_chest") gives
     * better-forgeron:rune_armor_chest.
     */
    public static class_2960 id(String id) {
        return class_2960.method_60655(MOD_ID, id);
    }

    @Override
    public void onInitialize() {
        // Calling a static method of Items loads that class, which runs its static field
        // initializers and so registers all six runes.
        Items.initialize();

        PayloadTypeRegistry.playC2S().register(AddRuneToItemPacket.ID, AddRuneToItemPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(AddRuneToItemPacket.ID, AddRuneToItemPacket.CODEC);

        // The chance inside the incoming packet is never read; the server always uses its own
        // roll, from 0 inclusive to 1 exclusive.
        ServerPlayNetworking.registerGlobalReceiver(AddRuneToItemPacket.ID, (packet, context) -> {
            class_3222 player = context.player();
            class_1703 screenHandler = player.field_7512;

            if (screenHandler instanceof class_1706 anvilEvoluedHandler) {
                // Checked on the server as well before forging.
                if (!AnvilEvoluedHandlerUtils.canForgeRune(anvilEvoluedHandler)) return;

                double currentChance = Math.random();
                AnvilEvoluedHandlerUtils.forgeRune(anvilEvoluedHandler, currentChance, player);

                ServerPlayNetworking.send(player, new AddRuneToItemPacket(currentChance));
            }
        });
    }
}
