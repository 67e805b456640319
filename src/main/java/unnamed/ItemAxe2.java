/*
 * Block2 subtype that answers true to isMap and isFlammable, while both of its packet methods
 * return null, so callers get no packet from it.
 */
package unnamed;

public class ItemAxe2 extends Block2
{
    public boolean isMap() { return true; }
    public Packet2 createMapDataPacket(ItemStack2 item, World world, PlayerEntity player) { return null; }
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
