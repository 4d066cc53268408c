// Stand-in for Minecraft's ForgingScreen.
package net.minecraft;

public abstract class class_4894<T extends class_1703> extends class_465<T> {
    protected class_4894(T handler, class_1661 inventory, class_2561 title, class_2960 texture) { super(handler, inventory, title); }
    /**
     * Only the error arrow is drawn, while the game first draws the background texture.
     */
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) { method_48467(context, field_2776, field_2800); }
    protected abstract void method_48467(class_332 context, int x, int y);
}
