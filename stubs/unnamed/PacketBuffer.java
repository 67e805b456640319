// Stand-in for the host game's packet buffer: a byte buffer that hands every plain call to the buffer it wraps; plain values go in and out as they are, game objects (stacks, tags, texts) are not written and read back as nothing.
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.ByteBufProcessor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.GatheringByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Wraps a Netty buffer and forwards each byte call to it, adding the game's packet helpers on top;
 * these helpers write fixed-width ints where the game's buffer uses variable-length ones, and they
 * drop game objects.
 */
public class PacketBuffer extends ByteBuf {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public ByteBuf getBuffer() {
        return this.buf;
    }

    /**
     * This stub always gives 4, to match the fixed 4-byte ints written below; the game's buffer
     * gives 1 to 5, depending on the value's size.
     */
    public static int getVarIntSize(int value) {
        return 4;
    }

    /**
     * Reads a plain 4-byte int, unlike the game's buffer, which reads a variable-length int of 1
     * to 5 bytes, so bytes from a real connection will not parse here.
     */
    public int readVarInt() {
        return this.buf.readInt();
    }

    public PacketBuffer writeVarInt(int value) {
        this.buf.writeInt(value);
        return this;
    }

    /**
     * Likewise reads a plain 8-byte long, where the game's buffer reads a variable-length long of
     * up to 10 bytes.
     */
    public long readVarLong() {
        return this.buf.readLong();
    }

    public PacketBuffer writeVarLong(long value) {
        this.buf.writeLong(value);
        return this;
    }

    /**
     * The length prefix is a 4-byte int and maxLength is ignored, so no string is rejected for
     * size; the game's buffer reads a variable-length prefix and throws on a string over the
     * limit.
     */
    public String readString(int maxLength) {
        byte[] bytes = new byte[this.buf.readInt()];
        this.buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public String readStringFromBuffer(int maxLength) {
        return this.readString(maxLength);
    }

    /**
     * Writes a 4-byte length, then the UTF-8 bytes, with no size cap; the game's buffer uses a
     * variable-length prefix and refuses strings over 32767 bytes.
     */
    public PacketBuffer writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        this.buf.writeInt(bytes.length);
        this.buf.writeBytes(bytes);
        return this;
    }

    /**
     * Uses a 4-byte length prefix here, where the game's buffer prefixes byte arrays with a
     * variable-length int.
     */
    public byte[] readByteArray() {
        byte[] bytes = new byte[this.buf.readInt()];
        this.buf.readBytes(bytes);
        return bytes;
    }

    public PacketBuffer writeByteArray(byte[] bytes) {
        this.buf.writeInt(bytes.length);
        this.buf.writeBytes(bytes);
        return this;
    }

    /**
     * Reads three 4-byte ints, 12 bytes in all; the game's buffer packs a block position into one
     * 8-byte long.
     */
    public BlockPos2 readBlockPos() {
        return new BlockPos2(this.buf.readInt(), this.buf.readInt(), this.buf.readInt());
    }

    public PacketBuffer writeBlockPos(BlockPos2 pos) {
        this.buf.writeInt(pos.getX());
        this.buf.writeInt(pos.getY());
        this.buf.writeInt(pos.getZ());
        return this;
    }

    public UUID readUuid() {
        return new UUID(this.buf.readLong(), this.buf.readLong());
    }

