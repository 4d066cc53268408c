/*
 * Extends the client anvil screen so that, when slot 0 holds an item and slot 1 holds a RuneItem,
 * a forge button is drawn in a 28 by 21 area at offset 99, 45 from the screen origin. A click
 * inside that area sends an AddRuneToItemPacket instead of going through the usual click handling.
 * The vanilla invalid-recipe arrow is replaced by a version that stays hidden while a rune sits in
 * slot 1.
 */
package fr.cyvono.betterforgeron.mixin.client;

import fr.cyvono.betterforgeron.item.RuneItem;
import fr.cyvono.betterforgeron.packet.AddRuneToItemPacket;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1735;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_471;
import net.minecraft.class_4894;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_471.class)
public abstract class AnvilEvoluedScreen extends class_4894<class_1706> {
    private static final class_2960 FORGE_TEXTURE = class_2960.method_60655("better-forgeron", "container/anvil/forge");
    private static final class_2960 ERROR_TEXTURE = class_2960.method_60656("container/anvil/error");

    public AnvilEvoluedScreen(class_1706 handler, class_1661 playerInventory, class_2561 title, class_2960 texture) {
        super(handler, playerInventory, title, texture);
    }

    /**
     * Runs after the vanilla background has been drawn, so the forge icon is painted on top of it.
     */
    @Inject(method = "drawBackground(Lnet/minecraft/client/gui/DrawContext;FII)V", at = @At("TAIL"), cancellable = true)
    protected void drawBackground(class_332 context, float delta, int mouseX, int mouseY, CallbackInfo ci) {
        class_1735 firstSlot = this.field_2797.method_7611(0);
        class_1735 secondSlot = this.field_2797.method_7611(1);

        // Both input slots must be non-empty and slot 1 must hold a rune, the same test
        // canForgeRune applies to the handler.
        if (!firstSlot.method_7677().method_7960() && !secondSlot.method_7677().method_7960()) {
            if (secondSlot.method_7677().method_7909() instanceof RuneItem) {
                // This rectangle must match the hit box in method_25402; moving one without the
                // other leaves a button drawn in one place that reacts in another.
                context.method_52706(class_1921::method_62277, FORGE_TEXTURE, this.field_2776 + 99, this.field_2800 + 45, 28, 21);
            }
        }
    }

    @Inject(method = "drawInvalidRecipeArrow(Lnet/minecraft/client/gui/DrawContext;II)V", at = @At("HEAD"), cancellable = true)
    protected void drawInvalidRecipeArrow(class_332 context, int x, int y, CallbackInfo ci) {
        // Shows the error icon only when no rune is in slot 1, an input slot has an item and the
        // result slot is empty.
        if (!(this.field_2797.method_7611(1).method_7677().method_7909() instanceof RuneItem) && (this.field_2797.method_7611(0).method_7681() || this.field_2797.method_7611(1).method_7681()) && !this.field_2797.method_7611(this.field_2797.method_48360()).method_7681()) {
            context.method_52706(class_1921::method_62277, ERROR_TEXTURE, x + 99, y + 45, 28, 21);
        }

        // Cancelling at HEAD means the vanilla arrow code never runs, so this method alone decides
        // whether the error icon appears.
        ci.cancel();
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        class_1735 firstSlot = this.field_2797.method_7611(0);
        class_1735 secondSlot = this.field_2797.method_7611(1);

        if (!firstSlot.method_7677().method_7960() && !secondSlot.method_7677().method_7960()) {
            // The strict comparisons leave out the border: with field_2776 at 100, x must lie
            // strictly between 199 and 227.
            if (secondSlot.method_7677().method_7909() instanceof RuneItem && mouseX > this.field_2776 + 99 && mouseX < this.field_2776 + 99 + 28 && mouseY > this.field_2800 + 45 && mouseY < this.field_2800 + 45 + 21) {
                ClientPlayNetworking.send(new AddRuneToItemPacket(0));
                // Returning here keeps the click from reaching the parent screen, so the anvil
                // slots do not react to it.
                return true;
            }
        }
        // Any other click goes to the parent handler, and the click is still reported as handled.
        super.method_25402(mouseX, mouseY, button);
        return true;
    }
}
