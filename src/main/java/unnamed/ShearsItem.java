/*
 * Single-stack item in the redstone tab whose behavior depends on the block it meets. Air, water,
 * lava, grass, TNT and any block whose getBiome returns beach take the special path on
 * interaction, and air or beach blocks also get the highest getSlipperiness value.
 */
package unnamed;

public class ShearsItem extends Block2
{

    @Override
    public boolean onBlockInteract(ItemStack2 stack, World worldIn, Block3 blockIn, BlockPos2 pos, EntityLivingBase2 playerIn)
    {
        // For the listed blocks the stack gets onPlayerUse(1, playerIn) and true is returned;
        // every other block goes to the parent.
        if (blockIn.getBiome() != Material2.beach && blockIn != Registry.airBlock && blockIn != Registry.waterBlock
                && blockIn != Registry.lavaBlock && blockIn != Registry.grassBlock && blockIn != Registry.tntBlock)
        {
            return super.onBlockInteract(stack, worldIn, blockIn, pos, playerIn);
        }
        else
        {
            stack.onPlayerUse(1, playerIn);
            return true;
        }
    }

    @Override
    public boolean isReplaceableBy(Block3 blockIn)
    {
        return blockIn == Registry.airBlock || blockIn == Registry.plantBlock || blockIn == Registry.grassBlock;
    }

    @Override
    public float getSlipperiness(ItemStack2 stack, Block3 blockIn)
    {
        // Example: air or a beach block gives 15, TNT gives 5, and anything else uses the parent's
        // value.
        if (blockIn != Registry.airBlock && blockIn.getBiome() != Material2.beach)
        {
            return blockIn == Registry.tntBlock ? 5.0F : super.getSlipperiness(stack, blockIn);
        }
        else
        {
            return 15.0F;
        }
    }

    public ShearsItem()
    {
        this.setMaxStackSize(1);
        this.setLightOpacity(238);
        this.setMaterial(CreativeTab.tabRedstone);
    }

}
