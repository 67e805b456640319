/*
 * Plans ground movement for a living entity. createPathFinder builds the node processor that the
 * door, swim and float accessors forward to, getEntityPosition picks the starting height, and
 * onPathUpdated can cut a path short before its first point under open sky. isClearPath decides
 * whether the entity can walk straight to a target: it steps cell by cell along the line and
 * checks each footprint with checkPathClear and isFootprintClear. Both checks keep the start's
 * block height throughout, so the straight-line test only covers level ground.
 */
package unnamed;

import java.util.Iterator;

public class GroundPathNavigator extends PathNavigator
{
    /**
     * When set, onPathUpdated shortens new paths so that they stop before reaching open sky.
     */
    private boolean needsGroundReturn;
    /**
     * Assigned only in createPathFinder. Every accessor below dereferences it, so createPathFinder
     * must have run before any of them is called.
     */
    protected GroundNavigator doorOpener;

    /**
     * Returns false at the first block in the box that lies ahead of start along (dx, dz) and is
     * not pathfindable. Blocks behind start are ignored, and an empty box passes.
     */
    private boolean isFootprintClear(int startX, int startY, int startZ, int width, int height, int depth, SpawnLocation start, double dx, double dz)
    {
        Iterator iterator = BlockPos2.getAllInBox(new BlockPos2(startX, startY, startZ), new BlockPos2(startX + width - 1, startY + height - 1, startZ + depth - 1)).iterator();
        BlockPos2 pos;

        do
        {
            if (!iterator.hasNext())
            {
                return true;
            }

            pos = (BlockPos2)iterator.next();
        }
        while ((pos.getX() + 0.5D - start.x) * dx + (pos.getZ() + 0.5D - start.z) * dz < 0.0D || world.getBlockState(pos).getBlock().isPathfindable(world, pos));

        return false;
    }

    public boolean canPassThroughDoors()
    {
        return this.doorOpener.getCanSwim();
    }

    private boolean checkPathClear(int x, int y, int z, int width, int height, int depth, SpawnLocation start, double dx, double dz)
    {
        // Centres the footprint on the given column. Width 3 at x 10 spans x 9 to 11; an even
        // width 2 spans 9 to 10.
        x -= width / 2;
        z -= depth / 2;

        if (!this.isFootprintClear(x, y, z, width, height, depth, start, dx, dz))
        {
            return false;
        }
        else
        {
            int blockX = x;

            while (blockX < x + width)
            {
                int blockZ = z;

                while (blockZ < z + depth)
                {
                    // blocks behind the starting point are not checked
                    if ((blockX + 0.5D - start.x) * dx + (blockZ + 0.5D - start.z) * dz < 0.0D)
                    {
                        ++blockZ;
                        continue;
                    }

                    Material2 material;
                    // Checks the floor one block below y. A missing floor would mean a drop, so
                    // air fails.
                    if ((material = this.world.getBlockState(new BlockPos2(blockX, y - 1, blockZ)).getBlock().getMaterial()) == Material2.air)
                    {
                        return false;
                    }

                    // A lava floor is accepted only while the entity is in water.
                    if (material == Material2.lava && !this.entity.isInWater())
                    {
                        return false;
                    }

                    if (material == Material2.fire)
                    {
                        return false;
                    }

                    ++blockZ;
                }

                ++blockX;
            }

            return true;
        }
    }

    public GroundPathNavigator(EntityLivingBase3 entity, World world)
    {
        super(entity, world);
    }

    public boolean canOpenDoors()
    {
        return this.doorOpener.getCanFloat();
    }

    public void setCanOpenDoors(boolean canOpenDoors)
    {
        this.doorOpener.setCanPassDoors(canOpenDoors);
    }

    @Override
    protected SpawnLocation getEntityPosition()
    {
        return new SpawnLocation(this.entity.posX, this.getStartY(), ((EntityLivingBase3)this.entity).posZ);
    }

    private int getStartY()
    {
        // Only a swimming entity whose canOpenDoors flag is set starts at the water surface
        // instead of at its feet.
        if (this.entity.isInWater() && this.canOpenDoors())
        {
            int y = (int)this.entity.getBoundingBox().minY;
            Block3 block = this.world.getBlockState(new BlockPos2(MathHelper2.floorDoubleToInt(this.entity.posX), y, MathHelper2.floorDoubleToInt(((EntityLivingBase3)this.entity).posZ))).getBlock();
            int steps = 0;

            // Scans upward from the feet for the first block that is neither water nor flowing
            // water. It tests 17 heights, from the bottom to bottom+16, and if all of them are
            // water it falls back to the bottom height.
            do
            {
                if (block != Blocks2.water && block != Blocks2.flowingWater)
                {
                    return y;
                }

                ++y;
                block = this.world.getBlockState(new BlockPos2(MathHelper2.floorDoubleToInt(this.entity.posX), y, MathHelper2.floorDoubleToInt(((EntityLivingBase3)this.entity).posZ))).getBlock();
                ++steps;
            }
            while (steps <= 16);

            return (int)this.entity.getBoundingBox().minY;
        }
        else
        {
            // Adding 0.5 before the int cast rounds non-negative heights to the nearest block:
            // minY 64.5 gives 65 and 64.4 gives 64.
            return (int)(this.entity.getBoundingBox().minY + 0.5D);
        }
    }

