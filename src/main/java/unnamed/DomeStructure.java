/*
 * Builds an obsidian cylinder on a flat base of the configured block, caps it with bedrock and
 * spawns an EndCrystal at the top. The whole footprint is checked before anything is written, so a
 * refusal leaves the world unchanged.
 */
package unnamed;

import java.util.Random;

public class DomeStructure extends Feature
{
    private Block3 block;

    public DomeStructure(Block3 block)
    {
        this.block = block;
    }

    @Override
    public boolean place(World world, Random rand, BlockPos2 pos)
    {
        if (world.isAirBlock(pos) && world.getBlockState(pos.down()).getBlock() == this.block)
        {
            // i is the height, 6 to 37, and j is the radius, 1 to 4.
            int i = rand.nextInt(32) + 6;
            int j = rand.nextInt(4) + 1;

            for (int k = pos.getX() - j; k <= pos.getX() + j; ++k)
            {
                for (int l = pos.getZ() - j; l <= pos.getZ() + j; ++l)
                {
                    int i1 = k - pos.getX();
                    int j1 = l - pos.getZ();

                    // The footprint test dx*dx+dz*dz <= j*j+1 admits, for j = 2, an offset such as
                    // (2,1) but not (2,2).
                    if (i1 * i1 + j1 * j1 <= j * j + 1 && world.getBlockState(new BlockPos2(k, pos.getY() - 1, l)).getBlock() != this.block)
                    {
                        return false;
                    }
                }
            }

            // Layers stop below 256 even when i would reach higher.
            for (int i2 = pos.getY(); i2 < pos.getY() + i && i2 < 256; ++i2)
            {
                for (int k2 = pos.getX() - j; k2 <= pos.getX() + j; ++k2)
                {
                    for (int i3 = pos.getZ() - j; i3 <= pos.getZ() + j; ++i3)
                    {
                        int j2 = k2 - pos.getX();
                        int k = i3 - pos.getZ();

                        if (j2 * j2 + k * k <= j * j + 1)
                        {
                            world.setBlockState(new BlockPos2(k2, i2, i3), Registry.obsidian.getDefaultState(), 2);
                        }
                    }
                }
            }

            Entity2 entity = new EndCrystal(world);
            // The crystal sits on the cell centre at y+i, just above the top obsidian layer, with
            // a random yaw; the bedrock goes in that same cell.
            entity.setLocationAndAngles(pos.getX() + 0.5F, pos.getY() + i, pos.getZ() + 0.5F, rand.nextFloat() * 360.0F, 0.0F);
            world.spawnEntity(entity);
            world.setBlockState(pos.up(i), Registry.bedrock.getDefaultState(), 2);
            return true;
        }
        else
        {
            return false;
        }
    }
}
