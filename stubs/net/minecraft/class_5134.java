// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23721 = new class_6880<>(new class_1320("attribute.name.attack_damage"));
    public static final class_6880<class_1320> field_23722 = new class_6880<>(new class_1320("attribute.name.attack_knockback"));
    public static final class_6880<class_1320> field_23723 = new class_6880<>(new class_1320("attribute.name.attack_speed"));
    public static final class_6880<class_1320> field_23724 = new class_6880<>(new class_1320("attribute.name.armor"));
}
