// Stand-in for Minecraft's AnvilScreen.
package net.minecraft;

public class class_471 extends class_4894<class_1706> {
    private static final class_2960 ERROR_TEXTURE = class_2960.method_60656("container/anvil/error");

    public class_471(class_1706 handler, class_1661 inventory, class_2561 title) { super(handler, inventory, title, class_2960.method_60656("textures/gui/container/anvil.png")); }
    @Override protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) { super.method_2389(context, delta, mouseX, mouseY); }

    @Override protected void method_48467(class_332 context, int x, int y) {
        if ((field_2797.method_7611(0).method_7681() || field_2797.method_7611(1).method_7681()) && !field_2797.method_7611(field_2797.method_48360()).method_7681()) {
            context.method_52706(class_1921::method_62277, ERROR_TEXTURE, x + 99, y + 45, 28, 21);
        }
    }
}
