// Stand-in for Fabric API's SimpleFabricLootTableProvider: run hands method_10399 an exporter and returns what it exported.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceCondition;
import net.minecraft.class_176;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7225;

public abstract class SimpleFabricLootTableProvider {
    /**
     * Every argument is ignored here, unlike Fabric, which keeps them for writing tables.
     */
    protected SimpleFabricLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup, class_176 lootContextType) {}

    public abstract void method_10399(BiConsumer<class_5321<class_52>, class_52.class_53> exporter);

    // No table is written out here, so there is nothing to attach the conditions to.
    public BiConsumer<class_5321<class_52>, class_52.class_53> withConditions(BiConsumer<class_5321<class_52>, class_52.class_53> exporter, ResourceCondition... conditions) { return exporter; }

    public Map<class_5321<class_52>, class_52.class_53> run() {
        Map<class_5321<class_52>, class_52.class_53> exported = new LinkedHashMap<>();
        method_10399(exported::put);
        return exported;
    }
}
