// Stand-in for Minecraft's PlayerEntity: it records the sounds played and the messages sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 {
    public class_1703 field_7512;
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<class_2561> messages = new ArrayList<>();
    private final class_1937 world;
    protected class_1657(class_1937 world) { this.world = world; }
    public class_1937 method_37908() { return world; }
    public void method_5783(class_3414 sound, float volume, float pitch) { sounds.add(sound); }
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
}
