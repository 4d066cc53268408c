/*
 * JUnit 5 tests that run the mod inside the host game. One static start fills the item registry
 * and runs the mod's entrypoints. Each test then puts a chestplate in anvil slot 0 and an item in
 * slot 1. It reads back the level cost, the output slot, the sprites the screen draws, or the
 * sounds and chat the player got. Helpers build chestplates with chosen modifiers, fill and
 * recompute anvils, and read cost and output modifiers, so each test states only its inputs and
 * expected values. Forging is called directly through AnvilEvoluedHandlerUtils.forgeRune with a
 * fixed number as second argument, except in the click test, which goes through the screen and the
 * connected networking.
 */
package fr.cyvono.betterforgeron;

import static org.junit.jupiter.api.Assertions.*;

import fr.cyvono.betterforgeron.datagen.BetterForgeronLootTableProvider;
import fr.cyvono.betterforgeron.item.RuneItem;
import fr.cyvono.betterforgeron.mixin.AnvilScreenHandlerLevelCostAccessor;
import fr.cyvono.betterforgeron.screen.AnvilEvoluedHandlerUtils;
import host.Game;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.datagen.v1.provider.SimpleFabricLootTableProvider;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BetterForgeronTest {
    private static final class_2960 OTHER_ID = class_2960.method_60656("other");
    private static final class_6880<class_1320> ARMOR = class_5134.field_23724;
    /**
     * JUnit Jupiter makes a new test instance for each method by default, so these players are new
     * in every test, and the checks on their sounds and messages rely on those lists starting
     * empty.
     */
    private final class_3222 server = new class_3222(new class_1937(false));
    private final class_746 client = new class_746(new class_1937(true));

    /**
     * Runs once for the class: the registry and the listeners it fills are static and shared by
     * every test, and Game.item and Game.ingredients read them.
     */
    @BeforeAll
    static void start() throws ReflectiveOperationException {
        Game.start();
    }

    // The first modifier is on the armor, the others on the attack damage.
    private static class_1799 chestplate(class_2960 id, double... values) {
        class_1799 stack = new class_1799(Game.item("iron_chestplate"));
        class_6880<class_1320> attribute = ARMOR;
        for (double value : values) {
            // Each value reads the current list under class_9334.field_49636
            // (class_9285.field_49326 when the stack has none) and adds one modifier with the
            // given id and amount; the next line writes the list back. For example, chestplate(id,
            // 2, 1) gives ARMOR 2 and class_5134.field_23721 1, both under the same id; with no
            // values, no modifier is added.
            class_9285 modifiers = stack.method_57825(class_9334.field_49636, class_9285.field_49326).method_57484(attribute, new class_1322(id, value, class_1322.class_1323.field_6328), class_9274.field_49222);
            stack.method_59692(class_9326.method_57841().method_57854(class_9334.field_49636, modifiers).method_57852());
            attribute = class_5134.field_23721;
        }
        return stack;
    }

    private static class_1706 anvil(class_1799 item, String input) {
        class_1706 anvil = new class_1706();
        anvil.method_7611(0).method_53512(item);
        anvil.method_7611(1).method_53512(new class_1799(Game.item(input)));
        // Recomputes the output only after both inputs are in place; a test that changes a slot
        // later must call it again.
        anvil.method_24928();
        return anvil;
    }

    private static int cost(class_1706 anvil) {
        // The cast works on any anvil because the host applies the mod's mixins to net.minecraft
        // classes as they load.
        return ((AnvilScreenHandlerLevelCostAccessor) anvil).getLevelCost().method_17407();
    }

    private static List<class_9285.class_9287> result(class_1706 anvil) {
        // With class_9285.field_49326 as the default, an output without modifiers, or an empty
        // output, gives an empty list instead of failing; the edge-click check relies on that.
        return anvil.method_7611(2).method_7677().method_57825(class_9334.field_49636, class_9285.field_49326).comp_2393();
    }

    private static List<String> draw(class_1706 anvil) {
        class_332 context = new class_332();
        // Renders once with the mouse at 0,0 and delta 0, so each call gives only this anvil's
        // sprites, each recorded as id, position and size.
        new class_471(anvil, new class_1661(), class_2561.method_43471("container.repair")).method_25394(context, 0, 0, 0);
        return context.drawn;
    }

    /**
     * The six runes come from the listeners added to the ingredients tab event. Each must be the
     * very item registered under the mod's id, and the three chest runes must report the
     * class_1814 value expected for each.
     */
    @Test
    void startRegistersSixRunesInTheIngredientsTab() {
        List<class_1792> runes = Game.ingredients();
        assertEquals(6, runes.size());
        // toString is taken as namespace:path, so split(":")[1] is the path that the mod's id is
        // rebuilt from.
        for (class_1792 rune : runes) assertSame(rune, class_7923.field_41178.method_10223(BetterForgeron.id(rune.toString().split(":")[1])));
        assertEquals(class_1814.field_8907, new class_1799(Game.item("rune_armor_chest")).method_7932());
        assertEquals(class_1814.field_8903, new class_1799(Game.item("rune_armor_pa_chest")).method_7932());
        assertEquals(class_1814.field_8904, new class_1799(Game.item("rune_armor_ra_chest")).method_7932());
    }

    @Test
    void tooltipShowsNameAttributeAndAmount() {
        List<class_2561> tooltip = new ArrayList<>();
        class_1792 rune = Game.item("rune_armor_pa_chest");
        // Context and type are passed as null. The first line must hold the name, the attribute
        // key and the amount with one decimal, as +3.0 for the PA rune.
        rune.method_7851(new class_1799(rune), null, tooltip, null);
        assertEquals("Armor Rune PA: attribute.name.armor +3.0", tooltip.get(0).toString());
    }

    @Test
    void anvilWithRuneCostsFiveAndKeepsForgedResult() {
        // A chestplate without modifiers plus a basic rune costs 5 levels, yet the output stays
        // empty.
        class_1706 anvil = anvil(chestplate(OTHER_ID), "rune_armor_chest");
        assertEquals(5, cost(anvil));
        assertTrue(anvil.method_7611(2).method_7677().method_7960());
        anvil.method_24923(server, anvil.method_7611(2).method_7677());
        assertTrue(anvil.method_7611(1).method_7681(), "taking the output is cancelled while a rune is in slot 1");

        // The second argument 0 gives a successful forge, as in the success test below. Swapping
        // the rune for a stick and recomputing afterwards must leave the forged stack in the
        // output.
        AnvilEvoluedHandlerUtils.forgeRune(anvil, 0, server);
        anvil.method_7611(1).method_53512(new class_1799(Game.item("stick")));
        anvil.method_24928();
        assertTrue(anvil.method_7611(2).method_7681(), "a forged result is not recomputed");
    }

    /**
     * The forge sprite shows with a rune in slot 1. The error cross shows when slot 1 holds
     * something that gives no output. Nothing is drawn when an output exists or slot 0 is empty.
     */
    @Test
    void screenDrawsForgeButtonOrErrorCrossByTheRule() {
        class_471 screen = new class_471(new class_1706(), new class_1661(), class_2561.method_43471("container.repair"));
        // The button sits 99 across and 45 down from the screen's corner and measures 28 by 21, so
        // both sprites are expected at those numbers.
        String place = " at " + (screen.field_2776 + 99) + "," + (screen.field_2800 + 45) + " 28x21";
        assertEquals(List.of("better-forgeron:container/anvil/forge" + place), draw(anvil(chestplate(OTHER_ID), "rune_armor_chest")));
        assertEquals(List.of("minecraft:container/anvil/error" + place), draw(anvil(chestplate(OTHER_ID), "stick")));
        class_1706 repair = anvil(chestplate(OTHER_ID), "stick");
        // Putting a stack into slot 2 by hand gives the anvil an output, which hides both sprites.
        repair.method_7611(2).method_53512(new class_1799(Game.item("iron_chestplate")));
        assertEquals(List.of(), draw(repair));
        assertEquals(List.of(), draw(anvil(class_1799.field_8037, "rune_armor_chest")));
    }

    @Test
    void clickInsideTheForgeButtonForgesOnTheServerAndReplaysOnTheClient() {
        ClientPlayNetworking.connect(client, server);
        // Fresh anvils on each of eight rounds, so that several forges, whatever their outcome,
        // are compared between the server and the client.
        for (int forge = 0; forge < 8; forge++) {
            server.field_7512 = anvil(chestplate(OTHER_ID, 4), "rune_armor_ra_chest");
            client.field_7512 = anvil(chestplate(OTHER_ID, 4), "rune_armor_ra_chest");
            class_471 screen = new class_471((class_1706) client.field_7512, new class_1661(), class_2561.method_43471("container.repair"));
            // The button spans 99 to 127 across and 45 to 66 down, so a click at 99 lies on its
            // left edge and must not forge.
            screen.method_25402(screen.field_2776 + 99, screen.field_2800 + 55, 0);
            assertTrue(result((class_1706) server.field_7512).isEmpty(), "a click on the button's edge does not forge");
            // 113 = 99 + 14 and 55 = 45 + 10 fall inside the button near its middle. The server
            // anvil must then hold a result, and the client anvil must hold the same modifiers.
            screen.method_25402(screen.field_2776 + 113, screen.field_2800 + 55, 0);
            assertFalse(result((class_1706) server.field_7512).isEmpty());
            assertEquals(result((class_1706) server.field_7512), result((class_1706) client.field_7512));
        }
    }

    @Test
    void forgeSuccessSumsTheRuneModifiersAndConsumesTheInputs() {
        class_2960 runeId = ((RuneItem) Game.item("rune_armor_pa_chest")).attributeId;
        // Both chestplate modifiers carry the rune's own attributeId: ARMOR 2 and
        // class_5134.field_23721 1.
        class_1706 anvil = anvil(chestplate(runeId, 2, 1), "rune_armor_pa_chest");
        AnvilEvoluedHandlerUtils.forgeRune(anvil, 0, server);
        // The expected 6 is 2 + 1 from the chestplate plus the 3.0 this rune shows in the tooltip
        // test, found on ARMOR as the second entry.
        assertEquals(6, result(anvil).get(1).comp_2396().comp_2449());
        assertEquals(ARMOR, result(anvil).get(1).comp_2395());
        assertTrue(anvil.method_7611(2).method_7677().method_57825(class_9334.field_49628, class_9279.field_49302).method_57450("isCrafted"));
        assertFalse(anvil.method_7611(0).method_7681() || anvil.method_7611(1).method_7681());
        assertEquals(5, cost(anvil));
        // On success the server player gets exactly one sound and one chat message.
        assertEquals(List.of(class_3417.field_14559), server.sounds);
        assertEquals(1, server.messages.size());

        AnvilEvoluedHandlerUtils.forgeRune(anvil(chestplate(runeId, 2, 1), "rune_armor_pa_chest"), 0, client);
        assertEquals(List.of(), client.messages, "chat goes out on the server only");

        // From a stack of two in slot 0, one item is forged and one stays behind.
        class_1799 two = chestplate(runeId);
        two.method_7939(2);
        anvil = anvil(two, "rune_armor_pa_chest");
        AnvilEvoluedHandlerUtils.forgeRune(anvil, 0, server);
        assertEquals(List.of(1, 1), List.of(anvil.method_7611(2).method_7677().method_7947(), anvil.method_7611(0).method_7677().method_7947()), "one item forged out of a stack of two");
    }

    @Test
    void forgePenaltyLowersAModifierOrAddsTheNegativeAmount() {
        class_1706 anvil = anvil(chestplate(OTHER_ID, 2), "rune_armor_chest");
        // 0.99 as the second argument leads to the penalty path. An existing ARMOR modifier loses
        // 1 (2 becomes 1, with the same id), and the sound is class_3417.field_14542.
        AnvilEvoluedHandlerUtils.forgeRune(anvil, 0.99, server);
        assertEquals(List.of(new class_9285.class_9287(ARMOR, new class_1322(OTHER_ID, 1, class_1322.class_1323.field_6328), class_9274.field_49222)), result(anvil));
        assertEquals(List.of(class_3417.field_14542), server.sounds);

        // With no modifier to lower, a new ARMOR modifier of -1 under the basic rune's attributeId
        // is added instead.
        anvil = anvil(chestplate(OTHER_ID), "rune_armor_chest");
        AnvilEvoluedHandlerUtils.forgeRune(anvil, 0.99, server);
        assertEquals(List.of(new class_9285.class_9287(ARMOR, new class_1322(((RuneItem) Game.item("rune_armor_chest")).attributeId, -1, class_1322.class_1323.field_6328), class_9274.field_49222)), result(anvil));
    }

    @Test
    void successChanceIsBoundedBetweenFiveAndAHundredPercent() {
        // The 1e-9 margin allows for floating error in the two values between the bounds. The
        // clamped cases, armor -20 with a basic rune and armor 30 with an RA rune, must land
        // exactly on 1.0 and 0.05.
        assertEquals(0.85, AnvilEvoluedHandlerUtils.calculateSuccessChance(anvil(chestplate(OTHER_ID), "rune_armor_chest")), 1e-9);
        assertEquals(0.45, AnvilEvoluedHandlerUtils.calculateSuccessChance(anvil(chestplate(OTHER_ID, 4, 6), "rune_armor_pa_chest")), 1e-9);
        assertEquals(1.0, AnvilEvoluedHandlerUtils.calculateSuccessChance(anvil(chestplate(OTHER_ID, -20), "rune_armor_chest")));
        assertEquals(0.05, AnvilEvoluedHandlerUtils.calculateSuccessChance(anvil(chestplate(OTHER_ID, 30), "rune_armor_ra_chest")));
    }

    @Test
    void dataGenerationRunsTheLootTableProviderWithNoTable() throws ReflectiveOperationException {
        // The first provider of the single pack must be the mod's, and running it exports no
        // table.
        SimpleFabricLootTableProvider provider = Game.generateData().packs.get(0).providers.get(0);
        assertInstanceOf(BetterForgeronLootTableProvider.class, provider);
        assertTrue(provider.run().isEmpty());
    }
}
