/*
 * Loot table data-generation provider built on Fabric's simple provider that produces no tables at
 * all. The constructor only forwards the output, the registry lookup future and the loot context
 * type to the base class.
 */
package fr.cyvono.betterforgeron.datagen;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.SimpleFabricLootTableProvider;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceCondition;
import net.minecraft.class_176;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7225;

public class BetterForgeronLootTableProvider extends SimpleFabricLootTableProvider {
    /**
     * All three arguments go straight to the Fabric base class, which keeps them for the
     * generation run.
     */
    public BetterForgeronLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup, class_176 lootContextType) {
        super(output, registryLookup, lootContextType);
    }

    /**
     * Empty on purpose: no loot tables are generated.
     */
    @Override
    public void method_10399(BiConsumer<class_5321<class_52>, class_52.class_53> lootTableBiConsumer) {

    }

    /**
     * Only delegates to the base class, so the conditions are applied exactly as Fabric applies
     * them.
     */
    @Override
    public BiConsumer<class_5321<class_52>, class_52.class_53> withConditions(BiConsumer<class_5321<class_52>, class_52.class_53> exporter, ResourceCondition... conditions) {
        return super.withConditions(exporter, conditions);
    }
}
