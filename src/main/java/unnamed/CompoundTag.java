/*
 * Stores named child tags in a hash map and reads and writes them as a run of entries, each a type
 * byte, a UTF key and the tag's payload, closed by a zero byte. load clears the map and reads
 * entries until that zero byte, passing a depth one higher to each child, so nesting past 512
 * levels is refused. The typed getters return a default such as 0, an empty string or an empty
 * container when a key is missing or holds another type. copy and merge store copies of child
 * tags, while put and the getters share the stored tag objects with the caller. Entries are
 * written in the hash map's iteration order, not in the order they were added.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.util.QuadComparator;
import net.minecraft.world.chunk.NibbleArray;
import net.minecraft.world.chunk.storage.ChunkLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CompoundTag extends Tag
{
    /**
     * These one-line methods forward to the main put, get and check methods under other names, so
     * both sets of names behave the same.
     */
    public void setFloat(String key, float value) { this.putFloat(key, value); }
    public int getInteger(String key) { return this.getInt(key); }
    public void setInteger(String key, int value) { this.putInt(key, value); }
    public void setShort(String key, short value) { this.putShort(key, value); }
    public void setBoolean(String key, boolean value) { this.putBoolean(key, value); }
    public void setTag(String key, Tag tag) { this.put(key, tag); }
    public void putList(String key, ListTag tag) { this.put(key, tag); }
    public void putCompound(String key, CompoundTag tag) { this.put(key, tag); }
    public Tag getTag(String key) { return this.get(key); }
    public CompoundTag getCompoundTag(String key) { return this.getCompound(key); }
    public ListTag getTagList(String key, int type) { return this.getList(key, type); }
    public boolean hasKey(String key) { return this.contains(key); }
    public boolean hasKey(String key, int type) { return this.hasTagOfType(key, type); }
    public boolean hasKeyOfType(String key, int type) { return this.hasTagOfType(key, type); }
    public void removeTag(String key) { this.remove(key); }
    public Set getKeySet() { return this.keySet(); }
    private static final Logger logger = LogManager.getLogger();

    /**
     * A map of keys to entries while the entries are the actual objects.
     */
    Map tags = Maps.newHashMap();

    @Override
    void write(DataOutput output) throws IOException
    {
        Iterator keys = this.tags.keySet().iterator();

        while (keys.hasNext())
        {
            String key;
            Tag tag = (Tag)this.tags.get(key = (String)keys.next());
            writeTag(key, tag, output);
        }

        // This zero byte is the end marker that load's loop stops on; without it a reader would
        // run on into whatever data follows.
        output.writeByte(0);
    }

    /**
     * Copies all entries of the given compound into this one, merging nested compounds.
     */
    public void merge(CompoundTag other)
    {
        Iterator keys = other.tags.keySet().iterator();

        while (keys.hasNext())
        {
            String key = (String)keys.next();
            Tag tag = (Tag)other.tags.get(key);

            // The merge recurses only when both sides hold a compound under the key; otherwise a
            // copy of the incoming tag replaces the entry, so a list or number under the same key
            // is overwritten rather than combined. Example: merging {a:{x:1}} into {a:{y:2}} gives
            // {a:{x:1,y:2}}.
            if (tag.getTagId() == 10 && this.hasTagOfType(key, 10))
            {
                // This is the stored child itself, not a copy, so merging into it changes this
                // compound in place.
                CompoundTag existing = this.getCompound(key);
                existing.merge((CompoundTag)tag);
            }
            else
            {
                this.put(key, tag.copy());
            }
        }
    }

    @Override
    public boolean equals(Object other)
    {
        // Entry sets are compared only after super.equals succeeds, so the order in which keys
        // were added doesn't matter.
        return super.equals(other) ? this.tags.entrySet().equals(((CompoundTag)other).tags.entrySet()) : false;
    }

    @Override
    public int hashCode()
    {
        return super.hashCode() ^ this.tags.hashCode();
    }

    private static void writeTag(String key, Tag tag, DataOutput output) throws IOException
    {
        output.writeByte(tag.getTagId());

        // A tag with id 0 is written as its type byte alone, with no key or payload, which is the
        // same byte load treats as the end of the compound.
        if (tag.getTagId() == 0)
        {
            return;
        }

        output.writeUTF(key);
        tag.write(output);
    }

    @Override
    public String toString()
    {
        String result = ChunkLoader.e(QuadComparator.H(""));
        String key;

        // Each entry is appended as key, colon, the child's text and a comma, so a comma also
        // follows the last entry.
        for (Iterator keys = this.tags.keySet().iterator(); keys.hasNext(); result = new StringBuilder().insert(0, result).append(key).append(':').append(this.tags.get(key)).append(',').toString())
        {
            key = (String)keys.next();
        }

        return new StringBuilder().insert(0, result).append(TextScrambler.unscramble(NibbleArray.e(""))).toString();
    }

    /**
     * Create a crash report which indicates a NBT read error.
     */
    private CrashReport createCrashReport(final String key, final int expectedType, ClassCastException exception)
    {
        // The type name found under the key is looked up only when the report is rendered, through
        // TypeNameByKey, while the expected type name comes from TypeNameByIndex and the key
        // itself is stored directly.
        CrashReport report = CrashReport.wrapThrowable(exception, ChunkLoader.e(NibbleArray.e("")));
        CrashReport2 category = report.addCategory(TextScrambler.unscramble(QuadComparator.H("")), 1);
        category.addLazyDetail(ChunkLoader.e(NibbleArray.e("")), new TypeNameByKey(this, key));
        category.addLazyDetail(TextScrambler.unscramble(QuadComparator.H("")), new TypeNameByIndex(this, expectedType));
        category.addDetail(ChunkLoader.e(NibbleArray.e("")), key);
        return report;
    }

    public Set keySet()
    {
        // This is the map's live key set, so removing a key through it removes that entry from
        // this compound.
        return this.tags.keySet();
    }

    @Override
    public byte getTagId()
    {
        return (byte)10;
    }

    public void put(String key, Tag tag)
    {
        // The given tag object itself is stored and replaces any entry under the key, so later
        // changes to that tag show through this compound.
        this.tags.put(key, tag);
    }

    /**
     * Stores a new Int into the tag map.
     */
    public void putInt(String key, int value)
    {
        // Each typed put wraps the value in a new tag and replaces whatever entry is already under
        // the key, of any type.
        this.tags.put(key, new IntTag(value));
    }

    /**
     * Stores a new short into the tag map.
     */
    public void putShort(String key, short value)
    {
        this.tags.put(key, new ShortTag(value));
    }

    /**
     * Stores a new byte into the tag map.
     */
    public void putByte(String key, byte value)
    {
        this.tags.put(key, new ByteTag(value));
    }

    /**
     * Stores a new double into the tag map.
     */
    public void putDouble(String key, double value)
    {
        this.tags.put(key, new DoubleTag(value));
    }

    /**
     * Stores a new float into the tag map.
     */
    public void putFloat(String key, float value)
    {
        this.tags.put(key, new FloatTag(value));
    }

    /**
     * Stores a new long into the tag map.
     */
    public void putLong(String key, long value)
    {
        this.tags.put(key, new LongTag(value));
    }

    /**
     * Stores a new string into the tag map.
     */
    public void putString(String key, String value)
    {
        this.tags.put(key, new StringTag(value));
    }

    /**
     * Stores a new byte array into the tag map.
     */
    public void putByteArray(String key, byte[] value)
    {
        this.tags.put(key, new ByteArrayTag(value));
    }

    /**
     * Stores a new Int Array into the tag map.
     */
    public void putIntArray(String key, int[] value)
    {
        this.tags.put(key, new IntArrayTag(value));
    }

    /**
     * Stores a new boolean value into the tag map.
     */
    public void putBoolean(String key, boolean value)
    {
        // A boolean is stored as a byte tag holding 1 or 0, and getBoolean treats any nonzero
        // numeric value under the key as true.
        this.putByte(key, value ? (byte)1 : (byte)0);
    }

    /**
     * gets a generic tag with the specified name
     */
    public Tag get(String key)
    {
        return (Tag)this.tags.get(key);
    }

    /**
     * Gets the ID byte for the given tag, or 0 if there is none.
     */
    public byte getTagType(String key)
    {
        Tag tag;
        // A missing key gives 0, the same id an end tag has, so this value alone can't tell the
        // two apart.
        return (tag = (Tag)this.tags.get(key)) != null ? tag.getTagId() : 0;
    }

    public boolean contains(String key)
    {
        return this.tags.containsKey(key);
    }

    /**
     * Gets a byte value stored in the map.
     */
    public byte getByte(String key)
    {
        try
        {
            // Type 99 accepts any numeric id from 1 to 6, so a double tag holding 3.7 returns its
            // floored value 3 here; a missing key or a non-numeric tag gives 0.
            if (!this.hasTagOfType(key, 99))
            {
                return (byte)0;
            }
            else
            {
                return ((NumericTag)this.tags.get(key)).asByte();
            }
        }
        catch (ClassCastException e)
        {
            return (byte)0;
        }
    }

    /**
     * Gets a short value stored in the map.
     */
    public short getShort(String key)
    {
        try
        {
            if (!this.hasTagOfType(key, 99))
            {
                return (short)0;
            }
            else
            {
                return ((NumericTag)this.tags.get(key)).asShort();
            }
        }
        catch (ClassCastException e)
        {
            return (short)0;
        }
    }

    /**
     * Gets an int value stored in the map.
     */
    public int getInt(String key)
    {
        try
        {
            // The conversion is left to the stored tag, so a float tag holding -1.5 returns -2
            // here, because FloatTag floors.
            if (!this.hasTagOfType(key, 99))
            {
                return 0;
            }
            else
            {
                return ((NumericTag)this.tags.get(key)).asInt();
            }
        }
        catch (ClassCastException e)
        {
            return 0;
        }
    }

    /**
     * Gets a long value stored in the map.
     */
    public long getLong(String key)
    {
        try
        {
            if (!this.hasTagOfType(key, 99))
            {
                return 0L;
            }
            else
            {
                // For a float tag, asLong casts and truncates toward zero, so -1.5 gives -1 here
                // while getInt gives -2.
                return ((NumericTag)this.tags.get(key)).asLong();
            }
        }
        catch (ClassCastException e)
        {
            return 0L;
        }
    }

    /**
     * Gets a float value stored in the map.
     */
    public float getFloat(String key)
    {
        try
        {
            if (!this.hasTagOfType(key, 99))
            {
                return 0.0F;
            }
            else
            {
                return ((NumericTag)this.tags.get(key)).asFloat();
            }
        }
        catch (ClassCastException e)
        {
            return 0.0F;
        }
    }

    /**
     * Gets a double value stored in the map.
     */
    public double getDouble(String key)
    {
        try
        {
            if (!this.hasTagOfType(key, 99))
            {
                return 0.0D;
            }
            else
            {
                return ((NumericTag)this.tags.get(key)).asDouble();
            }
        }
        catch (ClassCastException e)
        {
            return 0.0D;
        }
    }

    /**
     * Gets a string value stored in the map.
     */
    public String getString(String key)
    {
        try
        {
            if (!this.hasTagOfType(key, 8))
            {
                return "";
            }
            else
            {
                // Only a tag with id 8 reaches this call, and its describe() is returned rather
                // than its toString().
                return ((Tag)this.tags.get(key)).describe();
            }
        }
        catch (ClassCastException e)
        {
            return "";
        }
    }

    /**
     * Gets a byte array stored in the map.
     */
    public byte[] getByteArray(String key)
    {
        try
        {
            if (!this.hasTagOfType(key, 7))
            {
                // A new empty array is returned for a missing or mismatched key, but a match
                // returns the stored array itself, so writing into it changes this compound.
                return new byte[0];
            }
            else
            {
                return ((ByteArrayTag)this.tags.get(key)).getData();
            }
        }
        catch (ClassCastException e)
        {
            // Unlike the numeric getters, a failed cast here becomes a crash report naming the key
            // and the expected type 7, which is thrown.
            throw new WrappedException(this.createCrashReport(key, 7, e));
        }
    }

    /**
     * Gets an IntArray stored in the map.
     */
    public int[] getIntArray(String key)
    {
        try
        {
            if (!this.hasTagOfType(key, 11))
            {
                return new int[0];
            }
            else
            {
                return ((IntArrayTag)this.tags.get(key)).getIntArray();
            }
        }
        catch (ClassCastException e)
        {
            throw new WrappedException(this.createCrashReport(key, 11, e));
        }
    }

    /**
     * Gets the CompoundTag with the given name.
     */
    public CompoundTag getCompound(String key)
    {
        try
        {
            if (!this.hasTagOfType(key, 10))
            {
                // The empty compound returned for a missing key is not stored, so putting entries
                // into it leaves this compound unchanged.
                return new CompoundTag();
            }
            else
            {
                return (CompoundTag)this.tags.get(key);
            }
        }
        catch (ClassCastException e)
        {
            throw new WrappedException(this.createCrashReport(key, 10, e));
        }
    }

    /**
     * Gets the ListTag with the given name.
     */
    public ListTag getList(String key, int elementType)
    {
        try
        {
            if (this.getTagType(key) != 9)
            {
                return new ListTag();
            }
            else
            {
                ListTag list = (ListTag)this.tags.get(key);
                // A non-empty list whose getTagType differs from elementType gives a new empty
                // list, while an empty stored list is returned whatever the requested type; asking
                // for type 10 from a list of type 8 gives an empty list.
                return list.size() > 0 && list.getTagType() != elementType ? new ListTag() : list;
            }
        }
        catch (ClassCastException e)
        {
            throw new WrappedException(this.createCrashReport(key, 9, e));
        }
    }

    /**
     * Retrieves a boolean value using the specified key, or false if no such key was stored.
     */
    public boolean getBoolean(String key)
    {
        return this.getByte(key) != 0;
    }

    public void remove(String key)
    {
        this.tags.remove(key);
    }

    /**
     * Returns whether this compound has no tags.
     */
    @Override
    public boolean isEmpty()
    {
        return this.tags.isEmpty();
    }

    @Override
    public Tag copy()
    {
        CompoundTag copy = new CompoundTag();
        Iterator keys = this.tags.keySet().iterator();

        while (keys.hasNext())
        {
            String key;
            // Each child is replaced by its own copy(), so the new compound holds no tag object of
            // this one directly.
            copy.put(key = (String)keys.next(), ((Tag)this.tags.get(key)).copy());
        }

        return copy;
    }

    CompoundTag() {}

    @Override
    void load(DataInput input, int depth, NBTSizeTracker sizeTracker) throws IOException
    {
        // The depth check runs before any byte is read, and each nesting level adds one through
        // readTag, which bounds the recursion for deeply nested compounds.
        if (depth > 512)
        {
            throw new RuntimeException(TextScrambler.unscramble(QuadComparator.H("")));
        }
        else
        {
            // Clearing first means loading into a compound that is already in use replaces its
            // entries instead of mixing old and new ones.
            this.tags.clear();
            byte type;

            while ((type = readType(input, sizeTracker)) != 0)
            {
                String key = readKey(input, sizeTracker);
                // The key is charged as 16 units per character, so a 5-character key adds 80
                // before its payload is read.
                sizeTracker.add(16 * key.length());
                Tag tag = readTag(type, key, input, depth + 1, sizeTracker);
                this.tags.put(key, tag);
            }
        }
    }

    static Tag readTag(byte type, String key, DataInput input, int depth, NBTSizeTracker sizeTracker)
    {
        // createTag gives an empty tag for the id; an IOException while loading it is wrapped in a
        // crash report that records the key and type, and is rethrown unchecked.
        Tag tag = Tag.createTag(type);

        try
        {
            tag.load(input, depth, sizeTracker);
            return tag;
        }
        catch (IOException e)
        {
            CrashReport report = CrashReport.wrapThrowable(e, ChunkLoader.e(QuadComparator.H("")));
            CrashReport2 category = report.addCategory(TextScrambler.unscramble(NibbleArray.e("")));
            category.addDetail(ChunkLoader.e(NibbleArray.e("")), key);
            category.addDetail(TextScrambler.unscramble(QuadComparator.H("")), Byte.valueOf(type));
            throw new WrappedException(report);
        }
    }

    /**
     * The tracker is passed in but not charged here; load charges for the key afterwards.
     */
    private static byte readType(DataInput input, NBTSizeTracker sizeTracker) throws IOException
    {
        return input.readByte();
    }

    private static String readKey(DataInput input, NBTSizeTracker sizeTracker) throws IOException
    {
        return input.readUTF();
    }

    /**
     * Checks if a Tag with the given name and ID exists in this compound; type 99 matches any numeric tag.
     */
    public boolean hasTagOfType(String key, int type)
    {
        byte actual;
        // Returns true on an exact id match, and for type 99 also when the stored id is any of 1
        // to 6, so a short tag matches 99 and a string tag does not; a missing key has id 0 and so
        // matches only type 0.
        return (actual = this.getTagType(key)) == type ? true : (type == 99 ? (actual != 1 && actual != 2 && actual != 3 && actual != 4 && actual != 5 && actual != 6 ? false : true) : false);
    }
}
