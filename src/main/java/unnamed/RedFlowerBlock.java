package unnamed;

public class RedFlowerBlock extends BlockFlower
{
    @Override
    public CreativeTabs getCreativeTab()
    {
        return CreativeTabs.CUTOUT;
    }
}
