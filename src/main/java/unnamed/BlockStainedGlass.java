/*
 * Defines a translucent breakable block of the given material with a dye color; the color is its
 * metadata, item damage and map color. It drops nothing when broken. When placed or removed on the
 * server, it schedules a SensorBlock scan at its position. getStateFromMeta maps metadata back to
 * a color through DyeColor.byId.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BlockStainedGlass extends BlockBreakable
{
    public static final EnumProperty color = EnumProperty.createAll(BinaryHeap.unscrambleB(ScheduledTick.unscrambleName("")), DyeColor.class);

    @Override
	public BlockRenderLayer getRenderLayer()
    {
        return BlockRenderLayer.TRANSLUCENT;
    }

    @Override
	public int getDamageValue(BlockState state)
    {
        return ((DyeColor)state.getValue(color)).getMetadata();
    }

    @Override
	public void getSubBlocks(Block2 itemIn, CreativeTab tab, List list)
    {
        DyeColor[] colors = DyeColor.values();
        int length = colors.length;

        for (int index = 0; index < length; ++index)
        {
            DyeColor enumdyecolor = colors[index];
            // Damage comes from each color's getMetadata rather than its loop position, so the
            // list agrees with getDamageValue whatever the enum order.
            list.add(new ItemStack2(itemIn, 1, enumdyecolor.getMetadata()));
        }
    }

    @Override
	public MapColor getMapColor(BlockState state)
    {
        return ((DyeColor)state.getValue(color)).getMapColor();
    }

    @Override
	protected boolean isFoliage()
    {
        return true;
    }

    public BlockStainedGlass(Material2 material)
    {
        super(material, false);
        this.setDefaultState(this.body.getDefaultState().withProperty(color, DyeColor.WHITE));
        this.setCreativeTab(CreativeTab.tabBlock);
    }

    @Override
	public BlockState getStateFromMeta(int meta)
    {
        return this.defaultBlockState().withProperty(color, DyeColor.byId(meta));
    }

    @Override
	public int getMetaFromState(BlockState state)
    {
        return ((DyeColor)state.getValue(color)).getMetadata();
    }

    @Override
	protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, new Property2[] {color});
    }

    @Override
	public int quantityDropped(Random random)
    {
        return 0;
    }

    @Override
	public boolean isOpaqueCube()
    {
        return false;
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
