/*
 * Integer pair read as an inclusive minimum and maximum for random draws.
 */
package unnamed;

import java.util.Random;

class IntRange extends Pair
{
    public int nextInRange(Random random)
    {
        // Returns min when min >= max; otherwise returns min + nextInt(max - min + 1), so the pair
        // (2, 5) yields 2 to 5 inclusive.
        return (Integer)this.getFirst() >= (Integer)this.getSecond() ? (Integer)this.getFirst() : (Integer)this.getFirst() + random.nextInt((Integer)this.getSecond() - (Integer)this.getFirst() + 1);
    }

    public IntRange(int min, int max)
    {
        super(min, max);
    }
}
