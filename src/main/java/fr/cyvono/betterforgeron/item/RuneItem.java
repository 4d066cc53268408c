package fr.cyvono.betterforgeron.item;

import fr.cyvono.betterforgeron.BetterForgeron;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1320;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_9274;

/**
 * Item carrying one attribute bonus that an anvil forge applies to equipment.
 */
public class RuneItem extends class_1792 {
    public class_6880<class_1320> entityAttribute;

    public RuneType runeType;

    // "[mod_id]:[id]" : "better-forgeron:rune_attack_damage_hand_modifier"
    public class_2960 attributeId;
    /**
     * Equipment slot group the modifier applies to, such as hand or chest.
     */
    public class_9274 attributeSlot;

    /**
     * @param runeName The name of the rune in the item registry, without the "rune_" prefix.
     * @param entityAttribute The attribute that it applies.
     * @param runeType The kind of rune, which sets its rarity and amount.
     * @param slot The slot the attribute modifier applies to.
     */
    public RuneItem(String runeName, class_6880<class_1320> entityAttribute, RuneType runeType, class_9274 slot) {
        // The registry key must be set in the settings before the item is registered, so it is
        // built here from the same "rune_" + name id.
        super(new class_1792.class_1793().method_7894(getRarity(runeType)).method_63686(Items.getRegistryKey("rune_" + runeName)));

        this.entityAttribute = entityAttribute;
        this.runeType = runeType;
        // One modifier id per rune kind, so applying the same rune twice replaces its modifier
        // instead of stacking it.
        this.attributeId = BetterForgeron.id("rune_" + runeName + "_modifier");
        this.attributeSlot = slot;
    }

    static public class_1814 getRarity(RuneType runeType) {
        switch (runeType) {
            case NORMAL:
                return class_1814.field_8907;
            case PA:
                return class_1814.field_8903;
            case RA:
                return class_1814.field_8904;
        }

        // Reached only if the switch matches nothing; falls back to the NORMAL rarity.
        return class_1814.field_8907;
    }

    /**
     * Bonus amount of the rune, depending on its type.
     */
    public double getAmount() {
        return switch (runeType) {
            case NORMAL -> 1;
            case PA -> 3;
            case RA -> 10;
        };
    }

    /**
     * Tooltip shows the rune's name, the attribute's translated name and its bonus, e.g. "3.0" for
     * a PA rune.
     */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43469("tooltip.better-forgeron.rune_item",
                class_2561.method_43471(method_7876()).method_27695(class_124.field_1078, class_124.field_1056),
                class_2561.method_43471(entityAttribute.comp_349().method_26830()),
                class_2561.method_30163(String.valueOf(getAmount()))));
    }

    enum RuneType {
        NORMAL,
        PA,
        RA,
    }
}
