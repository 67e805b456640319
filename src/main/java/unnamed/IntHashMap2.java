/*
 * Hash map from primitive int keys to objects, using separate chaining in a bucket array whose
 * size is a power of two. put finds the bucket with hash and indexFor, then either updates a
 * matching entry in place or prepends a new one through addEntry. addEntry doubles the table once
 * size reaches threshold, and transfer relinks every entry into the new array. Lookups walk a
 * single chain comparing keys with ==, so keys are never boxed. The class also carries static XOR
 * string routines and a pass-through decodeText.
 */
package unnamed;

public class IntHashMap2
{
	/**
	 * Length stays a power of two (16, 32, ...), which lets indexFor mask bits instead of taking a
	 * remainder.
	 */
	private transient IntHashMapEntry[] table;
	private final float loadFactor;
	/**
	 * Capacity times loadFactor: 12 for 16 buckets, and 24 after the first doubling.
	 */
	private int threshold;
	private transient int size;

	private void addEntry(final int hash, final int key, final Object value, final int index)
	{
		IntHashMapEntry previous = this.table[index];
		this.table[index] = new IntHashMapEntry(hash, key, value, previous);

		// Compares the size before incrementing it, so the thirteenth new key (size 12 >= 12)
		// grows the table to 32 buckets.
		if (this.size++ >= this.threshold)
		{
			this.resize(2 * this.table.length);
		}
	}

	/**
	 * Moves each chain entry by entry to the head of its new bucket, which reverses the order of
	 * entries that land together. Old slots are nulled as they are emptied.
	 */
	private void transfer(final IntHashMapEntry[] newTable)
	{
		IntHashMapEntry[] oldTable = this.table;
		int newLength = newTable.length;
		for (int index = 0; index < oldTable.length; ++index)
		{
			IntHashMapEntry entry;
			if ((entry = this.table[index]) != null)
			{
				this.table[index] = null;
				IntHashMapEntry next;
				int target;
				do
				{
					next = entry.next;
					// Uses the hash stored in the entry, so moving it never recomputes hash.
					target = indexFor(entry.hash, newLength);
					entry.next = newTable[target];
					newTable[target] = entry;
					entry = next;
				} while (next != null);
			}
		}
	}

	public Object getValue(final int key)
	{
		IntHashMapEntry entry;
		return (entry = this.removeEntry(key)) == null ? null : entry.value;
	}

	final IntHashMapEntry getEntry(final int key) {
		final int hash = hash(key);
		for (IntHashMapEntry entry = this.table[indexFor(hash, this.table.length)]; entry != null; entry = entry.next) {
			if (entry.key == key) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * Unlinks the first entry with this key, decrements size and returns that entry, or returns
	 * null when the chain has no match. previous equals entry only at the bucket head, which is
	 * replaced by its successor.
	 */
	final IntHashMapEntry removeEntry(final int key)
	{
		int index = indexFor(hash(key), this.table.length);
		IntHashMapEntry entry;
		IntHashMapEntry previous = entry = this.table[index];

		while (entry != null)
		{
			IntHashMapEntry next = entry.next;

			if (entry.key != key)
			{
				previous = entry;
				entry = next;
			}
			else
			{
				--this.size;

				if (previous == entry)
				{
					table[index] = next;
					return entry;
				}
				else
				{
					previous.next = next;
					return entry;
				}
			}
		}

		return entry;
	}

	public Object get(final int key) {
		final int hash = hash(key);
		IntHashMapEntry first = this.table[indexFor(hash, this.table.length)];
		for (IntHashMapEntry entry = first; entry != null; entry = entry.next) {
			if (entry.key == key) {
				return entry.value;
			}
		}
		return null;
	}

	private static int indexFor(final int hash, final int length)
	{
		// With 16 buckets, hash 0x2B & 15 gives 11. The mask picks a valid bucket only because
		// lengths are powers of two.
		return hash & length - 1;
	}

	/**
	 * Resets only the slots and size; capacity and threshold keep their grown values.
	 */
	public void clear()
	{
		IntHashMapEntry[] entries = this.table;
		for (int index = 0; index < entries.length; ++index)
		{
			entries[index] = null;
		}

		this.size = 0;
	}

	public void put(final int key, final Object value) {
		final int hash = hash(key);
		final int index = indexFor(hash, this.table.length);

		for (IntHashMapEntry entry = this.table[index]; entry != null; entry = entry.next) {
			if (entry.key == key) {
				entry.value = value;
				return;
			}
		}

		this.addEntry(hash, key, value, index);
	}

	public IntHashMap2()
	{
		this.loadFactor = 0.75F;
		this.threshold = 12;
		this.table = new IntHashMapEntry[16];
	}

	public boolean containsKey(final int key) {
		return this.getEntry(key) != null;
	}

	/**
	 * Same backward, alternating XOR as the other routines, with its own pair of key characters.
	 */
	public static String xorDecodeA(final String input)
	{
		int length;
		char[] chars = new char[length = input.length()];
		char secondKey = (char) ((2 ^ 5) << 3 ^ (2 ^ 5));
		int index;
		char firstKey = (char) (3 << 3 ^ 2);
		int current;
		for (int position = index = length - 1; position >= 0; position = index)
		{
			chars[current = index] = (char) (input.charAt(current) ^ firstKey);

			if (--index < 0)
			{
				break;
			}

			chars[current = index] = (char) (input.charAt(current) ^ secondKey);

			--index;
		}

		int unusedKey = (3 ^ 5) << 3 ^ (3 ^ 5);

		return new String(chars);
	}

	/**
	 * Folds high bits into low ones before masking. With 16 buckets, key 16 lands in bucket 1 and
	 * key 32 in bucket 2, where plain masking would put both in bucket 0.
	 */
	static int hash(int key) {
		key ^= key >>> 20 ^ key >>> 12;
		return key ^ key >>> 7 ^ key >>> 4;
	}

	private void resize(final int newCapacity)
	{
		// At 2^30 buckets the table stops growing, and threshold is pinned at the maximum so that
		// no further resize is attempted.
		if (this.table.length == 1073741824)
		{
			this.threshold = Integer.MAX_VALUE;
			return;
		}
		final IntHashMapEntry[] newTable = new IntHashMapEntry[newCapacity];
		this.transfer(newTable);
		this.table = newTable;
		this.threshold = (int)(newCapacity * this.loadFactor);
	}

	/**
	 * Same backward, alternating XOR, with the first key character computed inline in the loop.
	 */
	public static String xorDecodeB(final String input)
	{
		int length;
		char[] chars = new char[length = input.length()];
		char unusedKey = (char)((2 ^ 5) << 4 ^ 3);
		int index;
		char secondKey = (char)((3 ^ 5) << 3 ^ 5);
		for (int position = index = length - 1; position >= 0; position = index)
		{
			int current;
			chars[current = index] = (char)(input.charAt(current) ^ (char)((3 ^ 5) << 4 ^ 1 << 1));

			if (--index < 0)
			{
				break;
			}

			chars[current = index] = (char)(input.charAt(current) ^ secondKey);

			--index;
		}

		return new String(chars);
	}

	/**
	 * Returns its argument unchanged.
	 */
	public static String decodeText(String s) {
		return s;
	}
}
