/*
 * Declares and registers the six rune items, then lists them in a creative item group. Each field
 * builds a RuneItem and passes it through register, so registration happens when the class is
 * first loaded. The hand runes each raise a different attribute, while the chest runes share one
 * attribute and differ only in rune type.
 */
package fr.cyvono.betterforgeron.item;

import fr.cyvono.betterforgeron.BetterForgeron;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9274;

public class Items {
    /**
     * The second argument must be "rune_" plus the rune name: RuneItem builds its registry key
     * from that same string, e.g. "attack_damage_hand" gives the key rune_attack_damage_hand,
     * which must match the id registered here.
     */
    static public final class_1792 RUNE_ATTACK_DAMAGE_HAND_ITEM = register(
            new RuneItem("attack_damage_hand",
                    class_5134.field_23721,
                    RuneItem.RuneType.NORMAL,
                    class_9274.field_49217), "rune_attack_damage_hand");

    static public final class_1792 RUNE_ATTACK_SPEED_HAND_ITEM = register(
            new RuneItem("attack_speed_hand",
                    class_5134.field_23723,
                    RuneItem.RuneType.NORMAL,
                    class_9274.field_49217), "rune_attack_speed_hand");

    static public final class_1792 RUNE_ATTACK_KNOCKBACK_HAND_ITEM = register(
            new RuneItem("attack_knockback_hand",
                    class_5134.field_23722,
                    RuneItem.RuneType.NORMAL,
                    class_9274.field_49217), "rune_attack_knockback_hand");

    static public final class_1792 RUNE_ARMOR_CHEST_ITEM = register(
            new RuneItem("armor_chest",
                    class_5134.field_23724,
                    RuneItem.RuneType.NORMAL,
                    class_9274.field_49222), "rune_armor_chest");

    /**
     * Through RuneItem.getAmount, the NORMAL, PA and RA chest runes give amounts of 1, 3 and 10 on
     * the same attribute.
     */
    static public final class_1792 RUNE_ARMOR_PA_CHEST_ITEM = register(
            new RuneItem("armor_pa_chest",
                    class_5134.field_23724,
                    RuneItem.RuneType.PA,
                    class_9274.field_49222), "rune_armor_pa_chest");

    static public final class_1792 RUNE_ARMOR_RA_CHEST_ITEM = register(
            new RuneItem("armor_ra_chest",
                    class_5134.field_23724,
                    RuneItem.RuneType.RA,
                    class_9274.field_49222), "rune_armor_ra_chest");

    /** Registers the item under the mod's namespace. */
    static public class_1792 register(class_1792 item, String id) {
        // Returns the item it is given, so each field holds the registered instance.
        return class_2378.method_10230(class_7923.field_41178, BetterForgeron.id(id), item);
    }

    /**
     * Wraps the name with the mod namespace first, so "rune_armor_chest" and
     * id("rune_armor_chest") yield the same key.
     */
    static public class_5321<class_1792> getRegistryKey(String id) {
        return getRegistryKey(BetterForgeron.id(id));
    }

    static public class_5321<class_1792> getRegistryKey(class_2960 id) {
        return class_5321.method_29179(class_7924.field_41197, id);
    }

    static public void initialize() {
        // The callback runs when the group's entries are built, and adds the runes in this order:
        // damage, knockback, speed, then the three chest runes.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(content -> {
            content.method_45421(RUNE_ATTACK_DAMAGE_HAND_ITEM);
            content.method_45421(RUNE_ATTACK_KNOCKBACK_HAND_ITEM);
            content.method_45421(RUNE_ATTACK_SPEED_HAND_ITEM);

            content.method_45421(RUNE_ARMOR_CHEST_ITEM);
            content.method_45421(RUNE_ARMOR_PA_CHEST_ITEM);
            content.method_45421(RUNE_ARMOR_RA_CHEST_ITEM);
        });
    }
}
