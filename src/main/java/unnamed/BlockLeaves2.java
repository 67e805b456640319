/*
 * Defines a translucent pane block of glass material that adds a dye color to the four connection
 * flags it inherits from BlockPane. Only the color goes into metadata: getMetaFromState and
 * getDamageValue both return the color's metadata, and getStateFromMeta restores just the color,
 * leaving every connection flag at false. Placing or removing the block on the server schedules a
 * SensorBlock scan at its position.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.model.TexturedQuad;
import net.minecraft.entity.EntityBodyHelper;

public class BlockLeaves2 extends BlockPane
{
    public static final EnumProperty color = EnumProperty.createAll(EntityBodyHelper.H(TexturedQuad.e("")), DyeColor.class);

    public BlockLeaves2()
    {
        super(Material2.glass, false);
        this.setDefaultState(this.body.getDefaultState().withProperty(north, Boolean.valueOf(false)).withProperty(east, Boolean.valueOf(false)).withProperty(south, Boolean.valueOf(false)).withProperty(west, Boolean.valueOf(false)).withProperty(color, DyeColor.WHITE));
        this.setCreativeTab(CreativeTab.tabDecorations);
    }

    @Override
	protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, new Property2[] {north, east, west, south, color});
    }

    @Override
	public void getSubBlocks(Block2 itemIn, CreativeTab tab, List list)
    {
        // Adds one stack per dye color and uses the loop index as the damage value.
        // getStateFromMeta reads that value back through DyeColor.byId, so each color's index must
        // equal its metadata number.
        for (int i = 0; i < DyeColor.values().length; ++i)
        {
            list.add(new ItemStack2(itemIn, 1, i));
        }
    }

    @Override
	public int getMetaFromState(BlockState state)
    {
        return ((DyeColor)state.getValue(color)).getMetadata();
    }

    @Override
	public int getDamageValue(BlockState state)
    {
        return ((DyeColor)state.getValue(color)).getMetadata();
    }

    @Override
	public BlockState getStateFromMeta(int meta)
    {
        return this.defaultBlockState().withProperty(color, DyeColor.byId(meta));
    }

    @Override
	public BlockRenderLayer getRenderLayer()
    {
        return BlockRenderLayer.TRANSLUCENT;
    }

    @Override
	public void breakBlock(World worldIn, BlockPos2 pos, BlockState state)
    {
    	if(!worldIn.isRemote)
    		SensorBlock.scheduleScan(worldIn, pos);
    }

    @Override
	public void onBlockAdded(World worldIn, BlockPos2 pos, BlockState state)
    {
        if (!worldIn.isRemote)
        {
        	SensorBlock.scheduleScan(worldIn, pos);
        }
    }
}
