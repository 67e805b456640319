package unnamed;

public class ItemAxe2 extends Block2
{
    protected ItemAxe2()
    {}

    public boolean isFlammable()
    {
        return true;
    }

    public Packet2 getTargetBlock(ItemStack2 stack, World world, PlayerEntity player)
    {
        return null;
    }
}
