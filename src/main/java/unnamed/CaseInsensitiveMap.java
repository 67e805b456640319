/*
 * Map whose String keys are folded to lower case before they reach a Guava linked hash map, so
 * lookups ignore case and iteration follows the order in which each folded key was first added.
 * put, putAll and putLowercase all store through putLowercase, while get, remove and containsKey
 * lower-case key.toString() before asking the delegate. Size, emptiness, value queries and the
 * three views pass straight through. The class also carries two static string routines that XOR
 * characters with two alternating key characters.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CaseInsensitiveMap implements Map
{
	/**
	 * Holds only folded keys, and entrySet, keySet and values return its own views, so keys read
	 * back are lower case: putting "Name" and then iterating yields "name".
	 */
	private final Map delegate = Maps.newLinkedHashMap();

	/**
	 * Walks from the last character toward the first, XORing the last with firstKey, the one
	 * before it with secondKey, and so on alternately. A one-character input uses only firstKey,
	 * and the output always has the input's length.
	 */
	public static String xorDecodeA(final String input)
	{
		int length;
		char[] chars = new char[length = input.length()];
		char secondKey = (char) (1 << 3 ^ (3 ^ 5));
		int index;
		char firstKey = (char) (4 << 3 ^ 2);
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

		return new String(chars);
	}

	/**
	 * Same backward, alternating XOR as xorDecodeA, with its own pair of key characters.
	 */
	public static String xorDecodeB(final String input)
	{
		char unusedKey = (char) ((3 ^ 5) << 3 ^ 5);
		int length;
		char[] chars = new char[length = input.length()];
		char secondKey = (char) ((2 ^ 5) << 4 ^ 2 << 1);
		int current;
		char firstKey = (char) ((3 ^ 5) << 4 ^ 5 << 1);
		int index;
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

		return new String(chars);
	}

	@Override
	public Object put(final Object key, final Object value)
	{
		// Casts the key to String, so a non-String key fails here with ClassCastException instead
		// of being converted by toString as get, remove and containsKey do.
		return this.putLowercase((String)key, value);
	}

	@Override
	public void clear()
	{
		this.delegate.clear();
	}

	@Override
	public Object remove(final Object key)
	{
		// Calls key.toString(), so a null key throws NullPointerException here, and the same holds
		// in get and containsKey.
		return this.delegate.remove(key.toString().toLowerCase());
	}

	@Override
	public Object get(final Object key)
	{
		return this.delegate.get(key.toString().toLowerCase());
	}

	public Object putLowercase(final String key, final Object value)
	{
		return this.delegate.put(key.toLowerCase(), value);
	}

	@Override
	public void putAll(final Map map)
	{
		Entry entry;
		// Each entry is stored through putLowercase once the body has assigned it. Source keys
		// that differ only in case collapse to one key, and the value met later in the source
		// map's iteration wins.
		for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); this.putLowercase((String) entry.getKey(), entry.getValue()))
		{
			entry = (Entry) iterator.next();
		}
	}

	@Override
	public int size()
	{
		return this.delegate.size();
	}

	@Override
	public boolean isEmpty()
	{
		return this.delegate.isEmpty();
	}

	@Override
	public Set entrySet()
	{
		return this.delegate.entrySet();
	}

	@Override
	public Set keySet()
	{
		return this.delegate.keySet();
	}

	@Override
	public boolean containsValue(final Object value)
	{
		return this.delegate.containsValue(value);
	}

	@Override
	public boolean containsKey(final Object key)
	{
		return this.delegate.containsKey(key.toString().toLowerCase());
	}

	@Override
	public Collection values()
	{
		return this.delegate.values();
	}
}
