/*
 * StoneSlabBlock whose only override, isDouble, returns true.
 */
package unnamed;

public class DoubleSlabVariant extends StoneSlabBlock
{
    @Override
    public boolean isDouble() {
        return true;
    }
}
