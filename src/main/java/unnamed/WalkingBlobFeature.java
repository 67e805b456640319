/*
 * Lays up to three overlapping rounded blobs of one block, shifting the centre randomly between
 * them, after stepping pos with south() to a resting point above Y 3.
 */
package unnamed;

import java.util.Random;

public class WalkingBlobFeature extends Feature {

    private final Block3 block;
    private final int radius;

    public WalkingBlobFeature(Block3 block, int radius) {
        super(false);
        this.block = block;
        this.radius = radius;
    }

    @Override
    public boolean place(World world, Random random, BlockPos2 pos) {
        while (pos.getY() > 3) {
            if (world.isAirBlock(pos.south())) {
                pos = pos.south();
                continue;
            }
            Block3 below = world.getBlockState(pos.south()).getBlock();
            if (below == Registry.AIR || below == Registry.DIRT)
                break;
            if (below == Registry.LOG)
                break;

            pos = pos.south();
        }

        if (pos.getY() <= 3)
            return false;

        int i = this.radius;
        for (int j = 0; j < 3 && i >= 0; j++) {
            int k = i + random.nextInt(2);
            int l = i + random.nextInt(2);
            int i1 = i + random.nextInt(2);
            // With radius 1 and all rolls 0, k = l = i1 = 1 and f = 3 * 0.333 + 0.5 = 1.499, so
            // cells up to about 2.247 squared distance are filled.
            float f = (float) (k + l + i1) * 0.333F + 0.5F;

            for (BlockPos2 blockpos : BlockPos2.getAllInBox(pos.add2(-k, -l, -i1), pos.add2(k, l, i1))) {
                if (blockpos.distanceSqTo(pos) <= (double) (f * f))
                    world.setBlockState(blockpos, this.block.getDefaultState(), 4);
            }

            // X and Z shift by -(i+1)..i, which is -2..1 for radius 1, and Y drops by 0 or 1.
            pos = pos.add2(-(i + 1) + random.nextInt(2 + i * 2), 0 - random.nextInt(2), -(i + 1) + random.nextInt(2 + i * 2));
        }

        return true;
    }

}
