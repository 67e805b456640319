/*
 * Wraps one float as a numeric tag with id 5, stored as 4 bytes; asInt, asShort and asByte floor
 * through floorToInt, while asLong casts and so truncates toward zero.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends NumericTag
{
    private float value;

    @Override
    public boolean equals(Object other)
    {
        return super.equals(other) ? this.value == ((FloatTag)other).value : false;
    }

    @Override
    public int hashCode()
    {
        return super.hashCode() ^ Float.floatToIntBits(this.value);
    }

    @Override
    public double asDouble()
    {
        return (double)this.value;
    }

    @Override
    public long asLong()
    {
        // A plain cast truncates toward zero, so -1.5 gives -1 here but -2 from asInt.
        return (long)this.value;
    }

    @Override
    public float asFloat()
    {
        return this.value;
    }

    @Override
    public String toString()
    {
        return new StringBuilder().insert(0, "").append(this.value).append("").toString();
    }

    @Override
    public short asShort()
    {
        // The floored int keeps only its low 16 bits, so 65537.0 becomes 65537 and then 1.
        return (short)(MathHelper2.floorToInt(this.value) & '\uffff');
    }

    FloatTag() {}

    @Override
    public Tag copy()
    {
        return new FloatTag(this.value);
    }

    @Override
    public int asInt()
    {
        return MathHelper2.floorToInt(this.value);
    }

    @Override
    public byte getTagId()
    {
        return (byte)5;
    }

    @Override
    void load(DataInput input, int depth, NBTSizeTracker sizeTracker) throws IOException
    {
        // A float is charged as 32 units before its 4 bytes are read.
        sizeTracker.add(32L);
        this.value = input.readFloat();
    }

    @Override
    public byte asByte()
    {
        // Example: 257.0 floors to 257 and masks to 1; -0.25 floors to -1, masks to 255 and casts
        // back to -1.
        return (byte)(MathHelper2.floorToInt(this.value) & 255);
    }

    public FloatTag(float value)
    {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeFloat(this.value);
    }
}
