// Stand-in for Minecraft's RegistryByteBuf.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    /**
     * One shared position for writing and reading, unlike Netty's separate indices.
     */
    public final ByteBuffer bytes = ByteBuffer.allocate(1024);
}
