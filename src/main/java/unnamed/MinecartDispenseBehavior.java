/*
 * Dispenser behaviour that places a minecart on a rail in front of the dispenser. It checks the
 * block in front, then the block south of it, and otherwise falls back to plain item dispensing.
 */
package unnamed;

final class MinecartDispenseBehavior extends ProjectileSpawner
{
    /**
     * Play the dispense sound from the specified block.
     */
    @Override
    protected void playSound(BlockContext source)
    {
        source.getWorld().playEvent(1000, source.getPos(), 0);
    }

    /**
     * Used when no rail is found, so the stack is dispensed as an ordinary item.
     */
    private final ProjectileSpawner fallbackBehavior = new ProjectileSpawner();

    @Override
    public ItemStack2 applyEffect(BlockContext source, ItemStack2 stack)
    {
        EnumFacing2 enumfacing = BlockHopper.getFacingFromMeta(source.getMeta());
        World world = source.getWorld();
        // Places the cart 1.125 blocks out along the facing, just past the dispenser's face. Y
        // uses the floored position plus the facing's vertical step.
        double d0 = source.getX() + (double)enumfacing.getOffsetX() * 1.125D;
        double d1 = Math.floor(source.getY()) + (double)enumfacing.getOffsetY();
        double d2 = source.getZ() + (double)enumfacing.getOffsetZ() * 1.125D;
        BlockPos2 blockpos = source.getPos().offset(enumfacing);
        BlockState iblockstate = world.getBlockState(blockpos);
        EnumRailDirection railDirection = iblockstate.getBlock() instanceof BlockAttachable ? (EnumRailDirection)iblockstate.getValue(((BlockAttachable)iblockstate.getBlock()).getAttachProperty()) : EnumRailDirection.NORTH_SOUTH;
        double d3;

        // Rail in front: the cart is raised 0.6 on an ascending rail, otherwise 0.1.
        if (BlockAttachable.isValidSupport(iblockstate))
        {
            if (railDirection.isAscending())
            {
                d3 = 0.6D;
            }
            else
            {
                d3 = 0.1D;
            }
        }
        else
        {
            // With no rail in front, the front block must be air and the block south of it a rail;
            // otherwise the stack is dispensed normally.
            if (iblockstate.getBlock().getMaterial() != Material2.air || !BlockAttachable.isValidSupport(world.getBlockState(blockpos.south())))
            {
                return this.fallbackBehavior.dispense(source, stack);
            }

            BlockState iblockstate1 = world.getBlockState(blockpos.south());
            EnumRailDirection lowerRailDirection = iblockstate1.getBlock() instanceof BlockAttachable ? (EnumRailDirection)iblockstate1.getValue(((BlockAttachable)iblockstate1.getBlock()).getAttachProperty()) : EnumRailDirection.NORTH_SOUTH;

            // Lowered 0.4 onto an ascending lower rail unless facing down, otherwise 0.9.
            if (enumfacing != EnumFacing2.DOWN && lowerRailDirection.isAscending())
            {
                d3 = -0.4D;
            }
            else
            {
                d3 = -0.9D;
            }
        }

        // Assumes the stack's item is a MinecartItem and takes its cart type.
        AbstractMinecart entityminecart = AbstractMinecart.create(world, d0, d1 + d3, d2, ((MinecartItem)stack.getItem()).minecartType);

        if (stack.hasCustomName())
        {
            entityminecart.setCustomName(stack.getDisplayName());
        }

        world.spawnEntityInWorld(entityminecart);
        // Removes one item from the stack in place and returns the same stack.
        stack.splitStack(1);
        return stack;
    }
}
