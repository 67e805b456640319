/*
 * Picks a wander target for a creature by sampling random block offsets around it and keeping the
 * one with the highest path weight. The three public methods differ only in the direction passed
 * to searchRandomPos: none, toward a point, or away from it. The last two also store that
 * direction in a static field shared by every caller. A creature with a home has its samples
 * nudged toward it and, when already near home, rejects samples outside it.
 */
package unnamed;

import java.util.Random;

public class RandomPosFinder
{
    /** direction vector stored by the last findRandomPosTowards or findRandomPosAway call */
    private static SpawnLocation cachedVec = new SpawnLocation(0.0D, 0.0D, 0.0D);
    
    private static SpawnLocation searchRandomPos(EntityCreature parent, int range, int yRange, SpawnLocation direction)
    {
        Random random = parent.getRandom();
        int i = 0;
        int j = 0;
        int k = 0;
        // Any weight above this floor replaces it; the strict comparison keeps the first of equal
        // best weights.
        float f = -99999.0F;
        boolean found = false;
        boolean flag = false;

        
        if (parent.hasPickUpFlag())
        {
            double d0 = parent.getHomePosition().distanceSqTo((double)MathHelper2.floorDoubleToInt(parent.posX), (double)MathHelper2.floorDoubleToInt(parent.posY), (double)MathHelper2.floorDoubleToInt(parent.posZ)) + 4.0D;
            double d1 = parent.getHomeRadius() + range;
            // flag holds when the squared distance to home plus 4 is under (home radius + range)
            // squared; only then are samples outside home rejected.
            flag = d0 < d1 * d1;
        }
        
        // Ten tries, and null comes back only if all ten are rejected. range and yRange must be
        // non-negative, because nextInt needs a positive bound; range 10 yields offsets from -10
        // to 10.
        for (int l = 0; l < 10; ++l)
        {
            int i1 = random.nextInt(2 * range + 1) - range;
            int j1 = random.nextInt(2 * yRange + 1) - yRange;
            int k1 = random.nextInt(2 * range + 1) - range;

            // Keeps offsets whose horizontal dot product with the direction is non-negative, a
            // half plane that includes the perpendicular line; y plays no part.
            if (direction == null || (double)i1 * direction.x + (double)k1 * direction.z >= 0.0D)
            {
                // range > 1 keeps range / 2 at least 1 for nextInt; with range 2 or 3 the nudge is
                // always 0. Each axis is nudged toward the home block.
                if (parent.hasPickUpFlag() && range > 1)
                {
                    BlockPos2 blockpos = parent.getHomePosition();

                    if (parent.posX > (double)blockpos.getX())
                    {
                        i1 -= random.nextInt(range / 2);
                    }
                    else
                    {
                        i1 += random.nextInt(range / 2);
                    }

                    if (parent.posZ > (double)blockpos.getZ())
                    {
                        k1 -= random.nextInt(range / 2);
                    }
                    else
                    {
                        k1 += random.nextInt(range / 2);
                    }
                }

                int l1 = i1 + MathHelper2.floorDoubleToInt(parent.posX);
                int i2 = j1 + MathHelper2.floorDoubleToInt(parent.posY);
                int j2 = k1 + MathHelper2.floorDoubleToInt(parent.posZ);
                BlockPos2 blockpos1 = new BlockPos2(l1, i2, j2);

                if (!flag || parent.isWithinHome(blockpos1))
                {
                    float f1 = parent.getBlockPathWeight(blockpos1);

                    if (f1 > f)
                    {
                        f = f1;
                        i = l1;
                        j = i2;
                        k = j2;
                        found = true;
                    }
                }
            }
        }

        if (found)
        {
            return new SpawnLocation((double)i, (double)j, (double)k);
        }
        else
        {
            return null;
        }
    }

    /**
     * finds a random target within xzRange blocks horizontally and yRange blocks vertically.
     */
    public static SpawnLocation findRandomPos(EntityCreature entity, int xzRange, int yRange)
    {
        return searchRandomPos(entity, xzRange, yRange, (SpawnLocation)null);
    }

    /**
     * finds a random target within xzRange horizontally and yRange vertically in the direction of the target
     */
    public static SpawnLocation findRandomPosTowards(EntityCreature entity, int xzRange, int yRange, SpawnLocation target)
    {
        cachedVec = target.subtract(entity.posX, entity.posY, entity.posZ);
        return searchRandomPos(entity, xzRange, yRange, cachedVec);
    }

    /**
     * finds a random target within xzRange horizontally and yRange vertically in the direction away from the target
     */
    public static SpawnLocation findRandomPosAway(EntityCreature entity, int xzRange, int yRange, SpawnLocation target)
    {
        // Entity minus target, so the direction points away from the target.
        cachedVec = (new SpawnLocation(entity.posX, entity.posY, entity.posZ)).subtractVector(target);
        return searchRandomPos(entity, xzRange, yRange, cachedVec);
    }
}
