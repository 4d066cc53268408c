/*
 * Client half of rune forging: when the server's rune payload arrives, its chance is applied to
 * the player's open screen handler. This way the client runs forgeRune with exactly the value the
 * server already used.
 */
package fr.cyvono.betterforgeron;

import fr.cyvono.betterforgeron.packet.AddRuneToItemPacket;
import fr.cyvono.betterforgeron.screen.AnvilEvoluedHandlerUtils;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1703;
import net.minecraft.class_1706;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class BetterForgeronClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ClientPlayNetworking.registerGlobalReceiver(AddRuneToItemPacket.ID,(payload, context) -> {
			class_746 player = context.player();
			double currentChance = payload.currentChance();
			class_1703 screenHandler = player.field_7512;

			// Nothing is forged unless the open handler is a class_1706 and the forging check also
			// passes with the client's own view of the slots.
			if (screenHandler instanceof class_1706 anvilScreenHandler) {
                // Applies the chance rolled by the server.
				if (!AnvilEvoluedHandlerUtils.canForgeRune(anvilScreenHandler)) return;
				AnvilEvoluedHandlerUtils.forgeRune(anvilScreenHandler, currentChance, player);
			}
		});
	}
}
