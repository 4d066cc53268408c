// Stand-in for Minecraft's AttributeModifiersComponent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_9285(List<class_9287> comp_2393) {
    public static final class_9285 field_49326 = new class_9285(List.of());

    public class_9285 method_57484(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
        List<class_9287> modifiers = new ArrayList<>(comp_2393);
        modifiers.removeIf(entry -> entry.comp_2395.equals(attribute) && entry.comp_2396.comp_2447().equals(modifier.comp_2447()));
        modifiers.add(new class_9287(attribute, modifier, slot));
        return new class_9285(List.copyOf(modifiers));
    }

    public record class_9287(class_6880<class_1320> comp_2395, class_1322 comp_2396, class_9274 comp_2397) {}
}
