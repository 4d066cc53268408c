// Stand-in for Minecraft's Slot.
package net.minecraft;

public class class_1735 {
    /**
     * The stack is held here rather than read from an inventory, as the game's slot does.
     */
    private class_1799 stack = class_1799.field_8037;
    public class_1799 method_7677() { return stack; }
    public boolean method_7681() { return !stack.method_7960(); }
    public void method_53512(class_1799 stack) { this.stack = stack; }
}
