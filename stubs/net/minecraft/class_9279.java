// Stand-in for Minecraft's NbtComponent.
package net.minecraft;

public record class_9279(class_2487 nbt) {
    public static final class_9279 field_49302 = new class_9279(new class_2487());
    /**
     * The given compound is kept itself, while the game's version stores a copy.
     */
    public static class_9279 method_57456(class_2487 nbt) { return new class_9279(nbt); }
    public boolean method_57458() { return nbt.entries.isEmpty(); }
    public boolean method_57450(String key) { return nbt.entries.containsKey(key); }
}
