/*
 * BlockSlab whose only override, isDouble, returns false.
 */
package unnamed;

public class HalfSlab extends BlockSlab
{
    @Override
    public boolean isDouble() {
        return false;
    }
}
