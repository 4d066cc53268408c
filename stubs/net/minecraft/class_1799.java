// Stand-in for Minecraft's ItemStack: an item, a count and data components, the attribute modifiers always among them.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
        count = item == null ? 0 : 1;
        // Every stack starts with empty attribute modifiers instead of the item's default
        // components.
        components.put(class_9334.field_49636, class_9285.field_49326);
    }

    public boolean method_7960() { return item == null || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? null : item; }
    /**
     * The game reads a rarity component here instead, and raises it for enchanted stacks.
     */
    public class_1814 method_7932() { return item.rarity; }
    public void method_7934(int amount) { count -= amount; }
    public int method_7947() { return count; }
    public void method_7939(int count) { this.count = count; }
    public void method_59692(class_9326 changes) { components.putAll(changes.changes); }

    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.count = count;
        copy.components.putAll(components);
        return copy;
    }

    public class_1799 method_46651(int count) {
        class_1799 copy = method_7972();
        copy.count = count;
        return copy;
    }
}
