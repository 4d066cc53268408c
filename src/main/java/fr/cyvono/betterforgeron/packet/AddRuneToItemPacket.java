package fr.cyvono.betterforgeron.packet;

import fr.cyvono.betterforgeron.BetterForgeron;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Request from the client to forge a rune onto the item in the anvil, and the chance the server
 * rolled, sent back to the client; carries one double.
 */
public record AddRuneToItemPacket(double currentChance) implements class_8710 {
    public static final class_8710.class_9154<AddRuneToItemPacket> ID = new class_8710.class_9154<>(BetterForgeron.id("add_rune_to_item_packet"));
    /**
     * The codec writes and reads only currentChance, so any field added to the record must also be
     * added here.
     */
    public static final class_9139<class_9129, AddRuneToItemPacket> CODEC = class_9139.method_56434(
            class_9135.field_48553,
            AddRuneToItemPacket::currentChance,
            AddRuneToItemPacket::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
