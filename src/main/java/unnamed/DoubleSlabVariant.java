package unnamed;

public class DoubleSlabVariant extends SlabVariantBlock
{
    @Override
    public boolean isDouble() {
        return true;
    }
}
