// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

import java.util.List;

public abstract class class_1703 {
    private final List<class_1735> slots;
    protected class_1703(int slotCount) { slots = java.util.stream.Stream.generate(class_1735::new).limit(slotCount).toList(); }
    public class_1735 method_7611(int index) { return slots.get(index); }
}
