// Stand-in for Fabric Loader: as a Java agent it applies the mod's mixins to the game's classes as they load, and it calls the entrypoints that fabric.mod.json names.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Loader {
    static final JsonObject MOD = new Gson().fromJson(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8), JsonObject.class);

    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        for (JsonElement config : MOD.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        // One JVM holds the integrated server and the client, as in single player.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((MixinServiceHost) MixinService.getService()).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only classes under net/minecraft/ pass through the Mixin transformer, whereas
                // Fabric Loader hands every class its loader loads to Mixin.
                return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes) : null;
            }
        });
    }

    public static <T> List<T> entrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        // Only this mod's fabric.mod.json is read, and each entry must name a class with a public
        // no-argument constructor. Fabric Loader gathers the entrypoints of every loaded mod.
        for (JsonElement name : MOD.getAsJsonObject("entrypoints").getAsJsonArray(key)) entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
        return entrypoints;
    }
}
