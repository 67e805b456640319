/*
 * Mutable SpawnRecord holding two public ints, posX and posY.
 */
package unnamed;

public class IntPair implements SpawnRecord
{
    public int posX;
    public int posY;

    public IntPair(int x, int y)
    {
        this.posX = x;
        this.posY = y;
    }
}
