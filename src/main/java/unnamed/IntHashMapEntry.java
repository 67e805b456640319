/*
 * Chain node for IntHashMap2 holding an int key, its spread hash, a mutable value and the next
 * node in the same bucket. equals matches entries whose keys are equal and whose values are equal
 * or both null. hashCode reapplies IntHashMap2.hash to the key, and toString joins key and value
 * around a separator.
 */
package unnamed;

import net.minecraft.client.multiplayer.ServerData;

@SuppressWarnings("Duplicates") class IntHashMapEntry
{
	final int key;
	Object value;
	IntHashMapEntry next;
	/**
	 * Recorded at insertion, so a resize can rebucket the entry without recomputing hash.
	 */
	final int hash;

	@Override
	public final boolean equals(final Object object)
	{
		if (!(object instanceof IntHashMapEntry))
		{
			return false;
		}
		else
		{
			IntHashMapEntry other = (IntHashMapEntry)object;
			// getKey returns an int, so these boxed keys are never null and only the value
			// comparison really needs its null checks.
			Integer thisKey = this.getKey();
			Integer otherKey = other.getKey();

			if (thisKey != otherKey && (thisKey == null || !thisKey.equals(otherKey)))
			{
				return false;
			}
			else
			{
				Object thisValue = this.getValue();
				Object otherValue = other.getValue();
				return thisValue == otherValue || thisValue != null && thisValue.equals(otherValue);
			}
		}
	}

	@Override
	public final String toString()
	{
		return this.getKey() + WrappedException.unscrambleMessage(ServerData.H_3("")) + this.getValue();
	}

	@Override
	public final int hashCode()
	{
		return IntHashMap2.hash(this.key);
	}

	public final Object getValue() {
		return this.value;
	}

	IntHashMapEntry(final int hash, final int key, final Object value, final IntHashMapEntry next)
	{
		this.value = value;
		this.next = next;
		this.key = key;
		this.hash = hash;
	}

	public final int getKey() {
		return this.key;
	}

}
