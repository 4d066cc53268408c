// Stand-in for Fabric API's FabricDataGenerator: its packs keep the providers added.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.provider.SimpleFabricLootTableProvider;
import net.minecraft.class_7225;

public class FabricDataGenerator {
    public final List<Pack> packs = new ArrayList<>();
    public Pack createPack() { Pack pack = new Pack(); packs.add(pack); return pack; }

    public static class Pack {
        public final List<SimpleFabricLootTableProvider> providers = new ArrayList<>();
        public <T extends SimpleFabricLootTableProvider> T addProvider(RegistryDependentFactory<T> factory) {
            // The factory gets a completed future holding null instead of the registries that
            // Fabric API supplies.
            T provider = factory.create(new FabricDataOutput(), CompletableFuture.completedFuture(null));
            providers.add(provider);
            return provider;
        }

        public interface RegistryDependentFactory<T> { T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture); }
    }
}
