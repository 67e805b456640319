/*
 * Maps primitive long keys to objects using chained LongMapEntry buckets in a power-of-two table.
 * Keys are folded to an int by hashLong, mixed by spread and masked to a bucket index. put
 * replaces the value of an existing key or pushes a new entry onto the head of its chain, and
 * createEntry doubles the table once size reaches threshold. transfer relinks every entry into the
 * larger table by its cached hash, and removeEntry unlinks a match and keeps size and modCount
 * current.
 */
package unnamed;

public class LongHashMap2
{
    /**
     * Always table.length - 1, which works as a bit mask only because the table length is a power
     * of two (4096 at first, then doubled); resize resets it together with table.
     */
    private int mask;
    private transient LongMapEntry[] table;
    private transient int size;
    private transient volatile int modCount;
    private final float loadFactor;
    private int threshold;

    static int hashLong(long key)
    {
        // Folds the high 32 bits onto the low ones, so keys that differ only in their upper half
        // still hash differently; 1L<<32 folds to 1 before spreading.
        final int hash = (int) (key ^ key >>> 32);
        return spread(hash);
    }

    public void put(long key, Object value)
    {
        int hashed = hashLong(key);
        int index = indexFor(hashed, mask);

        // Keys are compared by value alone; the stored hash is not checked first.
        for (LongMapEntry entry = table[index]; entry != null; entry = entry.next)
        {
            if (entry.key == key)
            {
                entry.value = value;
                return;
            }
        }

        // modCount changes only when an entry is added, not when an existing key's value is
        // replaced above.
        modCount++;

        createEntry(hashed, key, value, index);
    }

    private void createEntry(int hash, long key, Object value, int bucketIndex)
    {
        // The new entry becomes the head of the chain and links to the previous head, so no
        // existing entry is lost.
        LongMapEntry existingEntry = table[bucketIndex]; // create a new entry at desired index
        table[bucketIndex] = new LongMapEntry(hash, key, value, existingEntry);

        // The post-increment compares the size before this insert: with threshold 3072, the insert
        // that takes size from 3072 to 3073 doubles the table to 8192 buckets and raises threshold
        // to 6144.
        if (size++ >= threshold)
            resize(2 * table.length);
    }

    public Object get(long key)
    {
        LongMapEntry entry = removeEntry(key);

        if (entry == null)
            return null;
        else
            return entry.value;
    }

    final LongMapEntry getEntry(long key)
    {
        int hash = hashLong(key);
        for (LongMapEntry e = table[indexFor(hash, mask)]; e != null; e = e.next)
        {
            if (e.key == key)
                return e;
        }

        return null;
    }

    /**
     * Same chain walk as getEntry, but returns the value directly; null means the key is absent or
     * its stored value is null.
     */
    public Object lookup(long key)
    {
        int hash = hashLong(key);
        for (LongMapEntry entry = table[indexFor(hash, mask)]; entry != null; entry = entry.next)
        {
            if (entry.key == key)
                return entry.value;
        }

        return null;
    }

    /**
     * Places entries by their stored hash, so no key is rehashed. Each entry is pushed onto the
     * head of its new chain, so order within a chain can reverse. Old slots are cleared as they
     * are emptied.
     */
    private void transfer(LongMapEntry[] newTable)
    {
        LongMapEntry[] currentTable = this.table;
        int length = newTable.length;

        for (int i = 0; i < currentTable.length; i++)
        {
            LongMapEntry entry = currentTable[i];

            if (entry == null)
                continue;

            currentTable[i] = null;

            do
            {
                LongMapEntry next = entry.next;

                // Example: hash 0x1234 sits in bucket 0x234 with 4096 buckets; with 8192 buckets
                // the mask is 0x1FFF and it moves to 0x1234.
                int index = indexFor(entry.hash, length - 1);

                entry.next = newTable[index];

                newTable[index] = entry;

                entry = next;
            }
            while (entry != null);
        }
    }

    public int size()
    {
        return size;
    }

    private static int spread(int hash)
    {
        // Mixes the higher bits into the lower ones, so the index chosen by a small mask still
        // depends on the whole hash.
        hash ^= (hash >>> 20) ^ (hash >>> 12);
        return hash ^ (hash >>> 7) ^ (hash >>> 4);
    }

    public static String decodeXorC(String input)
    {
        final int key = ((2 ^ 5) << 4) ^ 1;
        final int length = input.length();
        final char[] result = new char[length];
        final int key2 = (4 << 4) ^ (2 << 1);
        for (int index = length - 1, key1 = ((2 ^ 5) << 4) ^ 1; index >= 0; index--)
        {
            result[index] = (char) (input.charAt(index) ^ key1);

            index--;

            if (index < 0)
                break;

            result[index] = (char) (input.charAt(index) ^ key2);
        }
        return new String(result);
    }

    /**
     * Equals the hash modulo the table length only for power-of-two lengths, and is never negative
     * because the mask is non-negative.
     */
    private static int indexFor(int h, int mask)
    {
        return h & mask;
    }

    /**
     * Starts with 4096 buckets and threshold 3072, which is 4096 × 0.75.
     */
    public LongHashMap2()
    {
        this.loadFactor = 0.75F;
        this.threshold = 3072;
        this.table = new LongMapEntry[4096];
        this.mask = table.length - 1;
    }

    public boolean containsKey(long key)
    {
        return getEntry(key) != null;
    }

    private void resize(int newCapacity)
    {
        // At 2^30 buckets the table stops growing; setting threshold to Integer.MAX_VALUE keeps
        // createEntry from calling resize again.
        if (table.length == 1073741824)
        {
            threshold = Integer.MAX_VALUE;
            return;
        }

        LongMapEntry[] newTable = new LongMapEntry[newCapacity];

        transfer(newTable);

        table = newTable;
        mask = table.length - 1;

        threshold = (int) (newCapacity * loadFactor);
    }

    public static String decodeXorD(String input)
    {
        final int key = ((5 << 4) ^ 1);
        final int length = input.length();
        final char[] result = new char[length];
        final int key2 = ((3 ^ 5) << 4) ^ ((2 << 2) ^ 3);
        for (int index = length - 1, key1 = (5 << 3) ^ 5; index >= 0; index--)
        {
            result[index] = (char) (input.charAt(index) ^ key1);

            index--;

            if (index < 0)
                break;

            result[index] = (char) (input.charAt(index) ^ key2);
        }
        return new String(result);
    }

    /**
     * Tracks the previous entry so a match can be unlinked; when the match is the chain head, the
     * bucket slot is pointed at its successor instead. Returns the removed entry, or null once the
     * chain runs out without a match.
     */
    final LongMapEntry removeEntry(long key)
    {
        int hash = hashLong(key);
        int index = indexFor(hash, mask);
        LongMapEntry prevEntry = table[index];
        LongMapEntry entry = prevEntry;

        for (LongMapEntry next = entry; entry != null; entry = next)
        {
            next = entry.next;

            if (entry.key == key)
            {
                modCount++;
                size--;

                if (prevEntry == entry)
                    table[index] = next;
                else
                    prevEntry.next = next;

                return entry;
            }

            prevEntry = entry;
        }

        return entry;
    }

    public Object remove(long key)
    {
        return this.get(key);
    }
}
