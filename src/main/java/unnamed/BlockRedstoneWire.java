/*
 * A light-sensing block whose 0-15 power property is recomputed from the sky light and the
 * celestial angle, then emitted unchanged as weak power on every side. The inverted flag flips the
 * reading to 15 minus the value. A player whose isAllowFlying is true can activate the block to
 * swap it between the litRedstoneLamp and unlitRedstoneLamp registry blocks. The swap keeps the
 * current power and recalculates it at once. Each instance gets a TimedTile block entity, and only
 * the non-inverted variant lists itself among the sub-blocks.
 */
package unnamed;

import com.pelroza.client.dev.ui.values.Value;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.boss.BossStatus;
import net.minecraft.optifine.FileDownloadThread;
import net.minecraft.stats.StatFileWriter;

public class BlockRedstoneWire extends BlockContainerBase {

    /**
     * Power range 0..15; metadata stores this value directly.
     */
    public static final IntegerProperty POWER_PROPERTY = IntegerProperty.create(Value.decodeText(StatFileWriter.e("")), 0, 15);
    private final boolean inverted;

    /**
     * Does nothing in dimensions whose provider has a ceiling, so the stored power stays as it
     * was.
     */
    public void updatePowerStrength(World world, BlockPos2 pos)
    {
        if (!world.provider.hasCeiling())
        {
            BlockState state = world.getBlockState(pos);
            // The starting value is sky light at the block minus the world's skylight subtraction,
            // for example 15 - 0 = 15.
            int i = world.getLightFor(LightType.SKY, pos) - world.getSkylightSubtracted();
            float f = world.getCelestialAngleRadians(1.0F);
            // The angle is pulled 20% toward 0 when below pi, or toward 2*pi otherwise. For
            // example 1.0 becomes 1.0 + (0 - 1.0) * 0.2 = 0.8, and 4.0 becomes about 4.0 + (6.283
            // - 4.0) * 0.2 = 4.457.
            float f1 = f < 3.1415927F ? 0.0F : 6.2831855F;
            f = f + (f1 - f) * 0.2F;
            // The light value is scaled by MathHelper2.sinTable of the adjusted angle and rounded;
            // a factor of 0.5 turns 15 into Math.round(7.5) = 8. The clamp then keeps negative or
            // oversized results within 0..15.
            i = Math.round(i * MathHelper2.sinTable(f));
            i = MathHelper2.clampInt(i, 0, 15);

            if (this.inverted)
            {
                i = 15 - i;
            }

            // The state is written only when the power actually changes, avoiding a block update
            // with flag 3 on every call.
            if (((Integer)state.getValue(POWER_PROPERTY)).intValue() != i)
            {
                world.setBlockState(pos, state.withProperty(POWER_PROPERTY, Integer.valueOf(i)), 3);
            }
        }
    }

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, POWER_PROPERTY);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 side, float hitX, float hitY, float hitZ)
    {
        // Players with isAllowFlying false fall through to the parent's activation handling.
        if (!player.isAllowFlying())
        {
            return super.onBlockActivated(world, pos, state, player, side, hitX, hitY, hitZ);
        }
        else if (world.isRemote)
        {
            return true;
        }
        else
        {
            if (this.inverted)
            {
                // The inverted variant is replaced by litRedstoneLamp and the other by
                // unlitRedstoneLamp. Each replacement carries over the current power, is written
                // with flag 4, and then recomputes power as the new block.
                world.setBlockState(pos, Registry.litRedstoneLamp.getDefaultState().withProperty(POWER_PROPERTY, state.getValue(POWER_PROPERTY)), 4);
                Registry.litRedstoneLamp.updatePowerStrength(world, pos);
            }
            else
            {
                world.setBlockState(pos, Registry.unlitRedstoneLamp.getDefaultState().withProperty(POWER_PROPERTY, state.getValue(POWER_PROPERTY)), 4);
                Registry.unlitRedstoneLamp.updatePowerStrength(world, pos);
            }

            return true;
        }
    }

    @Override
    public boolean canProvidePower()
    {
        return false;
    }

    @Override
    public void getSubBlocks(Block2 item, CreativeTab tab, List list)
    {
        // Keeps the inverted variant out of the item listing, so only one entry appears per tab.
        if (!this.inverted)
        {
            super.getSubBlocks(item, tab, list);
        }
    }

    /**
     * Returns the block's weak power output level.
     */
    @Override
    public int getWeakPower(SpawnQuery world, BlockPos2 pos, BlockState state, EnumFacing2 side)
    {
        return ((Integer)state.getValue(POWER_PROPERTY)).intValue();
    }


    public BlockRedstoneWire(boolean inverted)
    {
        super(Material2.desertHills);
        this.inverted = inverted;
        this.setDefaultState(this.stateDefinition.getDefaultState().withProperty(POWER_PROPERTY, Integer.valueOf(0)));
        // Full width, 0.375 high; setBlockBoundsBasedOnState reapplies the same box.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.375F, 1.0F);
        this.setCreativeTab(CreativeTab.tabTransport);
        this.setHardness(0.2F);
        this.setStepSound(soundTypeAlt);
        this.setUnlocalizedName(FileDownloadThread.e(BossStatus.e("")));
    }

    @Override
    public boolean isSignalSource2()
    {
        return true;
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        return ((Integer)state.getValue(POWER_PROPERTY)).intValue();
    }

    @Override
    public Block2 getItem(World world, BlockPos2 pos)
    {
        // Both variants pick and drop the litRedstoneLamp item, so the inverted state is not kept
        // as an item.
        return Block2.getItemFromBlock(Registry.litRedstoneLamp);
    }

    @Override
    public Block2 getItemDropped(BlockState state, Random random, int fortune)
    {
        return Block2.getItemFromBlock(Registry.litRedstoneLamp);
    }

    @Override
    public void setBlockBoundsBasedOnState(SpawnQuery world, BlockPos2 pos)
    {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.375F, 1.0F);
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // Uses meta as the power value as-is, mirroring getMetaFromState.
        return getDefaultState().withProperty(POWER_PROPERTY, Integer.valueOf(meta));
    }

    @Override
    public boolean isFullCube()
    {
        return false;
    }


    @Override
    public BlockEntity createTileEntity(World world, int meta)
    {
        return new TimedTile();
    }

    @Override
    public int getRenderType()
    {
        return 3;
    }
}
