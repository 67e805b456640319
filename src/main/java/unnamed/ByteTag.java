/*
 * Wraps one signed byte as a numeric tag with id 1, stored as a single byte on the stream; each
 * conversion widens the byte with its sign, so a stored -1 reads as -1 from asInt, asLong and
 * asDouble.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends NumericTag
{
    private byte value;

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeByte(this.value);
    }

    public ByteTag(byte value)
    {
        this.value = value;
    }

    @Override
    public short asShort()
    {
        return (short)this.value;
    }

    @Override
    public String toString()
    {
        return new StringBuilder().insert(0, "").append(this.value).append("").toString();
    }

    @Override
    public boolean equals(Object other)
    {
        // The cast is reached only after super.equals succeeds, and the two bytes are compared
        // directly.
        return super.equals(other) ? this.value == ((ByteTag)other).value : false;
    }

    @Override
    public byte asByte()
    {
        return this.value;
    }

    @Override
    public int hashCode()
    {
        // The byte is sign-extended before the XOR, so a value of -1 flips all 32 bits of the
        // parent hash.
        return super.hashCode() ^ this.value;
    }

    ByteTag() {}

    @Override
    public double asDouble()
    {
        return (double)this.value;
    }

    @Override
    public float asFloat()
    {
        return (float)this.value;
    }

    @Override
    public long asLong()
    {
        return (long)this.value;
    }

    @Override
    public int asInt()
    {
        return this.value;
    }

    @Override
    public Tag copy()
    {
        return new ByteTag(this.value);
    }

    @Override
    void load(DataInput input, int depth, NBTSizeTracker sizeTracker) throws IOException
    {
        // A single byte is charged as 8 units to the tracker before it is read.
        sizeTracker.add(8L);
        this.value = input.readByte();
    }

    @Override
    public byte getTagId()
    {
        return (byte)1;
    }
}
