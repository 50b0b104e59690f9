// Minecraft stand-in.
package net.minecraft.network;

import java.nio.*;

/** A growable byte buffer with separate write and read positions. */
public class FriendlyByteBuf {
    private ByteBuffer bytes = ByteBuffer.allocate(64);
    private int readerIndex;

    public FriendlyByteBuf writeByte(int value) {
        if (!bytes.hasRemaining()) bytes = ByteBuffer.allocate(bytes.capacity() * 2).put(bytes.flip());
        bytes.put((byte) value);
        return this;
    }

    public byte readByte() {
        if (readerIndex >= bytes.position()) throw new IndexOutOfBoundsException("Read past the end of the buffer");
        return bytes.get(readerIndex++);
    }

    public FriendlyByteBuf writeLong(long value) {
        for (int i = 56; i >= 0; i -= 8) writeByte((int) (value >>> i));
        return this;
    }

    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) value = value << 8 | (readByte() & 0xFF);
        return value;
    }

    public FriendlyByteBuf writeVarLong(long value) {
        while ((value & ~0x7FL) != 0) {
            writeByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        return writeByte((int) value);
    }

    /**
     * No length cap: Minecraft's readVarLong and readVarInt throw once a value runs past ten or
     * five bytes.
     */
    public long readVarLong() {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public FriendlyByteBuf writeVarInt(int value) { return writeVarLong(value & 0xFFFFFFFFL); }
    public int readVarInt() { return (int) readVarLong(); }
    public FriendlyByteBuf writeBoolean(boolean value) { return writeByte(value ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    /**
     * Eight bytes here, written as a long; Minecraft's writeFloat writes four.
     */
    public FriendlyByteBuf writeFloat(float value) { return writeLong(Float.floatToIntBits(value)); }
    public float readFloat() { return Float.intBitsToFloat((int) readLong()); }
    public FriendlyByteBuf writeEnum(Enum<?> value) { return writeVarInt(value.ordinal()); }
    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[readVarInt()]; }
}
