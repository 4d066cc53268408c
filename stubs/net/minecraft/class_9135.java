// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_9129, Double> field_48553 = new class_9139<>() {
        public Double decode(class_9129 buf) { return buf.bytes.getDouble(); }
        public void encode(class_9129 buf, Double value) { buf.bytes.putDouble(value); }
    };
}
