/*
 * Implements a two-block plant whose VARIANT is stored only in the lower half. The upper half's
 * meta is just 8, and updateShape and getVariantAt copy the variant from pos.south() whenever the
 * upper position is read. Placement writes the upper half at pos.up(), each half counts as
 * supported only while its partner exists, and breaking one half removes the other. Grass and fern
 * act differently throughout: they are replaceable, drop nothing or seeds when broken normally,
 * and yield two tallgrass items when sheared.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.client.util.JsonException;
import net.minecraft.optifine.CacheLocalByte;

public class BlockDoublePlant extends BlockPressurePlateBase implements WorldGenerator2
{
    public static final EnumProperty VARIANT = EnumProperty.createAll(PathNavigator.xorDecodeA(JsonException.e("")), DoublePlantVariant.class);
    public static final EnumProperty HALF = EnumProperty.createAll(MoveHelper2.decodeLabel(CacheLocalByte.e("")), DoublePlantHalf.class);

    @Override
    public void getSubBlocks(Block2 itemIn, CreativeTab tab, List list)
    {

        // One creative stack per variant, with the variant meta as its damage value.
        for (DoublePlantVariant variant : DoublePlantVariant.values())
        {
            list.add(new ItemStack2(itemIn, 1, variant.getMeta()));
        }
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // Meta 8 or above yields an upper half whose VARIANT stays at the default SUNFLOWER until
        // updateShape fills it in; lower metas use bits 0-2 as the variant, e.g. meta 3 gives
        // DoublePlantVariant.fromMeta(3).
        return (meta & 8) > 0 ? this.getDefaultState().withProperty(HALF, DoublePlantHalf.UPPER) : this.getDefaultState().withProperty(HALF, DoublePlantHalf.LOWER).withProperty(VARIANT, DoublePlantVariant.fromMeta(meta & 7));
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(BlockState state)
    {
        // An upper half always encodes as 8, whatever VARIANT the passed state carries.
        return state.getValue(HALF) == DoublePlantHalf.UPPER ? 8 : ((DoublePlantVariant)state.getValue(VARIANT)).getMeta();
    }

    @Override
    public void decorate(World worldIn, Random rand, BlockPos2 pos, BlockState blockStateIn)
    {
        // Spawns one item of the variant at pos, which getVariantAt resolves even from the upper
        // half.
        spawnAsEntity(worldIn, pos, new ItemStack2(this, 1, this.getVariantAt(worldIn, pos).getMeta()));
    }

    /**
     * Get the Item that this Block should drop when harvested.
     */
    @Override
    public Block2 getItemDropped(BlockState state, Random rand, int fortune)
    {
        // The upper half never drops. Grass drops nothing, fern drops wheat seeds with a 1-in-8
        // chance, and every other variant drops its own block item.
        if (state.getValue(HALF) == DoublePlantHalf.UPPER)
        {
            return null;
        }
        else
        {
            DoublePlantVariant variant = (DoublePlantVariant)state.getValue(VARIANT);

            if (variant == DoublePlantVariant.DOUBLE_GRASS)
            {
                return null;
            }
            else if (variant == DoublePlantVariant.LARGE_FERN)
            {
                return rand.nextInt(8) == 0 ? RegistryEntries.WHEAT_SEEDS : null;
            }
            else
            {
                return Block2.getBlock(this);
            }
        }
    }

    /**
     * Gets the metadata of the item this Block drops.
     */
    @Override
    public int getDamageValue(BlockState state)
    {
        // Damage is 0 for the upper half and for fern, whose drop is seeds; otherwise it is the
        // variant meta, so the dropped item matches the variant.
        return state.getValue(HALF) != DoublePlantHalf.UPPER && state.getValue(VARIANT) != DoublePlantVariant.LARGE_FERN ? ((DoublePlantVariant)state.getValue(VARIANT)).getMeta() : 0;
    }

    @Override
    protected void updateState(World worldIn, BlockPos2 pos, BlockState state)
    {
        // When unsupported, both halves are cleared with flag 3. flag marks that pos is the upper
        // half; blockpos is then the upper position and blockpos1 the lower one, and each is
        // cleared only if it still holds this block.
        if (!this.isSupported(worldIn, pos, state))
        {
            boolean flag = state.getValue(HALF) == DoublePlantHalf.UPPER;
            BlockPos2 blockpos = flag ? pos : pos.up();
            BlockPos2 blockpos1 = flag ? pos.south() : pos;
            Block3 block = flag ? this : worldIn.getTile(blockpos).getBlock();
            Block3 block1 = flag ? worldIn.getTile(blockpos1).getBlock() : this;

            if (block == this)
            {
                worldIn.setBlockState(blockpos, Registry.AIR.getDefaultState(), 3);
            }

            if (block1 == this)
            {
                worldIn.setBlockState(blockpos1, Registry.AIR.getDefaultState(), 3);

                // The item drops only when pos itself was the lower half, where state carries the
                // variant; an update on the upper half clears both halves without a drop.
                if (!flag)
                {
                    this.dropBlockAsItem(worldIn, blockpos1, state, 0);
                }
            }
        }
    }

    @Override
    public BlockRenderLayer getBlockLayer()
    {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public int getDamageValueAt(World worldIn, BlockPos2 pos)
    {
        return this.getVariantAt(worldIn, pos).getMeta();
    }

    @Override
    public void setBlockBoundsBasedOnState(SpawnQuery worldIn, BlockPos2 pos)
    {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    public DoublePlantVariant getVariantAt(SpawnQuery worldIn, BlockPos2 pos)
    {
        BlockState iblockstate = worldIn.getTile(pos);

        if (iblockstate.getBlock() == this)
        {
            // The upper half has no stored variant, so updateShape borrows it from pos.south(); a
            // position holding another block reports DOUBLE_GRASS.
            iblockstate = this.updateShape(iblockstate, worldIn, pos);
            return (DoublePlantVariant)iblockstate.getValue(VARIANT);
        }
        else
        {
            return DoublePlantVariant.DOUBLE_GRASS;
        }
    }

    private boolean dropItemFromVariant(World worldIn, BlockPos2 pos, BlockState state, PlayerEntity player)
    {
        DoublePlantVariant variant = (DoublePlantVariant)state.getValue(VARIANT);

        // Only grass and fern can be sheared. The player's block statistic is incremented and two
        // TALLGRASS items with the matching FERN or GRASS meta spawn at pos. Other variants return
        // false so callers fall back to normal breaking.
        if (variant == DoublePlantVariant.DOUBLE_GRASS || variant == DoublePlantVariant.LARGE_FERN)
        {
            player.addStat(ObjectRegistry.blockStats[getIdFromBlock(this)]);
            int i = variant == DoublePlantVariant.LARGE_FERN ? ModRegistry.FERN.getMeta() : ModRegistry.GRASS.getMeta();
            spawnAsEntity(worldIn, pos, new ItemStack2(Registry.TALLGRASS, 2, i));
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public int getPackedLightmap(SpawnQuery worldIn, BlockPos2 pos, int lightValue)
    {
        DoublePlantVariant variant = this.getVariantAt(worldIn, pos);
        // Returns 16777215 (0xFFFFFF) for every variant except grass and fern, which take
        // BiomeColorHelper.getWaterColor at pos.
        return variant != DoublePlantVariant.LARGE_FERN && variant != DoublePlantVariant.DOUBLE_GRASS ? 16777215 : BiomeColorHelper.getWaterColor(worldIn, pos);
    }

    /**
     * Places the upper half above the placed block.
     */
    @Override
    public void onPlaced(World worldIn, BlockPos2 pos, BlockState state, EntityLivingBase2 placer, ItemStack2 stack)
    {
        worldIn.setBlockState(pos.up(), this.getDefaultState().withProperty(HALF, DoublePlantHalf.UPPER), 2);
    }

    public void placeDoubleBlock(World worldIn, BlockPos2 pos, DoublePlantVariant variant, int flags)
    {
        // Writes the lower half with the variant first, then the upper half with only HALF set;
        // both use the caller's flags.
        worldIn.setBlockState(pos, this.getDefaultState().withProperty(HALF, DoublePlantHalf.LOWER).withProperty(VARIANT, variant), flags);
        worldIn.setBlockState(pos.up(), this.getDefaultState().withProperty(HALF, DoublePlantHalf.UPPER), flags);
    }

    public BlockDoublePlant()
    {
        super(Material2.swamp);
        this.setDefaultState(this.body.getDefaultState().withProperty(VARIANT, DoublePlantVariant.SUNFLOWER).withProperty(HALF, DoublePlantHalf.LOWER));
        // Hardness 0 lets it break instantly.
        this.setHardness(0.0F);
        this.setSoundType(soundTypeGrass);
        this.setUnlocalizedName(MoveHelper2.decodeLabel(JsonException.e("")));
    }

    @Override
    public void onBlockHarvested(World worldIn, BlockPos2 pos, BlockState state, PlayerEntity player)
    {
        // Breaking the upper half settles the lower half. Creative clears it without drops, and
        // flowers are destroyed with drops. On the server, grass and fern are sheared if shears
        // are held, with items spawning at the upper pos, and are otherwise destroyed with their
        // normal drops. On the client the lower half is simply cleared.
        if (state.getValue(HALF) == DoublePlantHalf.UPPER)
        {
            if (worldIn.getTile(pos.south()).getBlock() == this)
            {
                if (player.abilities.isCreativeMode)
                {
                    worldIn.setBlockToAir(pos.south());
                }
                else
                {
                    BlockState iblockstate = worldIn.getTile(pos.south());
                    DoublePlantVariant variant = (DoublePlantVariant)iblockstate.getValue(VARIANT);

                    if (variant != DoublePlantVariant.DOUBLE_GRASS && variant != DoublePlantVariant.LARGE_FERN)
                    {
                        worldIn.destroyBlock(pos.south(), true);
                    }
                    else if (!worldIn.isRemote)
                    {
                        if (player.getCurrentItem() != null && player.getCurrentItem().getItem() == RegistryEntries.SHEARS)
                        {
                            this.dropItemFromVariant(worldIn, pos, iblockstate, player);
                            worldIn.setBlockToAir(pos.south());
                        }
                        else
                        {
                            worldIn.destroyBlock(pos.south(), true);
                        }
                    }
                    else
                    {
                        worldIn.setBlockToAir(pos.south());
                    }
                }
            }
        }
        else if (player.abilities.isCreativeMode && worldIn.getTile(pos.up()).getBlock()  == this)
        {
            worldIn.setBlockState(pos.up(), Registry.AIR.getDefaultState(), 2);
        }

        super.onBlockHarvested(worldIn, pos, state, player);
    }

    @Override
    public boolean generateAt(World worldIn, BlockPos2 pos, BlockState state, boolean updateGen)
    {
        DoublePlantVariant variant = this.getVariantAt(worldIn, pos);
        // Resolved through getVariantAt, so either half works; true for every variant except grass
        // and fern.
        return variant != DoublePlantVariant.LARGE_FERN && variant != DoublePlantVariant.DOUBLE_GRASS;
    }

    @Override
    public boolean generate(World worldIn, Random rand, BlockPos2 position, BlockState blockStateIn)
    {
        // Reports success without placing anything.
        return true;
    }

    @Override
    public void harvestBlock(World worldIn, PlayerEntity player, BlockPos2 pos, BlockState state, BlockEntity te)
    {
        // Shearing grass or fern from the lower half drops it directly
        if (!worldIn.isRemote && player.getCurrentItem() != null && player.getCurrentItem().getItem() == RegistryEntries.SHEARS && state.getValue(HALF) == DoublePlantHalf.LOWER && this.dropItemFromVariant(worldIn, pos, state, player))
        {
            return;
        }

        // Every other case, including sheared flowers for which dropItemFromVariant returns false,
        // goes through the normal harvest.
        super.harvestBlock(worldIn, player, pos, state, te);
    }

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, HALF, VARIANT);
    }

    @Override
    public boolean canPlaceBlockAt(World worldIn, BlockPos2 pos)
    {
        // Besides the superclass rule, pos.up() must be air to hold the upper half.
        return !super.canPlaceBlockAt(worldIn, pos) ? false : worldIn.isAirBlock(pos.up());
    }

    @Override
    public boolean isReplaceableAt(World worldIn, BlockPos2 pos)
    {
        BlockState iblockstate = worldIn.getTile(pos);

        if (iblockstate.getBlock() == this)
        {
            // Grass and fern can be replaced, but other variants cannot; a position not holding
            // this block counts as replaceable.
            DoublePlantVariant variant = (DoublePlantVariant)this.updateShape(iblockstate, worldIn, pos).getValue(VARIANT);
            return variant == DoublePlantVariant.DOUBLE_GRASS || variant == DoublePlantVariant.LARGE_FERN;
        }
        else
        {
            return true;
        }
    }

    @Override
    public BlockState updateShape(BlockState state, SpawnQuery worldIn, BlockPos2 pos)
    {
        if (state.getValue(HALF) == DoublePlantHalf.UPPER)
        {
            BlockState iblockstate = worldIn.getTile(pos.south());

            if (iblockstate.getBlock() == this)
            {
                state = state.withProperty(VARIANT, iblockstate.getValue(VARIANT));
            }
        }

        return state;
    }

    @Override
    public boolean isSupported(World worldIn, BlockPos2 pos, BlockState state)
    {
        // The upper half only needs its lower partner at pos.south(); the lower half needs the
        // upper half at pos.up() and the superclass check, which receives the upper half's state.
        if (state.getValue(HALF) == DoublePlantHalf.UPPER)
        {
            return worldIn.getTile(pos.south()).getBlock() == this;
        }
        else
        {
            BlockState iblockstate = worldIn.getTile(pos.up());
            return iblockstate.getBlock() == this && super.isSupported(worldIn, pos, iblockstate);
        }
    }
}
