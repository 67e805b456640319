/*
 * A village piece type limit that, besides the base limit check, only allows placement at a depth
 * above 5.
 */
package unnamed;

final class DepthGatedPieceB extends StructurePieceLimit
{

    @Override
    public boolean canAddPieceAt(int i)
    {
        // Depth 6 is the lowest depth that can pass; depth 5 or less is always refused.
        if (super.canAddPieceAt(i) && i > 5)
            return true;
        else
            return false;
    }

    DepthGatedPieceB(Class class1, int i, int j)
    {
        super(class1, i, j);
    }
}