    public PacketBuffer writeUuid(UUID uuid) {
        this.buf.writeLong(uuid.getMostSignificantBits());
        this.buf.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    /**
     * The ordinal is a 4-byte int here rather than the game's variable-length int; an ordinal past
     * the last constant throws ArrayIndexOutOfBoundsException.
     */
    public <T> T readEnum(Class<T> enumClass) {
        return enumClass.getEnumConstants()[this.buf.readInt()];
    }

    public PacketBuffer writeEnum(Enum<?> value) {
        this.buf.writeInt(value.ordinal());
        return this;
    }

    /**
     * Always gives null and reads no bytes, whereas the game's buffer reads a stack from the
     * bytes.
     */
    public ItemStack2 readItemStack() {
        return null;
    }

    public ItemStack2 readItemStackFromBuffer() {
        return this.readItemStack();
    }

    /**
     * Writes nothing, so a stack does not survive a write and read; the game's buffer writes the
     * stack's fields.
     */
    public PacketBuffer writeItemStack(ItemStack2 stack) {
        return this;
    }

    public PacketBuffer writeItemStackToBuffer(ItemStack2 stack) {
        return this.writeItemStack(stack);
    }

    /**
     * Always gives null and reads no bytes, whereas the game's buffer decodes a compound tag.
     */
    public CompoundTag readNbt() {
        return null;
    }

    public CompoundTag readNBTTagCompound() {
        return this.readNbt();
    }

    /**
     * Writes no bytes for the tag.
     */
    public PacketBuffer writeNbt(CompoundTag tag) {
        return this;
    }

    public PacketBuffer writeNBTTagCompound(CompoundTag tag) {
        return this.writeNbt(tag);
    }

    /**
     * Always gives null without reading, whereas the game's buffer reads the text as a JSON
     * string.
     */
    public Component readComponent() {
        return null;
    }

    public Component readTextComponent() {
        return this.readComponent();
    }

    public Component readChatComponent() {
        return this.readComponent();
    }

    /**
     * Writes no bytes for the text.
     */
    public PacketBuffer writeComponent(Component component) {
        return this;
    }

    public PacketBuffer writeTextComponent(Component component) {
        return this.writeComponent(component);
    }

    public PacketBuffer writeChatComponent(Component component) {
        return this.writeComponent(component);
    }

    public boolean readBoolean() {
        return this.buf.readBoolean();
    }

    public PacketBuffer writeBoolean(boolean value) {
        this.buf.writeBoolean(value);
        return this;
    }

    public byte readByte() {
        return this.buf.readByte();
    }

    public short readUnsignedByte() {
        return this.buf.readUnsignedByte();
    }

    public PacketBuffer writeByte(int value) {
        this.buf.writeByte(value);
        return this;
    }

    public short readShort() {
        return this.buf.readShort();
    }

    public int readUnsignedShort() {
        return this.buf.readUnsignedShort();
    }

    public PacketBuffer writeShort(int value) {
        this.buf.writeShort(value);
        return this;
    }

    public char readChar() {
        return this.buf.readChar();
    }

    public PacketBuffer writeChar(int value) {
        this.buf.writeChar(value);
        return this;
    }

    public int readInt() {
        return this.buf.readInt();
    }

    public PacketBuffer writeInt(int value) {
        this.buf.writeInt(value);
        return this;
    }

    public long readLong() {
        return this.buf.readLong();
    }

    public PacketBuffer writeLong(long value) {
        this.buf.writeLong(value);
        return this;
    }

    public float readFloat() {
        return this.buf.readFloat();
    }

    public PacketBuffer writeFloat(float value) {
        this.buf.writeFloat(value);
        return this;
    }

    public double readDouble() {
        return this.buf.readDouble();
    }

    public PacketBuffer writeDouble(double value) {
        this.buf.writeDouble(value);
        return this;
    }

    public ByteBuf readBytes(int length) {
        return this.buf.readBytes(length);
    }

    public PacketBuffer readBytes(byte[] dst) {
        this.buf.readBytes(dst);
        return this;
    }

    public PacketBuffer writeBytes(byte[] src) {
        this.buf.writeBytes(src);
        return this;
    }

    public PacketBuffer writeBytes(ByteBuf src) {
        this.buf.writeBytes(src);
        return this;
    }

    public PacketBuffer writeBytes(ByteBuf src, int index, int length) {
        this.buf.writeBytes(src, index, length);
        return this;
    }

    public int readableBytes() {
        return this.buf.readableBytes();
    }

    public boolean isReadable() {
        return this.buf.isReadable();
    }

    public int readerIndex() {
        return this.buf.readerIndex();
    }

    public int writerIndex() {
        return this.buf.writerIndex();
    }

    public PacketBuffer ensureWritable(int length) {
        this.buf.ensureWritable(length);
        return this;
    }

    public byte[] array() {
        return this.buf.array();
    }

    public PacketBuffer writeBytes(PacketBuffer src) {
        this.buf.writeBytes(src);
        return this;
    }

    @Override
    public int refCnt() {
        return this.buf.refCnt();
    }

    @Override
    public boolean release() {
        return this.buf.release();
    }

    @Override
    public boolean release(int decrement) {
        return this.buf.release(decrement);
    }

    // the plain byte buffer calls, each handed to the wrapped buffer

    @Override
    public int capacity() {
        return this.buf.capacity();
    }

    @Override
    public ByteBuf capacity(int a0) {
        this.buf.capacity(a0);
        return this;
    }

    @Override
    public int maxCapacity() {
        return this.buf.maxCapacity();
    }

    @Override
    public ByteBufAllocator alloc() {
        return this.buf.alloc();
    }

    @Override
    public ByteOrder order() {
        return this.buf.order();
    }

    @Override
    public ByteBuf order(ByteOrder a0) {
        return this.buf.order(a0);
    }

    @Override
    public ByteBuf unwrap() {
        return this.buf.unwrap();
    }

    @Override
    public boolean isDirect() {
        return this.buf.isDirect();
    }

    @Override
    public ByteBuf readerIndex(int a0) {
        this.buf.readerIndex(a0);
        return this;
    }

    @Override
    public ByteBuf writerIndex(int a0) {
        this.buf.writerIndex(a0);
        return this;
    }

    @Override
    public ByteBuf setIndex(int a0, int a1) {
        this.buf.setIndex(a0, a1);
        return this;
    }

    @Override
    public int writableBytes() {
        return this.buf.writableBytes();
    }

    @Override
    public int maxWritableBytes() {
        return this.buf.maxWritableBytes();
    }

    @Override
    public boolean isReadable(int a0) {
        return this.buf.isReadable(a0);
    }

    @Override
    public boolean isWritable() {
        return this.buf.isWritable();
    }

    @Override
    public boolean isWritable(int a0) {
        return this.buf.isWritable(a0);
    }

    @Override
    public ByteBuf clear() {
        this.buf.clear();
        return this;
    }

    @Override
    public ByteBuf markReaderIndex() {
        this.buf.markReaderIndex();
        return this;
    }

    @Override
    public ByteBuf resetReaderIndex() {
        this.buf.resetReaderIndex();
        return this;
    }

    @Override
    public ByteBuf markWriterIndex() {
        this.buf.markWriterIndex();
        return this;
    }

    @Override
    public ByteBuf resetWriterIndex() {
        this.buf.resetWriterIndex();
        return this;
    }

    @Override
    public ByteBuf discardReadBytes() {
        this.buf.discardReadBytes();
        return this;
    }

    @Override
    public ByteBuf discardSomeReadBytes() {
        this.buf.discardSomeReadBytes();
        return this;
    }

    @Override
    public int ensureWritable(int a0, boolean a1) {
        return this.buf.ensureWritable(a0, a1);
    }

    @Override
    public boolean getBoolean(int a0) {
        return this.buf.getBoolean(a0);
    }

    @Override
    public byte getByte(int a0) {
        return this.buf.getByte(a0);
    }

    @Override
    public short getUnsignedByte(int a0) {
        return this.buf.getUnsignedByte(a0);
    }

    @Override
    public short getShort(int a0) {
        return this.buf.getShort(a0);
    }

    @Override
    public int getUnsignedShort(int a0) {
        return this.buf.getUnsignedShort(a0);
    }

    @Override
    public int getMedium(int a0) {
        return this.buf.getMedium(a0);
    }

    @Override
    public int getUnsignedMedium(int a0) {
        return this.buf.getUnsignedMedium(a0);
    }

    @Override
    public int getInt(int a0) {
        return this.buf.getInt(a0);
    }

    @Override
    public long getUnsignedInt(int a0) {
        return this.buf.getUnsignedInt(a0);
    }

    @Override
    public long getLong(int a0) {
        return this.buf.getLong(a0);
    }

    @Override
    public char getChar(int a0) {
        return this.buf.getChar(a0);
    }

    @Override
    public float getFloat(int a0) {
        return this.buf.getFloat(a0);
    }

    @Override
    public double getDouble(int a0) {
        return this.buf.getDouble(a0);
    }

    @Override
    public ByteBuf getBytes(int a0, ByteBuf a1) {
        this.buf.getBytes(a0, a1);
        return this;
    }

    @Override
    public ByteBuf getBytes(int a0, ByteBuf a1, int a2) {
        this.buf.getBytes(a0, a1, a2);
        return this;
    }

    @Override
    public ByteBuf getBytes(int a0, ByteBuf a1, int a2, int a3) {
        this.buf.getBytes(a0, a1, a2, a3);
        return this;
    }

    @Override
    public ByteBuf getBytes(int a0, byte[] a1) {
        this.buf.getBytes(a0, a1);
        return this;
    }

    @Override
    public ByteBuf getBytes(int a0, byte[] a1, int a2, int a3) {
        this.buf.getBytes(a0, a1, a2, a3);
        return this;
    }

    @Override
    public ByteBuf getBytes(int a0, ByteBuffer a1) {
        this.buf.getBytes(a0, a1);
        return this;
    }

    @Override
    public ByteBuf getBytes(int a0, OutputStream a1, int a2) throws IOException {
        this.buf.getBytes(a0, a1, a2);
        return this;
    }

    @Override
    public int getBytes(int a0, GatheringByteChannel a1, int a2) throws IOException {
        return this.buf.getBytes(a0, a1, a2);
    }

    @Override
    public ByteBuf setBoolean(int a0, boolean a1) {
        this.buf.setBoolean(a0, a1);
        return this;
    }

    @Override
    public ByteBuf setByte(int a0, int a1) {
        this.buf.setByte(a0, a1);
        return this;
    }

    @Override
    public ByteBuf setShort(int a0, int a1) {
        this.buf.setShort(a0, a1);
        return this;
    }

    @Override
    public ByteBuf setMedium(int a0, int a1) {
        this.buf.setMedium(a0, a1);
        return this;
    }

    @Override
    public ByteBuf setInt(int a0, int a1) {
        this.buf.setInt(a0, a1);
        return this;
    }

    @Override
    public ByteBuf setLong(int a0, long a1) {
        this.buf.setLong(a0, a1);
        return this;
    }

    @Override
    public ByteBuf setChar(int a0, int a1) {
        this.buf.setChar(a0, a1);
        return this;
    }

    @Override
    public ByteBuf setFloat(int a0, float a1) {
        this.buf.setFloat(a0, a1);
        return this;
    }

    @Override
    public ByteBuf setDouble(int a0, double a1) {
        this.buf.setDouble(a0, a1);
        return this;
    }

    @Override
    public ByteBuf setBytes(int a0, ByteBuf a1) {
        this.buf.setBytes(a0, a1);
        return this;
    }

    @Override
    public ByteBuf setBytes(int a0, ByteBuf a1, int a2) {
        this.buf.setBytes(a0, a1, a2);
        return this;
    }

    @Override
    public ByteBuf setBytes(int a0, ByteBuf a1, int a2, int a3) {
        this.buf.setBytes(a0, a1, a2, a3);
        return this;
    }

    @Override
    public ByteBuf setBytes(int a0, byte[] a1) {
        this.buf.setBytes(a0, a1);
        return this;
    }

    @Override
    public ByteBuf setBytes(int a0, byte[] a1, int a2, int a3) {
        this.buf.setBytes(a0, a1, a2, a3);
        return this;
    }

    @Override
    public ByteBuf setBytes(int a0, ByteBuffer a1) {
        this.buf.setBytes(a0, a1);
        return this;
    }

    @Override
    public int setBytes(int a0, InputStream a1, int a2) throws IOException {
        return this.buf.setBytes(a0, a1, a2);
    }

    @Override
    public int setBytes(int a0, ScatteringByteChannel a1, int a2) throws IOException {
        return this.buf.setBytes(a0, a1, a2);
    }

    @Override
    public ByteBuf setZero(int a0, int a1) {
        this.buf.setZero(a0, a1);
        return this;
    }

    @Override
    public int readMedium() {
        return this.buf.readMedium();
    }

    @Override
    public int readUnsignedMedium() {
        return this.buf.readUnsignedMedium();
    }

    @Override
    public long readUnsignedInt() {
        return this.buf.readUnsignedInt();
    }

    @Override
    public ByteBuf readSlice(int a0) {
        return this.buf.readSlice(a0);
    }

    @Override
    public ByteBuf readBytes(ByteBuf a0) {
        return this.buf.readBytes(a0);
    }

    @Override
    public ByteBuf readBytes(ByteBuf a0, int a1) {
        return this.buf.readBytes(a0, a1);
    }

    @Override
    public ByteBuf readBytes(ByteBuf a0, int a1, int a2) {
        return this.buf.readBytes(a0, a1, a2);
    }

    @Override
    public ByteBuf readBytes(byte[] a0, int a1, int a2) {
        return this.buf.readBytes(a0, a1, a2);
    }

    @Override
    public ByteBuf readBytes(ByteBuffer a0) {
        return this.buf.readBytes(a0);
    }

    @Override
    public ByteBuf readBytes(OutputStream a0, int a1) throws IOException {
        return this.buf.readBytes(a0, a1);
    }

    @Override
    public int readBytes(GatheringByteChannel a0, int a1) throws IOException {
        return this.buf.readBytes(a0, a1);
    }

    @Override
    public ByteBuf skipBytes(int a0) {
        this.buf.skipBytes(a0);
        return this;
    }

    @Override
    public ByteBuf writeMedium(int a0) {
        this.buf.writeMedium(a0);
        return this;
    }

    @Override
    public ByteBuf writeBytes(ByteBuf a0, int a1) {
        this.buf.writeBytes(a0, a1);
        return this;
    }

    @Override
    public ByteBuf writeBytes(byte[] a0, int a1, int a2) {
        this.buf.writeBytes(a0, a1, a2);
        return this;
    }

    @Override
    public ByteBuf writeBytes(ByteBuffer a0) {
        this.buf.writeBytes(a0);
        return this;
    }

    @Override
    public int writeBytes(InputStream a0, int a1) throws IOException {
        return this.buf.writeBytes(a0, a1);
    }

    @Override
    public int writeBytes(ScatteringByteChannel a0, int a1) throws IOException {
        return this.buf.writeBytes(a0, a1);
    }

    @Override
    public ByteBuf writeZero(int a0) {
        this.buf.writeZero(a0);
        return this;
    }

    @Override
    public int indexOf(int a0, int a1, byte a2) {
        return this.buf.indexOf(a0, a1, a2);
    }

    @Override
    public int bytesBefore(byte a0) {
        return this.buf.bytesBefore(a0);
    }

    @Override
    public int bytesBefore(int a0, byte a1) {
        return this.buf.bytesBefore(a0, a1);
    }

    @Override
    public int bytesBefore(int a0, int a1, byte a2) {
        return this.buf.bytesBefore(a0, a1, a2);
    }

    @Override
    public int forEachByte(ByteBufProcessor a0) {
        return this.buf.forEachByte(a0);
    }

    @Override
    public int forEachByte(int a0, int a1, ByteBufProcessor a2) {
        return this.buf.forEachByte(a0, a1, a2);
    }

    @Override
    public int forEachByteDesc(ByteBufProcessor a0) {
        return this.buf.forEachByteDesc(a0);
    }

    @Override
    public int forEachByteDesc(int a0, int a1, ByteBufProcessor a2) {
        return this.buf.forEachByteDesc(a0, a1, a2);
    }

    @Override
    public ByteBuf copy() {
        return this.buf.copy();
    }

    @Override
    public ByteBuf copy(int a0, int a1) {
        return this.buf.copy(a0, a1);
    }

    @Override
    public ByteBuf slice() {
        return this.buf.slice();
    }

    @Override
    public ByteBuf slice(int a0, int a1) {
        return this.buf.slice(a0, a1);
    }

    @Override
    public ByteBuf duplicate() {
        return this.buf.duplicate();
    }

    @Override
    public int nioBufferCount() {
        return this.buf.nioBufferCount();
    }

    @Override
    public ByteBuffer nioBuffer() {
        return this.buf.nioBuffer();
    }

    @Override
    public ByteBuffer nioBuffer(int a0, int a1) {
        return this.buf.nioBuffer(a0, a1);
    }

    @Override
    public ByteBuffer internalNioBuffer(int a0, int a1) {
        return this.buf.internalNioBuffer(a0, a1);
    }

    @Override
    public ByteBuffer[] nioBuffers() {
        return this.buf.nioBuffers();
    }

    @Override
    public ByteBuffer[] nioBuffers(int a0, int a1) {
        return this.buf.nioBuffers(a0, a1);
    }

    @Override
    public boolean hasArray() {
        return this.buf.hasArray();
    }

    @Override
    public int arrayOffset() {
        return this.buf.arrayOffset();
    }

    @Override
    public boolean hasMemoryAddress() {
        return this.buf.hasMemoryAddress();
    }

    @Override
    public long memoryAddress() {
        return this.buf.memoryAddress();
    }

    @Override
    public String toString(Charset a0) {
        return this.buf.toString(a0);
    }

    @Override
    public String toString(int a0, int a1, Charset a2) {
        return this.buf.toString(a0, a1, a2);
    }

    @Override
    public int hashCode() {
        return this.buf.hashCode();
    }

    @Override
    public boolean equals(Object a0) {
        return this.buf.equals(a0);
    }

    @Override
    public int compareTo(ByteBuf a0) {
        return this.buf.compareTo(a0);
    }

    @Override
    public String toString() {
        return this.buf.toString();
    }

    @Override
    public ByteBuf retain(int a0) {
        this.buf.retain(a0);
        return this;
    }

    @Override
    public ByteBuf retain() {
        this.buf.retain();
        return this;
    }
}
