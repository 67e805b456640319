/*
 * Places a small tree. Its height is 5 to 7 blocks, or 5 to 13 when the extra-height flag is set.
 * It checks that every block in a widening box around the trunk passes isValidGround and that the
 * block at pos.south() is grass, dirt or farmland. If so, it turns that block to dirt and adds a
 * four-layer leaf canopy and a log trunk, writing only into air or leaves. It returns false
 * without changing anything when the height range, clearance or soil check fails.
 */
package unnamed;

import java.util.Random;

public class WorldGenTrees extends WorldGenAbstractTree
{
    private boolean notify;
    public WorldGenTrees(boolean notifyBlocks, boolean notify)
    {
        super(notifyBlocks);
        this.notify = notify;
    }
    @Override
    public boolean place(World world, Random rand, BlockPos2 pos)
   {
       int i = rand.nextInt(3) + 5;
       if (this.notify)
      {
       i += rand.nextInt(7);
      }
      boolean flag = true;
       // The tree plus one block above it must fit between Y 1 and 256.
       if (pos.getY() >= 1 && pos.getY() + i + 1 <= 256)
      {
         for (int j = pos.getY(); j <= pos.getY() + 1 + i; ++j)
         {
            int k = 1;
            // The clearance box has radius 0 at the base, 1 for the trunk, and 2 for the top two
            // levels.
            if (j == pos.getY())
            {
               k = 0;
            }
            if (j >= pos.getY() + 1 + i - 2)
            {
               k = 2;
            }
            // Once any block fails, flag stops both inner loops. The outer Y loop still runs to
            // the end but skips them.
            for (int l = pos.getX() - k; l <= pos.getX() + k && flag != false; ++l)
            {
               for (int i1 = pos.getZ() - k; i1 <= pos.getZ() + k && flag != false; ++i1)
               {
                   if (j >= 0 && j < 256)
                   {
                       if (!this.isValidGround(world.getBlockState(new BlockPos2(l, j, i1)).getBlock()))
                     {
                         flag = false;
                     }
                  }
                  else
                  {
                     flag = false;
                  }
               }
            }
         }
         if (!flag)
         {
           return false;
         }
         else
         {
             Block3 block = world.getBlockState(pos.south()).getBlock();
             if ((block == Blocks2.grass || block == Blocks2.dirt || block == Blocks2.farmland) && pos.getY() < 256 - i - 1)
            {
               this.ensureDirt(world, pos.south());
               // The canopy covers the four levels from pos.getY() + i - 3 to pos.getY() + i. i4
               // runs from -3 to 0.
               int i3 = pos.getY() - 3 + i;
               for (int l3 = i3; l3 <= pos.getY() + i; ++l3)
               {
                  int i4 = l3 - (pos.getY() + i);
                  // Integer division truncates toward zero, so i4 values -3, -2, -1 and 0 give
                  // radii 2, 2, 1 and 1.
                  int l1 = 1 - i4 / 2;
                  for (int i2 = pos.getX() - l1; i2 <= pos.getX() + l1; ++i2)
                  {
                     int j2 = i2 - pos.getX();
                     for (int k2 = pos.getZ() - l1; k2 <= pos.getZ() + l1; ++k2)
                     {
                        int l2 = k2 - pos.getZ();
                        // Non-corner cells are always filled. Corner cells get a leaf only on a
                        // 1-in-2 roll, and never on the top level.
                        if (Math.abs(j2) != l1 || Math.abs(l2) != l1 || rand.nextInt(2) != 0 && i4 != 0)
                        {
                           BlockPos2 blockpos = new BlockPos2(i2, l3, k2);
                           Block3 block2 = world.getBlockState(blockpos).getBlock();
                           if (block2.getMaterial() == Material2.AIR || block2.getMaterial() == Material2.LEAVES)
                           {
                              this.setBlock(world, blockpos, Blocks2.leaves, LeafVariant.OAK.getMetadata());
                           }
                        }
                     }
                  }
               }
               // The trunk fills i blocks from pos upward, ending one below the top leaf level.
               for (int j3 = 0; j3 < i; ++j3)
               {
                   Block3 block1 = world.getBlockState(pos.up(j3)).getBlock();
                   if (block1.getMaterial() == Material2.AIR || block1.getMaterial() == Material2.LEAVES)
                  {
                     this.setBlock(world, pos.up(j3), Blocks2.log, LeafVariant.OAK.getMetadata());
                  }
               }
               return true;
            }
            else
            {
               return false;
            }
         }
      }
      else
      {
         return false;
      }
   }
}
