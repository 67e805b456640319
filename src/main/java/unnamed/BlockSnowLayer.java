/*
 * Defines a snow layer block with 1 to 8 layers, stored as metadata layers minus 1; its bounds
 * rise 0.125 per layer. It melts when block light exceeds 11. When a neighbor changes and the
 * block below can no longer hold it, checkAndDropBlock removes it. On harvest it gives layers plus
 * one snowballs directly. Fewer than 5 layers can be replaced by other placements.
 */
package unnamed;

import java.util.Random;

import net.minecraft.entity.ai.EntityLookHelper;

public class BlockSnowLayer extends Block3
{
    public static final IntegerProperty layers = IntegerProperty.create(EntityLookHelper.e(StringDecoder.decodeText("")), 1, 8);

    @Override
	public void updateTick(World worldIn, BlockPos2 pos, BlockState state, Random rand)
    {
        if (worldIn.getLightFor(LightType.BLOCK, pos) > 11)
        {
            this.dropBlockAsItem(worldIn, pos, worldIn.getBlockState(pos), 0);
            worldIn.setBlockToAir(pos);
        }
    }

    @Override
	public int getMetaFromState(BlockState state)
    {
        // Layers 1..8 map to meta 0..7; getStateFromMeta masks with 7 and adds the 1 back.
        return ((Integer)state.getValue(layers)).intValue() - 1;
    }

    @Override
	public boolean isFullCube()
    {
        return false;
    }

    @Override
	public void neighborChanged(World worldIn, BlockPos2 pos, BlockState state, Block3 neighborBlock)
    {
        this.checkAndDropBlock(worldIn, pos, state);
    }

    @Override
	public Block2 getItemDroppedFromState(BlockState state, Random rand, int fortune)
    {
        return RegistryEntries.snowball;
    }

    @Override
	public void setDefaultBounds()
    {
        // Zero layers gives a box of zero height.
        this.setBoundsForLayers(0);
    }

    @Override
	public void setBlockBoundsBasedOnState(SpawnQuery worldIn, BlockPos2 pos)
    {
        // Uses the full layer count, so 3 layers gives a height of 0.375.
        this.setBoundsForLayers(((Integer)worldIn.getTile(pos).getValue(layers)).intValue());
    }

    @Override
	public BlockState getStateFromMeta(int meta)
    {
        return this.defaultBlockState().withProperty(layers, Integer.valueOf((meta & 7) + 1));
    }

    @Override
	protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, new Property2[] {layers});
    }

    @Override
	public boolean isReplaceable(SpawnQuery worldIn, BlockPos2 pos)
    {
        // Four or fewer layers count as replaceable.
        return ((Integer)worldIn.getTile(pos).getValue(layers)).intValue() < 5;
    }

    private boolean checkAndDropBlock(World world, final BlockPos2 blockPos, final BlockState blockState) {
		// Drops items and clears the block when nothing supports it; returns true only if the
		// block stays.
		if (!this.canSnowStay(world, blockPos)) {
			this.dropBlockAsItem(world, blockPos, blockState, 0);
			world.setBlockToAir(blockPos);
			return false;
		} else {
			return true;
		}
	}

    @Override
	public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
	public boolean canSnowStay(World world, final BlockPos2 blockPos) {
		final BlockState blockState = world.getBlockState(blockPos.down());
		final Block3 block = blockState.getBlock();
		// Ice and packed ice never hold snow. Leaves always do, and so does a snow layer with
		// exactly 7 layers; any other block must be a full cube of solid material.
		if (block != Blocks2.ice && block != Blocks2.packed_ice) {
			if (block.getMaterial() == Material2.leaves) {
				return true;
			}
			if (block == this && (int)blockState.getValue((Property2)BlockSnowLayer.layers) == 7) {
				return true;
			}
			return block.isFullCube() && block.blockMaterialField.isSolid();
		} else {
			return false;
		}
	}

    @Override
	public void harvestBlock(World world, PlayerEntity player, BlockPos2 pos, BlockState state, BlockEntity te)
    {
        // The snowball count is layers plus one, so 8 layers gives 9. The block is cleared and the
        // mining stat added here.
        spawnAsEntity(world, pos, new ItemStack2(RegistryEntries.snowball, ((Integer)state.getValue(layers)).intValue() + 1, 0));
        world.setBlockToAir(pos);
        player.addStat(ObjectRegistry.blockStats[Block3.getIdFromBlock(this)]);
    }

    @Override
    public boolean isSingleLayer(World worldIn, BlockPos2 pos)
    {
        return ((Integer)worldIn.getBlockState(pos).getValue(layers)).intValue() == 1;
    }

    @Override
	public AxisAlignedBB2 getCollisionBoundingBox(World worldIn, BlockPos2 pos, BlockState state)
    {
        // Collision sits one layer below the bounds: 1 layer collides at height 0, and 8 layers at
        // 0.875.
        int i = ((Integer)state.getValue(layers)).intValue() - 1;
        return new AxisAlignedBB2(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ, pos.getX() + this.maxX, pos.getY() + (float)i * 0.125F, pos.getZ() + this.maxZ);
    }

    protected void setBoundsForLayers(int layerCount)
    {
        float f = 0.125F;
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, (float)layerCount * f, 1.0F);
    }

    @Override
	public int quantityDropped(Random random)
    {
        return 0;
    }

    @Override
	public boolean canPlaceBlockOnSide(SpawnQuery worldIn, BlockPos2 pos, EnumFacing2 side)
    {
        // The top face is always accepted; other sides defer to the superclass.
        return side == EnumFacing2.UP ? true : super.canPlaceBlockOnSide(worldIn, pos, side);
    }

    protected BlockSnowLayer()
    {
        super(Material2.snow);
        this.setDefaultState(this.body.getDefaultState().withProperty(layers, Integer.valueOf(1)));
        // This 0.125 box is replaced by the setDefaultBounds call at the end.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
        this.setTranslucent(true);
        this.setCreativeTab(CreativeTab.tabDecorations);
        this.setDefaultBounds();
    }
}
