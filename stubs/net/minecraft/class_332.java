// Stand-in for Minecraft's DrawContext: it records each sprite drawn with its place and size.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_52706(Function<class_2960, class_1921> renderLayers, class_2960 sprite, int x, int y, int width, int height) {
        renderLayers.apply(sprite);
        drawn.add(sprite + " at " + x + "," + y + " " + width + "x" + height);
    }
}
