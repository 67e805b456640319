/*
 * One node of a LongHashMap2 bucket chain, holding the long key, its mixed hash, a mutable value
 * and the next node. Equality compares both key and value, and hashCode recomputes the same
 * hashLong that the map uses.
 */
package unnamed;

import net.minecraft.event.HoverEvent;
import net.minecraft.realms.RealmsScrolledSelectionList;

class LongMapEntry
{
    final long key;

    Object value;

    LongMapEntry next;
    /**
     * Cached result of hashLong(key); the map's transfer reuses it so keys are not rehashed on
     * resize.
     */
    final int hash;

    public final Object getValue()
    {
        return value;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (!(obj instanceof LongMapEntry))
            return false;

        LongMapEntry entry = (LongMapEntry) obj;
        Long key = Long.valueOf(getKey());
        Long key2 = Long.valueOf(entry.getKey());

        // Boxed keys are never null here, so this comes down to comparing the two long values.
        if (key == key2 || key != null && key.equals(key2))
        {
            Object value = getValue();
            Object value2 = entry.getValue();

            if (value == value2 || value != null && value.equals(value2))
                return true;
        }

        return false;
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder()).append(getKey()).append(HoverEvent.H(RealmsScrolledSelectionList.e(""))).append(getValue()).toString();
    }

    @Override
    public final int hashCode()
    {
        return LongHashMap2.hashLong(key);
    }

    public final long getKey()
    {
        return key;
    }

    LongMapEntry(int hash, long key, Object value, LongMapEntry next)
    {
        this.value = value;
        this.next = next;
        this.key = key;
        this.hash = hash;
    }
}
