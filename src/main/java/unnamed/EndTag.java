/*
 * Marks the end of a compound's entries with id 0 and carries no payload, so load and write do
 * nothing and copy returns a new empty instance.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;

import net.minecraft.network.NettyEncryptionTranslator;

public class EndTag extends Tag
{
    @Override
    public String toString()
    {
        return VariantHolder.xorDecodeB(NettyEncryptionTranslator.H(""));
    }

    EndTag() {}

    @Override
    void load(DataInput input, int depth, NBTSizeTracker sizeTracker) {}

    @Override
    void write(DataOutput output) {}

    @Override
    public Tag copy()
    {
        return new EndTag();
    }

    @Override
    public byte getTagId()
    {
        return (byte)0;
    }
}
