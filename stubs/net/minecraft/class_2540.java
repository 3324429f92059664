// Stand-in for Minecraft 1.16.5: a packet buffer over a Netty ByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) { this.buf = buf; }

    public int readableBytes() { return buf.readableBytes(); }
    public void readBytes(byte[] b) { buf.readBytes(b); }
    public void writeBytes(byte[] b) { buf.writeBytes(b); }
}
