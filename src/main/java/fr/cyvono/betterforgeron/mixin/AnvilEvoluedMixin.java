/*
 * Mixin into class_1706 that changes its behaviour when a RuneItem sits in the second input slot.
 * Result updates are stopped and the level cost is set to 5. Taking the output is stopped before
 * the original method runs. Result updates are also stopped while the output stack carries an
 * isCrafted entry. The level cost is reached through the accessor interface that Mixin merges into
 * the same class.
 */
package fr.cyvono.betterforgeron.mixin;

import fr.cyvono.betterforgeron.item.RuneItem;

import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_3915;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class AnvilEvoluedMixin {
    private static final int INPUT_SLOT_0 = 0;
    private static final int INPUT_SLOT_1 = 1;
    private static final int OUTPUT_SLOT = 2;

    private static boolean theOutputIsCrafted = false;

    /**
     * Cancels at the head, so none of the original take-output logic runs while a rune is in the
     * second slot.
     */
    @Inject(method = "onTakeOutput(Lnet/minecraft/entity/player/PlayerEntity;Lnet/minecraft/item/ItemStack;)V", at = @At("HEAD"), cancellable = true)
    protected void onTakeOutput(class_1657 playerEntity, class_1799 itemStack, CallbackInfo ci) {
        class_1706 anvil = ((class_1706) (Object) this);

        class_1799 inputStack1 = anvil.method_7611(INPUT_SLOT_1).method_7677();
        if (!inputStack1.method_7960() && inputStack1.method_7909() instanceof RuneItem) ci.cancel();
    }

    @Inject(method = "updateResult", at = @At("HEAD"), cancellable = true)
    private void addDamageBonus(CallbackInfo ci) {
        class_1706 anvil = ((class_1706) (Object) this);

        class_1799 inputStack0 = anvil.method_7611(INPUT_SLOT_0).method_7677();
        class_1799 inputStack1 = anvil.method_7611(INPUT_SLOT_1).method_7677();
        class_1799 outputStack = anvil.method_7611(OUTPUT_SLOT).method_7677();

        // The cast works only because the accessor mixin is applied to class_1706 as well.
        class_3915 levelCost = ((AnvilScreenHandlerLevelCostAccessor) anvil).getLevelCost();

        // A rune in the second slot: fixed cost and no vanilla result computation.
        if (!inputStack0.method_7960() && !inputStack1.method_7960() && inputStack1.method_7909() instanceof RuneItem) {
            levelCost.method_17404(5);
            ci.cancel();
        }

        // Runs even after the rune branch has cancelled. A missing component falls back to the
        // empty default, so only a stack whose data holds an isCrafted key stops the update.
        if (!outputStack.method_7960()) {
            class_9279 nbtComponent = outputStack.method_57825(class_9334.field_49628, class_9279.field_49302);

            if (!nbtComponent.method_57458() && nbtComponent.method_57450("isCrafted")) ci.cancel();
        }
    }
}
