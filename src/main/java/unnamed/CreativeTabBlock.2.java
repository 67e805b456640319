package unnamed;

public class CreativeTabBlock extends BaseBlock
{
    @Override
    public CreativeTabs getCreativeTab()
    {
        return CreativeTabs.CUTOUT;
    }
}