    @Override
    protected boolean canUpdatePath()
    {
        // Equivalent to: on the ground, or canOpenDoors() and canNavigate() both true, or a riding
        // zombie whose vehicle is a Chicken.
        return !((EntityLivingBase3)this.entity).onGround && (!this.canOpenDoors() || !this.canNavigate()) && (!this.entity.isRiding() || !(this.entity instanceof EntityZombie) || !(this.entity.vehicle instanceof Chicken)) ? false : true;
    }

    @Override
    protected void onPathUpdated()
    {
        super.onPathUpdated();

        if (this.needsGroundReturn)
        {
            // If the entity itself already stands under open sky, the path is left as it is.
            if (this.world.canSeeSky(new BlockPos2(MathHelper2.floorDoubleToInt(this.entity.posX), (int)(this.entity.getBoundingBox().minY + 0.5D), MathHelper2.floorDoubleToInt(((EntityLivingBase3)this.entity).posZ))))
            {
                return;
            }

            int pointIndex = 0;

            // pointIndex and checked advance together, so the points are visited in order from the
            // first.
            for (int checked = 0; checked < this.path.getPathLength(); ++checked)
            {
                PathPoint2 point = this.path.getPathPoint(pointIndex);

                if (this.world.canSeeSky(new BlockPos2(point.posX, point.posY, point.posZ)))
                {
                    // The length becomes one less than the exposed point's index. If point 3 is
                    // the first to see the sky, the length is set to 2.
                    this.path.setPathLength(pointIndex - 1);
                    return;
                }

                ++pointIndex;
            }
        }
    }

    public void setNeedsGroundReturn(boolean needsGroundReturn)
    {
        this.needsGroundReturn = needsGroundReturn;
    }

    public boolean canSwim()
    {
        return this.doorOpener.getCanOpenDoors();
    }

    public void setCanSwim(boolean canSwim)
    {
        this.doorOpener.setCanFloat(canSwim);
    }

    @Override
    protected PathFinder2 createPathFinder()
    {
        this.doorOpener = new GroundNavigator();
        this.doorOpener.setCanOpenDoors(true);
        return new PathFinder2(this.doorOpener);
    }

    public void setCanBreakDoors(boolean canBreakDoors)
    {
        this.doorOpener.setCanOpenDoors(canBreakDoors);
    }

    // walks the blocks along the line from start to end and checks each footprint
    @Override
    protected boolean isClearPath(SpawnLocation start, SpawnLocation end, int width, int height, int depth)
    {
        int blockX = MathHelper2.floorDoubleToInt(start.x);
        int blockZ = MathHelper2.floorDoubleToInt(start.z);
        double dirX = end.x - start.x;
        double dirZ = end.z - start.z;
        double lengthSq = dirX * dirX + dirZ * dirZ;

        // A target closer than 1e-4 blocks horizontally is reported as not clear.
        if (lengthSq < 1.0E-8D)
        {
            return false;
        }
        else
        {
            // Makes the direction a unit vector, so the stepping distances below are measured in
            // blocks along the line.
            double invLength = 1.0D / Math.sqrt(lengthSq);
            dirX *= invLength;
            dirZ *= invLength;
            // The first footprint, at the start cell, gets a one-block margin on each side. Later
            // cells use the entity's own size.
            width += 2;
            depth += 2;

            if (!this.checkPathClear(blockX, (int)start.y, blockZ, width, height, depth, start, dirX, dirZ))
            {
                return false;
            }
            else
            {
                width -= 2;
                depth -= 2;
                // stepX and stepZ are how far along the line one whole block in x or z takes. A
                // zero component gives infinity, so that axis is never stepped.
                double stepX = 1.0D / Math.abs(dirX);
                double stepZ = 1.0D / Math.abs(dirZ);
                // nextX and nextZ start as the distance along the line to the first x and z cell
                // boundary. For example, start.x 10.3 moving toward +x gives (10 - 10.3 + 1) /
                // dirX = 0.7 / dirX.
                double nextX = blockX - start.x;
                double nextZ = blockZ - start.z;

                if (dirX >= 0.0D)
                {
                    ++nextX;
                }

                if (dirZ >= 0.0D)
                {
                    ++nextZ;
                }

                nextX /= dirX;
                nextZ /= dirZ;
                int signX = dirX < 0.0D ? -1 : 1;
                int signZ = dirZ < 0.0D ? -1 : 1;
                int endX = MathHelper2.floorDoubleToInt(end.x);
                int endZ = MathHelper2.floorDoubleToInt(end.z);
                int remainingX = endX - blockX;
                int remainingZ = endZ - blockZ;

                do
                {
                    // The walk is done once it has reached or passed the end cell on both axes.
                    // Multiplying by the sign makes this test work in either direction.
                    if (remainingX * signX <= 0 && remainingZ * signZ <= 0)
                    {
                        return true;
                    }

                    // Crosses whichever cell boundary the line reaches first, then checks the
                    // footprint of the new cell.
                    if (nextX < nextZ)
                    {
                        nextX += stepX;
                        blockX += signX;
                        remainingX = endX - blockX;

                        if (!this.checkPathClear(blockX, (int)start.y, blockZ, width, height, depth, start, dirX, dirZ))
                        {
                            return false;
                        }
                    }
                    else
                    {
                        nextZ += stepZ;
                        blockZ += signZ;
                        remainingZ = endZ - blockZ;

                        if (!this.checkPathClear(blockX, (int)start.y, blockZ, width, height, depth, start, dirX, dirZ))
                        {
                            return false;
                        }
                    }
                }
                while (true);
            }
        }
    }

    public void setCanPassDoors(boolean canPassDoors)
    {
        this.doorOpener.setCanSwim(canPassDoors);
    }
}
