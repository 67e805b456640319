/*
 * Collects models with weights and turns them into a WeightedModelSource. build sorts the entries
 * in place, heaviest first, with fewer quads winning ties, so the built source delegates to the
 * top entry. The same list is handed over. Models added after build therefore change the built
 * source's list but not its stored total weight.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class WeightedBuilder
{
	private List<WeightedModelEntry> models = Lists.<WeightedModelEntry>newArrayList();
	
	public WeightedModelSource build()
	{
		Collections.sort(models);
		
		return new WeightedModelSource(models);
	}
	
	// XORs the characters from the end, alternating between two keys
	public static String decode(String text)
	{
		int unusedKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = 4 << 4 ^ 5;
		int index = length - 1;
		int firstKey = 3 << 3 ^ 2;
		while (index >= 0)
		{
			chars[index] = (char)(text.charAt(index) ^ firstKey);
			index--;
			if (index < 0)
			{
				break;
			}
			chars[index] = (char)(text.charAt(index) ^ secondKey);
			index--;
		}
		return new String(chars);
	}
	
	public WeightedBuilder addModel(ModelSource model, int weight)
	{
		models.add(new WeightedModelEntry(model, weight));
		return this;
	}
	
	// XORs the characters from the end, alternating between two keys
	public static String decodeKey(String text)
	{
		int unusedKey = (2 ^ 5) << 4 ^ 1 << 1;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
		int index = length - 1;
		int firstKey = 1 << 3;
		while (index >= 0)
		{
			chars[index] = (char)(text.charAt(index) ^ firstKey);
			index--;
			if (index < 0)
			{
				break;
			}
			chars[index] = (char)(text.charAt(index) ^ secondKey);
			index--;
		}
		return new String(chars);
	}
	
	public ModelSource getFirstModel()
	{
		// Before build this is the first model added; after build it is the first in sorted order.
		// With no models added it throws IndexOutOfBoundsException, as build does.
		return ((WeightedModelEntry)models.get(0)).model;
	}
	
}
