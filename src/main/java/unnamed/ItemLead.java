/*
 * Lets a player tie every living entity within seven blocks that is leashed to them onto a leash
 * knot at a fence they right-click with this item. onBlockActivatedAt only reacts to fence blocks
 * and only leashes on the non-remote side, while leashNearbyEntities finds an existing knot or
 * spawns one.
 */
package unnamed;

public class ItemLead extends Block2 {
    public ItemLead() {
        this.setMaterial(CreativeTab.tabRedstone);
    }

    /**
     * Returns whether at least one entity moved to the knot. The knot is spawned only on the first
     * match, so clicking with nothing leashed spawns none.
     */
    public static boolean leashNearbyEntities(PlayerEntity player, World worldIn, BlockPos2 pos) {
        LeashKnot leashKnot = LeashKnot.findByPosition(worldIn, pos);
        boolean leashed = false;
        double range = 7.0D;
        int x = pos.getX();
        final int y = pos.getY();
        final int z = pos.getZ();

        // The box reaches range on each side of the block's corner, e.g. pos (10, 64, 10) gives x
        // and z from 3 to 17 and y from 57 to 71.
        for (final Object found : worldIn.getEntitiesWithinAABB(EntityLivingBase3.class, new AxisAlignedBB2((double) x - range, (double) y - range, (double) z - range, (double) x + range, (double) y + range, (double) z + range))) {
            final EntityLivingBase3 entity = (EntityLivingBase3) found;
            if (entity.isLeashed() && entity.getLeashHolder() == player) {
                if (leashKnot == null) {
                    leashKnot = LeashKnot.createAndSpawn(worldIn, pos);
                }

                entity.leashTo(leashKnot, true);
                leashed = true;
            }
        }

        return leashed;
    }

    /**
     * Called when a Block2 is right-clicked with this Item
     */
    @Override
    public boolean onBlockActivatedAt(ItemStack2 stack, PlayerEntity playerIn, World worldIn, BlockPos2 pos, EnumFacing2 side, float hitX, float hitY, float hitZ) {
        final Block3 block = worldIn.getBlockState(pos).getBlock();

        if (block instanceof BlockFence) {
            // The remote side reports the click as handled without touching entities.
            if (worldIn.isRemote) {
                return true;
            } else {
                leashNearbyEntities(playerIn, worldIn, pos);
                return true;
            }
        } else {
            return false;
        }
    }
}
