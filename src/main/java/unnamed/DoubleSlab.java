/*
 * BlockSlab whose only override, isDouble, returns true.
 */
package unnamed;

public class DoubleSlab extends BlockSlab
{
    @Override
    public boolean isDouble() {
        return true;
    }
}
