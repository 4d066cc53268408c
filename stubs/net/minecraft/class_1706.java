// Stand-in for Minecraft's AnvilScreenHandler: slots 0 and 1 are the inputs, 2 the result; no vanilla recipe exists here.
package net.minecraft;

public class class_1706 extends class_1703 {
    private final class_3915 field_7770 = new class_3915();
    public class_1706() { super(3); }
    public int method_48360() { return 2; }

    /**
     * Always empties the result here; Minecraft computes the repair.
     */
    public void method_24928() {
        method_7611(2).method_53512(class_1799.field_8037);
        field_7770.method_17404(0);
    }

    public void method_24923(class_1657 player, class_1799 stack) {
        method_7611(0).method_53512(class_1799.field_8037);
        method_7611(1).method_53512(class_1799.field_8037);
        field_7770.method_17404(0);
    }
}
