/*
 * Gives the mixin read access to the handler's private levelCost property, so its value can be
 * set.
 */
package fr.cyvono.betterforgeron.mixin;

import net.minecraft.class_1706;
import net.minecraft.class_3915;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1706.class)
public interface AnvilScreenHandlerLevelCostAccessor {
    @Accessor("levelCost")
    class_3915 getLevelCost();
}
