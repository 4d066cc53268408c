/*
 * Builds the mod's loot table provider during data generation, taking the output and the registry
 * lookup from a new pack.
 */
package fr.cyvono.betterforgeron;

import fr.cyvono.betterforgeron.datagen.BetterForgeronLootTableProvider;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_173;

/**
 * Data generation entry point: adds the mod's providers to one pack.
 */
public class BetterForgeronDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        // The provider's third constructor argument is fixed to class_173.field_1179, while the
        // pack supplies the output and the registry lookup.
        pack.addProvider((output, registryLookup) -> new BetterForgeronLootTableProvider(output, registryLookup, class_173.field_1179));
    }
}
