/*
 * Tool item that passes a speed of 1.0 and a fixed ten-block set to its parent, and reports itself
 * effective only against dirt and leaves.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class ItemAxe3 extends ItemSwordTool
{

    @Override
    public boolean isEffectiveAgainst(Block3 pStack)
    {
        return pStack == Registry.dirt ? true : (pStack == Registry.leaves ? true : false);
    }

    public ItemAxe3(ArmorMaterial material)
    {
        super(1.0F, material, harvestBlocks);
    }

    /**
     * Static, so it is filled during class initialization, before any constructor call hands it to
     * super.
     */
    private static final Set harvestBlocks = Sets.newHashSet(new Block3[] {
            Registry.log, Registry.chest, Registry.pumpkin, Registry.melon, Registry.planks,
            Registry.bookshelf, Registry.ladder, Registry.leaves, Registry.dirt, Registry.vine });

}
