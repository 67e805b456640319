/*
 * AbstractVariantBlock whose only override, isDouble, returns true.
 */
package unnamed;

public class DoubleVariantBlock extends AbstractVariantBlock
{
    @Override
    public boolean isDouble() {
        return true;
    }
}
