/*
 * Holds one compound tag of saved structure starts for a generator, one entry per origin chunk,
 * and moves it in and out of the world's saved data under a child key.
 */
package unnamed;

import net.minecraft.optifine.CacheLocalByte;
import net.minecraft.world.gen.FlatGeneratorInfo;

public class StructureSaveData extends SavedDataBase
{
    private CompoundTag data = new CompoundTag();

    public StructureSaveData(String string_)
    {
        super(string_);
    }

    public static String makeKey(int int1, int int2)
    {
        // Both coordinates appear in the key between fixed fragments, so each chunk pair gets its
        // own entry and putData for the same pair replaces the old one.
        return new StringBuilder(LanServerList.decodeMessage(LongHashMap2.decodeXorD("")))
          .append(int1)
          .append(CacheLocalByte.H(FlatGeneratorInfo.e("")))
          .append(int2)
          .append(LanServerList.decodeMessage(LongHashMap2.decodeXorD("")))
          .toString();
    }

    @Override
    public void readFromNBT(CompoundTag nbttagcompound_)
    {
        this.data = nbttagcompound_.getCompound(LanServerList.decodeMessage(LongHashMap2.decodeXorD("")));
    }

    @Override
    public void writeToNBT(CompoundTag nbttagcompound_)
    {
        nbttagcompound_.put(CacheLocalByte.H(FlatGeneratorInfo.e("")), this.data);
    }

    public CompoundTag getData()
    {
        // Returns the live tag, not a copy; StructureGenerator iterates it on load.
        return this.data;
    }

    public void putData(CompoundTag nbttagcompound_, int int1, int int2)
    {
        this.data.put(makeKey(int1, int2), nbttagcompound_);
    }
}
