/*
 * Holds a 16-bit integer tag with id 2, written and read as two bytes through DataOutput and
 * DataInput, and widened or truncated on demand through the NumericTag accessors.
 */
package unnamed;

import com.pelroza.client.dev.utils.particle.ParticleGenerator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends NumericTag
{
    private short value;

    @Override
    public int hashCode()
    {
        // Mixes the tag id from Tag.hashCode with the value: 5 hashes to 2 ^ 5 = 7.
        return super.hashCode() ^ this.value;
    }

    @Override
    public long asLong()
    {
        return (long) this.value;
    }

    @Override
    public double asDouble()
    {
        return (double) this.value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeShort(this.value);
    }

    public ShortTag() {}

    public ShortTag(short value)
    {
        this.value = value;
    }

    @Override
    void load(DataInput input, int depth, NBTSizeTracker sizeTracker) throws IOException
    {
        // Adds 16, the bit width of the short read next, to the tracker before reading.
        sizeTracker.add(16L);
        this.value = input.readShort();
    }

    @Override
    public byte getTagId()
    {
        return (byte) 2;
    }

    /**
     * Return a new ShortTag with the same value as this tag.
     */
    @Override
    public Tag copy()
    {
        return new ShortTag(this.value);
    }

    @Override
    public boolean equals(Object other)
    {
        if (super.equals(other))
        {
            ShortTag shorttag = (ShortTag)other;
            // super.equals has already matched the tag id, so only the values are compared here.
            return this.value == shorttag.value;
        }
        else
        {
            return false;
        }
    }

    @Override
    public String toString()
    {
        return "" + this.value + ParticleGenerator.decodeString(StringCodec.decode(""));
    }

    @Override
    public int asInt()
    {
        return this.value;
    }

    @Override
    public short asShort()
    {
        return this.value;
    }

    @Override
    public byte asByte()
    {
        // Keeps the low eight bits: 300 & 255 is 44, and -1 becomes 255, which casts back to -1.
        return (byte)(this.value & 255);
    }

    @Override
    public float asFloat()
    {
        return (float) this.value;
    }

    public short getShort() { return this.asShort(); }
}
