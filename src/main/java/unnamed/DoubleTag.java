/*
 * Wraps one double as a numeric tag with id 6, stored as 8 bytes; the integer conversions floor
 * rather than truncate, and the byte and short forms keep only the low bits of that floored int.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends NumericTag
{
    private double value;

    @Override
    void load(DataInput input, int depth, NBTSizeTracker sizeTracker) throws IOException
    {
        // A double is charged as 64 units before its 8 bytes are read.
        sizeTracker.add(64L);
        this.value = input.readDouble();
    }

    DoubleTag() {}

    @Override
    public String toString()
    {
        return new StringBuilder().insert(0, "").append(this.value).append("").toString();
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeDouble(this.value);
    }

    @Override
    public boolean equals(Object other)
    {
        return super.equals(other) ? this.value == ((DoubleTag)other).value : false;
    }

    @Override
    public Tag copy()
    {
        return new DoubleTag(this.value);
    }

    @Override
    public int hashCode()
    {
        long bits = Double.doubleToLongBits(this.value);
        // The 64 bits are folded to 32 by XORing the high half into the low half, the same scheme
        // Double.hashCode uses.
        return super.hashCode() ^ (int)(bits ^ bits >>> 32);
    }

    @Override
    public double asDouble()
    {
        return this.value;
    }

    @Override
    public byte asByte()
    {
        // Example: 300.7 floors to 300, and 300 & 255 is 44, so 44 is returned; -0.5 floors to -1,
        // which masks to 255 and casts back to -1.
        return (byte)(MathHelper2.floorDoubleToInt(this.value) & 255);
    }

    @Override
    public long asLong()
    {
        // Flooring comes before the cast, so -2.5 gives -3 rather than -2.
        return (long)Math.floor(this.value);
    }

    @Override
    public short asShort()
    {
        // Same masking at 16 bits: 70000.0 floors to 70000, which masks to 4464.
        return (short)(MathHelper2.floorDoubleToInt(this.value) & '\uffff');
    }

    @Override
    public float asFloat()
    {
        return (float)this.value;
    }

    @Override
    public byte getTagId()
    {
        return (byte)6;
    }

    public DoubleTag(double value)
    {
        this.value = value;
    }

    @Override
    public int asInt()
    {
        return MathHelper2.floorDoubleToInt(this.value);
    }
}
