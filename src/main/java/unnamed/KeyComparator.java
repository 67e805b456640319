/*
 * Orders VariantLocations by their full string form, location then '#' and variant, compared
 * lexicographically. For example, "a:b#x" sorts before "a:c#a".
 */
package unnamed;

import java.util.Comparator;

class KeyComparator implements Comparator
{
    final BlockModelBaker outer;
    
    KeyComparator(BlockModelBaker modelbaker)
    {
        outer = modelbaker;
    }
    
    public int compareKeys(VariantLocation first, VariantLocation second)
    {
        return first.toString().compareTo(second.toString());
    }
    
    @Override
    public int compare(Object first, Object second)
    {
        return compareKeys((VariantLocation)first, (VariantLocation)second);
    }
}
