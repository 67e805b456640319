/*
 * A village piece type limit that, besides the base limit check, only allows placement at a depth
 * above 4.
 */
package unnamed;

final class DepthGatedPieceA extends StructurePieceLimit
{

    @Override
    public boolean canAddPieceAt(int i)
    {
        // For example, depth 5 passes if the base check does, while depth 4 is always refused.
        if (super.canAddPieceAt(i) && i > 4)
            return true;
        else
            return false;
    }

    DepthGatedPieceA(Class class1, int i, int j)
    {
        super(class1, i, j);
    }
}
