/*
 * A ZoomLayer whose chooseMajority ignores agreement and picks one of the four corners uniformly,
 * with duplicate values weighting the draw.
 */
package unnamed;

public class VoteLayer extends ZoomLayer
{
    public VoteLayer(long baseSeed, Layer parent)
    {
        super(baseSeed, parent);
    }

    @Override
    protected int chooseMajority(int topLeft, int topRight, int bottomLeft, int bottomRight)
    {
        return this.chooseRandom(new int[] {topLeft, topRight, bottomLeft, bottomRight});
    }
}
