/*
 * Orders entities by their squared distance from one reference entity, nearest first, so sorting a
 * candidate list with it leaves the closest at index 0. It also has two static string transforms
 * that XOR each character with one of two keys.
 */
package unnamed;

import java.util.Comparator;

public class DistanceComparator implements Comparator
{
    /**
     * Reference point for every comparison, fixed at construction.
     */
    private final Entity2 entity;

    @Override
    public int compare(Object first, Object second)
    {
        // Casts both arguments, so sorting a list that holds anything other than Entity2 fails
        // with ClassCastException.
        return this.compareDistance((Entity2)first, (Entity2)second);
    }

    public int compareDistance(Entity2 first, Entity2 second)
    {
        double firstDistance = this.entity.getDistanceSqToEntity(first);
        double secondDistance = this.entity.getDistanceSqToEntity(second);
        // Returns an explicit three-way result instead of a subtracted and cast difference. Equal
        // distances give 0, so a stable sort keeps their order.
        return firstDistance < secondDistance ? -1 : (firstDistance > secondDistance ? 1 : 0);
    }

    // XORs the characters from the end backwards, alternating between two keys
    public static String encode(String input)
    {
        int unusedKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
        int index = length - 1;
        int firstKey = (2 ^ 5) << 3 ^ 4;

        while (index >= 0)
        {
            chars[index] = (char)(input.charAt(index) ^ firstKey);
            --index;

            // Stops here when the length is odd. Walking back from the last index, the first key
            // lands on indices length-1, length-3 and so on: for length 3 it is used for indices 2
            // and 0, and the second key for index 1.
            if (index < 0)
            {
                break;
            }

            chars[index] = (char)(input.charAt(index) ^ secondKey);
            --index;
        }

        return new String(chars);
    }

    // XORs the characters from the end backwards, alternating between two keys
    public static String decode(String input)
    {
        int unusedKey = 1 << 3 ^ 2;
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 3;
        int index = length - 1;
        int firstKey = 4 << 4 ^ 2 << 1;

        while (index >= 0)
        {
            chars[index] = (char)(input.charAt(index) ^ firstKey);
            --index;

            if (index < 0)
            {
                break;
            }

            chars[index] = (char)(input.charAt(index) ^ secondKey);
            --index;
        }

        return new String(chars);
    }

    public DistanceComparator(Entity2 entity)
    {
        this.entity = entity;
    }
}
