package unnamed;

public class RedFlowerBlock extends BaseBlock
{
    @Override
    public CreativeTabs getCreativeTab()
    {
        return CreativeTabs.CUTOUT;
    }
}
