/*
 * Runs the rune forge on an anvil handler. canForgeRune checks that slot 0 holds an item and slot
 * 1 holds a RuneItem. calculateSuccessChance turns the modifiers already on the item and the
 * rune's amount into a probability. forgeRune compares a given roll against that probability,
 * applies the rune through applyRuneEffect, places the result in slot 2, consumes one of each
 * input and sets the level cost. Every path reads the handler's slots directly, so the slot
 * contents at call time decide the outcome.
 */
package fr.cyvono.betterforgeron.screen;

import fr.cyvono.betterforgeron.item.RuneItem;
import fr.cyvono.betterforgeron.mixin.AnvilScreenHandlerLevelCostAccessor;

import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3915;
import net.minecraft.class_9279;
import net.minecraft.class_9285;
import net.minecraft.class_9326;
import net.minecraft.class_9334;

public class AnvilEvoluedHandlerUtils {
    /**
     * Slot indices of the anvil handler: the item to forge, the rune, and the result.
     */
    private static final int INPUT_SLOT_0 = 0;
    private static final int INPUT_SLOT_1 = 1;
    private static final int OUTPUT_SLOT = 2;

    // Vérifie si la forgeron peut être effectuée
    public static boolean canForgeRune(class_1706 anvil) {
        class_1799 inputStack0 = anvil.method_7611(INPUT_SLOT_0).method_7677();
        class_1799 inputStack1 = anvil.method_7611(INPUT_SLOT_1).method_7677();

        // Returns false as soon as either input is empty, before the item in slot 1 is checked for
        // a rune.
        if (inputStack0.method_7960()) return false;
        if (inputStack1.method_7960()) return false;

        return inputStack1.method_7909() instanceof RuneItem;
    }

    // Effectue la forgeron et place le résultat dans l'output slot
    public static void forgeRune(class_1706 anvil, double currentChance, class_1657 player) {
        class_1799 inputStack0 = anvil.method_7611(INPUT_SLOT_0).method_7677();
        class_1799 inputStack1 = anvil.method_7611(INPUT_SLOT_1).method_7677();
        // Cast through the mixin accessor to reach the level cost property, which is set once the
        // forge has run.
        class_3915 levelCost = ((AnvilScreenHandlerLevelCostAccessor) anvil).getLevelCost();

        // Repeats the canForgeRune test, so a call with the wrong inputs leaves the slots, the
        // result and the cost untouched.
        if (!inputStack0.method_7960() && !inputStack1.method_7960() && inputStack1.method_7909() instanceof RuneItem) {
            RuneItem inputItem1 = (RuneItem) inputStack1.method_7909();
            // The copy is taken before the inputs are decremented; decrementing first could empty
            // slot 0 and leave nothing to copy.
            class_1799 resultStack = inputStack0.method_46651(1); // On copie un seul exemplaire du premier item

            // Computed from slot 0 before the rune is applied, so the chance reflects the item as
            // it was.
            double successChance = calculateSuccessChance(anvil); // Chance de réussite
            // The server rolls currentChance with Math.random, in [0, 1), so a chance of 1.0 always
            // succeeds and the 0.05 floor still fails 95% of the time.
            if(currentChance < successChance) { // Tirage effectué côté serveur
                // Succès - applique le bonus
                applyRuneEffect(resultStack, inputItem1, false, player);
                player.method_5783(class_3417.field_14559, 1.0F, 1.0F);
            } else {
                applyRuneEffect(resultStack, inputItem1, true, player);
                player.method_5783(class_3417.field_14542, 1.0F, 1.0F);
            }

            // Both outcomes place a result in slot 2, so a failed forge still yields the item,
            // with the penalty applied.
            anvil.method_7611(OUTPUT_SLOT).method_53512(resultStack);
            
            // Consomme les items
            inputStack0.method_7934(1);
            // Each input loses one item, so a stack of runes in slot 1 can feed several forges.
            inputStack1.method_7934(1);
            

            // Sets the level cost property to a fixed 5 on every forge, whatever the chance or
            // outcome.
            levelCost.method_17404(5);
        }
    }

