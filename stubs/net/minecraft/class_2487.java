// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.TreeMap;

public class class_2487 {
    final TreeMap<String, Object> entries = new TreeMap<>();
    public void method_10556(String key, boolean value) { entries.put(key, value); }
    /**
     * This prints a Java map rather than the game's SNBT text.
     */
    @Override public String toString() { return entries.toString(); }
}
