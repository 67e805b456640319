/*
 * Three-level enchantment whose slot type comes from the caller.
 */
package unnamed;

public class LureEnchantment extends Enchantment2
{
    protected LureEnchantment(int id, ResourceLocation2 location, int weight, EquipmentSlot slot)
    {
        super(id, location, weight, slot);
        this.setName(StringCodec.xorDecode(Vec3f.decodeHigh("")));
    }

    @Override
    public int getMaxCost(int level)
    {
        // Base minimum plus 50, so level 3 tops out at 31 + 50 = 81.
        return super.getMinCost(level) + 50;
    }

    @Override
    public int getMaxLevel()
    {
        return 3;
    }

    @Override
    public int getMinCost(int level)
    {
        // Level 1 needs 15 and each level adds 9, so level 3 needs 33.
        return 15 + (level - 1) * 9;
    }
}
