/*
 * Used on an unpowered END_PORTAL_FRAME, this item powers that frame and puffs smoke. It then
 * checks whether a full ring of powered frames surrounds a 3 by 3 area and, if so, fills that area
 * with END_PORTAL. Used in the air, on the server, it launches an EnderEyeEntity toward the
 * nearest structure found by name and uses one item unless the player is in creative mode. The
 * ray-trace test in the air path returns early when the player aims at a frame's top, leaving that
 * case to the block path.
 */
package unnamed;

import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.optifine.CloudRenderer;

public class ItemBucket extends Block2
{
    @Override
    public boolean onBlockActivatedAt(final ItemStack2 stack, final PlayerEntity spaceship, final World world, final BlockPos2 blockpos2, final EnumFacing2 front, final float n, final float n2, final float n3) {
        final BlockState blockState = world.getBlockState(blockpos2);
        // Fails if the player may not use the item at the clicked face's neighbour, if the block
        // is not a frame, or if the frame's powered property is already true.
        if (!spaceship.canUseItemAt(blockpos2.offset(front), front, stack) || blockState.getBlock() != Registry.END_PORTAL_FRAME || (Boolean)blockState.getValue(PoweredSlabBlock.powered)) {
             return false;
        }
        // The client stops here with success; only the server edits blocks.
        if (world.isRemote) {
            return true;
        }
        world.setBlockState(blockpos2, blockState.withProperty(PoweredSlabBlock.powered, true), 2);
        world.notifyBlockChange(blockpos2, Registry.END_PORTAL_FRAME);
        // In this path the item is used up even in creative mode, unlike the air path.
        --stack.stackSize;
        for (int i = 0; i < 16; ++i) {
            // Each puff lands at a random x and z between 5/16 and 11/16 across the block, at
            // 13/16 (0.8125) of its height.
            world.spawnParticle(EnumParticleTypes.SMOKE, blockpos2.getX() + (5.0f + ItemBucket.random.nextFloat() * 6.0f) / 16.0f, blockpos2.getY() + 0.8125f, blockpos2.getZ() + (5.0f + ItemBucket.random.nextFloat() * 6.0f) / 16.0f, 0.0, 0.0, 0.0, new int[0]);
        }
        final EnumFacing2 enumfacing2 = (EnumFacing2)blockState.getValue(PoweredSlabBlock.facing);
        // rotateY of the frame's facing gives the sideways axis along which this near row of the
        // ring lies, while the facing itself points across the ring.
        final EnumFacing2 rotateYCCW = enumfacing2.rotateY();
        int start = 0;
        int n4 = 0;
        int n6 = 0;
        int n5 = 1;
        // find the first and last frame beside this one along the sideways axis
        int i = -2;
        while (i <= 2) {
            final Block3 block2;
            final BlockState blockState2;
            if ((block2 = (blockState2 = world.getBlockState(blockpos2.offset(rotateYCCW, i))).getBlock()) == Registry.END_PORTAL_FRAME) {
                // Any unpowered frame within two blocks sideways aborts the whole check; index 0
                // is this frame, which was just powered.
                if (!(Boolean)blockState2.getValue(PoweredSlabBlock.powered)) {
                    n5 = 0;
                    break;
                }
                n4 = i;
                if (n6 == 0) {
                    start = i;
                    n6 = 1;
                }
            }
            ++i;
        }
        // Continues only when the first and last frames found are exactly two apart, e.g. frames
        // at -1, 0 and 1 give start -1 and n4 1; n5 stays 1 until a missing or unpowered frame
        // clears it.
        if (n5 != 0 && n4 == start + 2) {
            // The far row lies four blocks along the facing, across the ring from the near row.
            final BlockPos2 offset = blockpos2.offset(enumfacing2, 4);
            for (int j = start; j <= n4; ++j) {
                final BlockState blockState3;
                final Block3 block3;
                if (!((block3 = (blockState3 = world.getBlockState(offset.offset(rotateYCCW, j))).getBlock()) == Registry.END_PORTAL_FRAME && (Boolean)blockState3.getValue(PoweredSlabBlock.powered))) {
                    n5 = 0;
                    break;
                }
            }
            // n7 takes only the values start - 1 and start + 3 (equal to n4 + 1), which are the
            // two side columns, each checked at depths 1 to 3 along the facing; e.g. start -1
            // gives columns -2 and 2.
            int n7 = start - 1;
            final int n8 = n4 + 1;
            while (n7 <= n8) {
                final BlockPos2 offset2 = blockpos2.offset(rotateYCCW, n7);
                for (int k = 1; k <= 3; ++k) {
                    final BlockState blockState4;
                    final Block3 block4;
                    if (!((block4 = (blockState4 = world.getBlockState(offset2.offset(enumfacing2, k))).getBlock()) == Registry.END_PORTAL_FRAME && (Boolean)blockState4.getValue(PoweredSlabBlock.powered))) {
                        n5 = 0;
                        // This break leaves only the depth loop; the other column is still
                        // checked, but n5 stays 0.
                        break;
                    }
                }
                n7 += 4;
            }
            if (n5 != 0) {
                // Fills the 3 by 3 interior, sideways from start to n4 and at depths 1 to 3.
                for (int l = start; l <= n4; ++l) {
                    final BlockPos2 offset3 = blockpos2.offset(rotateYCCW, l);
                    for (int n9 = 1; n9 <= 3; ++n9) {
                        world.setBlockState(offset3.offset(enumfacing2, n9), Registry.END_PORTAL.getDefaultState(), 2);
                    }
                }
            }
            // Success is reported whether or not the portal formed.
            return true;
        }
        return true;
    }
    
    public ItemBucket() {
        this.setMaterial(CreativeTab.tabSearch);
    }
    
    @Override
    public ItemStack2 onBlockUpdate(final ItemStack2 stack, final World world, final PlayerEntity player) {
        final RayTraceResult rayTrace;
        // Aiming at the top face of a frame returns the stack unchanged here, so the insertion is
        // left to onBlockActivatedAt.
        if ((rayTrace = this.rayTrace(world, player, false)) != null && rayTrace.side == Side.TOP && world.getBlockState(rayTrace.getHitVec()).getBlock() == Registry.END_PORTAL_FRAME) {
            return stack;
        }
        final BlockPos2 nearestStructure;
        // Only the server searches; a null result skips the throw and uses no item.
        if (!world.isRemote && (nearestStructure = world.findNearestStructure(AttributeSnapshot.unscrambleOdd(CloudRenderer.H("")), new BlockPos2(player))) != null) {
            final EnderEyeEntity enderEyeEntity;
            (enderEyeEntity = new EnderEyeEntity(world, player.posX, player.posY, player.posZ)).target(nearestStructure);
            world.spawnEntity(enderEyeEntity);
            // The pitch is 0.4 divided by a value from 0.8 to 1.2, so it lies between about 0.33
            // and 0.5.
            world.playSound((Entity2)player, ItemModelMesher.e(ScoreCriteria.unscrambleString("")), 0.5f, 0.4f / (ItemBucket.random.nextFloat() * 0.4f + 0.8f));
            world.playAuxSFX(null, 1002, new BlockPos2(player), 0);
            if (!player.abilities.creativeMode) {
                --stack.stackSize;
            }
            player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);
        }
        return stack;
    }
}
