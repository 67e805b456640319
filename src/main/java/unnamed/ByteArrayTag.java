/*
 * Holds a raw byte array as a tag with id 7 and moves it to and from a binary stream as a 4-byte
 * length followed by the bytes. load charges the size tracker and then fills a new array from
 * input, and write emits the same layout. copy gives the new tag its own array, so later changes
 * to one tag's bytes don't show in the other.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import net.minecraft.client.model.ModelBox;
import net.minecraft.optifine.ReflectorField;

public class ByteArrayTag extends Tag
{
    private byte[] data;

    public byte[] getData()
    {
        return this.data;
    }

    @Override
    public boolean equals(Object other)
    {
        // The cast is reached only after super.equals succeeds, and the arrays are then compared
        // by content, not by identity.
        return super.equals(other) ? Arrays.equals(this.data, ((ByteArrayTag)other).data) : false;
    }

    @Override
    public Tag copy()
    {
        byte[] copied = new byte[this.data.length];
        System.arraycopy(this.data, 0, copied, 0, this.data.length);
        return new ByteArrayTag(copied);
    }

    @Override
    public String toString()
    {
        return new StringBuilder().insert(0, ReflectorField.e(ToggleState.decodeText(""))).append(this.data.length).append(ModelBox.e(DataRegistry.unscrambleA(""))).toString();
    }

    @Override
    public byte getTagId()
    {
        return (byte)7;
    }

    ByteArrayTag() {}

    public ByteArrayTag(byte[] data)
    {
        this.data = data;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeInt(this.data.length);
        output.write(this.data);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode() ^ Arrays.hashCode(this.data);
    }

    @Override
    void load(DataInput input, int depth, NBTSizeTracker sizeTracker) throws IOException
    {
        int length = input.readInt();

        // A negative length can't size an array, so it is rejected here as an IOException before
        // anything else is read.
        if (length < 0)
        {
            throw new IOException("Negative byte array length: " + length);
        }

        // Each byte is charged as 8 units before the array is allocated, so a 100-byte array adds
        // 800 to the tracker.
        sizeTracker.add(8L * (long)length);
        this.data = new byte[length];
        input.readFully(this.data);
    }
}
