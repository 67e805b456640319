/*
 * A minecart-detecting block whose POWERED_PROPERTY turns on while any AbstractMinecart lies
 * inside its inset hit box. It then emits 15 weak power on all sides and 15 strong power upward
 * only. Collisions start the check, and while carts remain, updateHook reschedules itself every 20
 * ticks so the block switches off once they leave. The world-only getWeakPower instead reports a
 * comparator-style value from the first cart found. ATTACHED_PROPERTY holds a rail direction from
 * the four non-ascending values allowed by TripwireStatePredicate.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.pelroza.client.dev.ui.texture.Texture;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.PlayerCapabilities;
import net.minecraft.util.CombatTracker;

public class BlockTripwireHook extends BlockAttachable
{

    /**
     * Values are limited by TripwireStatePredicate to non-ascending rail directions; metadata
     * keeps the direction id in the low three bits.
     */
    public static final EnumProperty ATTACHED_PROPERTY = EnumProperty.createFiltered(PlayerCapabilities.e(CombatTracker.e("")), EnumRailDirection.class, new TripwireStatePredicate());
    public static final BooleanProperty POWERED_PROPERTY = BooleanProperty.create(Texture.decodeText(DirectionalBounds.xorDecodeA("")));

    @Override
    public void onEntityCollided(World world, BlockPos2 pos, BlockState state, Entity2 entity)
    {
        if (!world.isRemote)
        {
            // Once powered, collisions are ignored; the scheduled tick in updateTick handles
            // turning off.
            if (((Boolean)state.getValue(POWERED_PROPERTY)).booleanValue())
            {
                return;
            }

            updateHook(world, pos, state);
        }
    }

    @Override
    public void updateState(World world, BlockPos2 pos, BlockState state)
    {
        super.updateState(world, pos, state);
        updateHook(world, pos, state);
    }

    protected List getEntities(World world, BlockPos2 pos, Class clazz, Predicate... object)
    {
        AxisAlignedBB2 bb = this.getHitBox(pos);
        // Exactly one predicate gives a filtered query; zero or several predicates fall back to an
        // unfiltered query on the class.
        return object.length != 1 ? world.getEntitiesWithinAABB(clazz, bb) : world.getEntitiesWithinAABB(clazz, bb, object[0]);
    }

    @Override
    public boolean isSignalSource()
    {
        return true;
    }

    @Override
    public Property2 getAttachProperty()
    {
        return ATTACHED_PROPERTY;
    }

    @Override
    public int getWeakPower(World world, BlockPos2 pos)
    {
        // Returns 0 while unpowered. When powered, a command block minecart's success count takes
        // priority. Failing that, the first cart accepted by aliveLivingPredicate is read through
        // Menu.calculatePower.
        if (((Boolean)world.getBlockState(pos).getValue(POWERED_PROPERTY)).booleanValue())
        {
            List list;

            if (!(list = this.getEntities(world, pos, CommandBlockMinecart.class, new Predicate[0])).isEmpty())
            {
                return ((CommandBlockMinecart)list.get(0)).getCommandBlockLogic().getSuccessCount();
            }

            List list1;

            if (!(list1 = this.getEntities(world, pos, AbstractMinecart.class, Predicates2.aliveLivingPredicate)).isEmpty())
            {
                return Menu.calculatePower((ItemContainer)list1.get(0));
            }
        }

        return 0;
    }

    @Override
    public void updateTick(World world, BlockPos2 pos, BlockState state, Random random)
    {
        if (!world.isRemote && ((Boolean)state.getValue(POWERED_PROPERTY)).booleanValue())
        {
            this.updateHook(world, pos, state);
        }
    }

    /**
     * Returns the block's strong power output level.
     */
    @Override
    public int getStrongPower(SpawnQuery world, BlockPos2 pos, BlockState state, EnumFacing2 side)
    {
        // Strong power goes only through the UP side, and only while powered.
        return !((Boolean)state.getValue(POWERED_PROPERTY)).booleanValue() ? 0 : (side == EnumFacing2.UP ? 15 : 0);
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        byte b0 = 0;
        int i = b0 | ((EnumRailDirection)state.getValue(ATTACHED_PROPERTY)).getMeta();

        if (((Boolean)state.getValue(POWERED_PROPERTY)).booleanValue())
        {
            i |= 8;
        }

        return i;
    }

    public BlockTripwireHook()
    {
        super(true);
        // Starts unpowered with the NORTH_SOUTH direction.
        this.setDefaultState(this.stateDefinition.getDefaultState().withProperty(POWERED_PROPERTY, Boolean.valueOf(false)).withProperty(ATTACHED_PROPERTY, EnumRailDirection.NORTH_SOUTH));
        this.setTickRandomly(true);
    }

    @Override
    public boolean isSignalSource2()
    {
        return true;
    }

    private AxisAlignedBB2 getHitBox(BlockPos2 pos)
    {
        float f = 0.2F;
        // Inset by 0.2 on the four sides and the top, from the bottom of the block to 0.8 high.
        return new AxisAlignedBB2(pos.getX() + f, pos.getY(), pos.getZ() + f, pos.getX() + 1 - f, pos.getY() + 1 - f, pos.getZ() + 1 - f);
    }

    /**
     * How many world ticks before ticking
     */
    @Override
    public int tickRate(World world)
    {
        // The reschedule interval while a cart remains on the block.
        return 20;
    }

    @Override
    public void randomDisplayTick(World world, BlockPos2 pos, BlockState state, Random random)
    {
    }

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, ATTACHED_PROPERTY, POWERED_PROPERTY);
    }

    /**
     * Compares the stored power flag with whether a cart is present now. A change in either
     * direction rewrites the state with flag 3, notifies neighbours at the block and the one below
     * it, and marks the block for update. While a cart remains, another check is scheduled after
     * tickRate, and neighbours are notified at the end of every call.
     */
    private void updateHook(World world, BlockPos2 pos, BlockState state)
    {
        boolean flag = ((Boolean)state.getValue(POWERED_PROPERTY)).booleanValue();
        boolean flag1 = false;

        if (!this.getEntities(world, pos, AbstractMinecart.class, new Predicate[0]).isEmpty())
        {
            flag1 = true;
        }

        if (flag1 && !flag)
        {
            world.setBlockState(pos, state.withProperty(POWERED_PROPERTY, Boolean.valueOf(true)), 3);
            world.notifyNeighborsOfStateChange(pos, this);
            world.notifyNeighborsOfStateChange(pos.down(), this);
            world.markBlockForUpdate(pos, pos);
        }

        if (!flag1 && flag)
        {
            world.setBlockState(pos, state.withProperty(POWERED_PROPERTY, Boolean.valueOf(false)), 3);
            world.notifyNeighborsOfStateChange(pos, this);
            world.notifyNeighborsOfStateChange(pos.down(), this);
            world.markBlockForUpdate(pos, pos);
        }

        if (flag1)
        {
            world.scheduleBlockUpdate(pos, this, this.tickRate(world));
        }

        world.notifyNeighbors(pos, this);
    }

    /**
     * Returns the block's weak power output level.
     */
    @Override
    public int getWeakPower(SpawnQuery world, BlockPos2 pos, BlockState state, EnumFacing2 side)
    {
        return ((Boolean)state.getValue(POWERED_PROPERTY)).booleanValue() ? 15 : 0;
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // The rail direction comes from the low three bits and powered from bit 8, matching
        // getMetaFromState.
        return this.getDefaultState().withProperty(ATTACHED_PROPERTY, EnumRailDirection.getById(meta & 7)).withProperty(POWERED_PROPERTY, Boolean.valueOf((meta & 8) > 0));
    }

}