    // Applique l'effet de la rune selon le type de succès/échec
    private static void applyRuneEffect(class_1799 resultStack, RuneItem runeItem, boolean penalty, class_1657 player) {
        // Each branch below rebuilds the modifier component from this one and writes an isCrafted
        // flag into the stack's custom data, replacing both components in a single change set.
        class_9285 existingModifiers = (class_9285) resultStack.method_57825(class_9334.field_49636, class_9285.class);

        // On a penalty, one random existing modifier is weakened if the item has any; otherwise a
        // negative modifier for the rune's own attribute is written.
        if (penalty) {
            int totalAttributes = existingModifiers.comp_2393().size();
            if (totalAttributes > 0) {
                int currentAttributeIndex = 0;
                // Math.random stays below 1, so the index falls between 0 and totalAttributes
                // minus 1; with 3 modifiers it is 0, 1 or 2.
                int randomIndex = (int) (Math.random() * totalAttributes);
                class_9285.class_9287 selectedEntry = null;

                // Parcourir en utilisant enhancedFor
                for (class_9285.class_9287 entry : existingModifiers.comp_2393()) {
                    if (currentAttributeIndex == randomIndex) {
                        selectedEntry = entry;
                        break;
                    }
                    currentAttributeIndex++;
                }

                if (selectedEntry != null) {
                    // The chosen modifier keeps its own id, attribute and slot; only its value
                    // drops by the rune amount, so 3.0 with a rune of 2 becomes 1.0.
                    double newValue = selectedEntry.comp_2396().comp_2449() - runeItem.getAmount();
                    class_9285 updatedModifiers = existingModifiers.method_57484(
                            selectedEntry.comp_2395(),
                            new class_1322(selectedEntry.comp_2396().comp_2447(), newValue, class_1322.class_1323.field_6328),
                            selectedEntry.comp_2397()
                    );

                    class_2487 nbt = new class_2487();
                    nbt.method_10556("isCrafted", true);
                    resultStack.method_59692(class_9326.method_57841()
                            .method_57854(class_9334.field_49636, updatedModifiers)
                            .method_57854(class_9334.field_49628, class_9279.method_57456(nbt))
                            .method_57852()
                    );
                }
            } else {
                // With no modifiers on the item the sum below stays 0, so the written value is
                // simply the rune amount negated.
                double actualAmountModifier = 0;
                for (class_9285.class_9287 entry : existingModifiers.comp_2393()) {
                    if (entry.comp_2396().comp_2447().equals(runeItem.attributeId)) {
                        actualAmountModifier += entry.comp_2396().comp_2449();
                    }
                }

                double finalAmountModifier = actualAmountModifier - runeItem.getAmount();

                class_9285 updatedModifiers = existingModifiers
                        .method_57484(
                                runeItem.entityAttribute,
                                new class_1322(runeItem.attributeId, finalAmountModifier, class_1322.class_1323.field_6328),
                                runeItem.attributeSlot
                        );

                class_2487 nbt = new class_2487();
                nbt.method_10556("isCrafted", true);
                resultStack.method_59692(class_9326.method_57841()
                        .method_57854(class_9334.field_49636, updatedModifiers)
                        .method_57854(class_9334.field_49628, class_9279.method_57456(nbt))
                        .method_57852()
                );
            }
            
            // The chat message is sent only when the player's world is not the client side.
            if(!player.method_37908().method_8608()) {
                player.method_7353(class_2561.method_30163("Votre item a perdu une caractéristique"), false);
            }
        } else {
            // Sums every modifier whose id matches the rune's attributeId, then adds the rune
            // amount: entries of 1.5 and 0.5 with a rune of 2 give a single modifier of 4.0.
            double actualAmountModifier = 0;
            for (class_9285.class_9287 entry : existingModifiers.comp_2393()) {
                if (entry.comp_2396().comp_2447().equals(runeItem.attributeId)) {
                    actualAmountModifier += entry.comp_2396().comp_2449();
                }
            }

            double finalAmountModifier = actualAmountModifier + runeItem.getAmount();

            // The summed value is written as one modifier under the rune's id, attribute and slot,
            // built from existingModifiers with method_57484.
            class_9285 updatedModifiers = existingModifiers
                    .method_57484(
                            runeItem.entityAttribute,
                            new class_1322(runeItem.attributeId, finalAmountModifier, class_1322.class_1323.field_6328),
                            runeItem.attributeSlot
                    );

            class_2487 nbt = new class_2487();
            nbt.method_10556("isCrafted", true);
            resultStack.method_59692(class_9326.method_57841()
                    .method_57854(class_9334.field_49636, updatedModifiers)
                    .method_57854(class_9334.field_49628, class_9279.method_57456(nbt))
                    .method_57852()
            );
            
            if(!player.method_37908().method_8608()) {
                player.method_7353(class_2561.method_30163("Votre item a gagné une caractéristique"), false);
            }
        }
    }

    // Calcule la chance de réussite, bornée entre 5% et 100%
    public static double calculateSuccessChance(class_1706 anvil) {
        // The cast below assumes slot 1 holds a RuneItem; forgeRune calls this only after checking
        // that.
        class_1799 inputStack0 = anvil.method_7611(INPUT_SLOT_0).method_7677();
        class_1799 inputStack1 = anvil.method_7611(INPUT_SLOT_1).method_7677();
        RuneItem runeItem = (RuneItem) inputStack1.method_7909();
        double runeCost = runeItem.getAmount();
        double currentRuneCostApplied = 0;

        class_9285 existingModifiers = (class_9285) inputStack0.method_57825(class_9334.field_49636, class_9285.class);

        for (class_9285.class_9287 entry : existingModifiers.comp_2393()) {
            // Every modifier on the item counts, whatever its attribute, so negative modifiers
            // left by a penalty raise the chance.
            currentRuneCostApplied += entry.comp_2396().comp_2449();
        }

        // Pourcentage de base de 90%
        double baseChance = 90.0;

        // Each point already on the item costs 3 percentage points and each point of rune amount
        // costs 5: with modifiers summing to 4 and a rune of 2, 90 - 12 - 10 = 68.
        double successChance = baseChance - (currentRuneCostApplied * 3) - (runeCost * 5);

        // Clamped to the range 5 to 100, then scaled to a fraction: 68 gives 0.68, and -20 gives
        // 0.05.
        return Math.max(5, Math.min(100, successChance)) / 100;
    }
}
