// Stand-in for Minecraft's ComponentChanges.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_9326 {
    final Map<class_9331<?>, Object> changes = new HashMap<>();
    public static Builder method_57841() { return new Builder(); }

    public static class Builder {
        private final class_9326 built = new class_9326();
        public <T> Builder method_57854(class_9331<T> type, T value) { built.changes.put(type, value); return this; }
        public class_9326 method_57852() { return built; }
    }
}
