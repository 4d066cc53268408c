// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.List;

public class class_1792 {
    final class_1814 rarity;
    private final class_5321<class_1792> key;

    public class_1792(class_1793 settings) { rarity = settings.rarity; key = settings.key; }
    /**
     * Slashes in the path stay as they are here, while the game turns them into dots.
     */
    public String method_7876() { return "item." + key.value().namespace() + "." + key.value().path(); }
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {}
    @Override public String toString() { return key.value().toString(); }

    public static class class_1793 {
        class_1814 rarity = class_1814.field_8906;
        class_5321<class_1792> key;
        public class_1793 method_7894(class_1814 rarity) { this.rarity = rarity; return this; }
        public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }
    }

    public interface class_9635 {}
}
