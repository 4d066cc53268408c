// Stand-in for Minecraft's HandledScreen, its 176x166 background centred as the game does in an 854x480 window at GUI scale 2.
package net.minecraft;

public abstract class class_465<T extends class_1703> {
    protected final T field_2797;
    public int field_2776 = (427 - 176) / 2;
    public int field_2800 = (240 - 166) / 2;

    protected class_465(T handler, class_1661 inventory, class_2561 title) { field_2797 = handler; }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { method_2389(context, delta, mouseX, mouseY); }
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);
    // No slot sits under a click here.
    public boolean method_25402(double mouseX, double mouseY, int button) { return false; }
}
