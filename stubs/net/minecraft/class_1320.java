// Stand-in for Minecraft's EntityAttribute.
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    public class_1320(String translationKey) { this.translationKey = translationKey; }
    public String method_26830() { return translationKey; }
}
