/*
 * Finds, builds and caches portal destinations in one server world and moves entities onto them.
 * placeInPortal is the entry point: outside dimension 1 it calls teleportToPortal, and when that
 * finds nothing it calls createPortal and then teleportToPortal again. teleportToPortal stores
 * each scanned hit in a map under a key from the entity's floored x and z. It also appends that
 * key to a list, and removeStalePortals walks the list to drop entries not refreshed within 600
 * ticks. A Random seeded from the world seed picks the first orientation createPortal tries. Two
 * static string helpers share no state with the rest.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class PortalTeleporter
{
    private final ServerWorld worldServerInstance;
    private final Random externalRandom;
    /**
     * Maps a long key to a PortalPosition. The keys are mirrored in destinationCoordinateKeys
     * because removeStalePortals iterates that list, not the map.
     */
    private final LongHashMap2 destinationCoordinateCache = new LongHashMap2();

    /**
     * Remember the portals we find and create, so that we can re-use the same portals.
     */
    private final List destinationCoordinateKeys = Lists.newArrayList();

    public PortalTeleporter(ServerWorld world)
    {
        this.worldServerInstance = world;
        // Seeding from the world seed makes the sequence of starting orientations repeat for the
        // same world.
        this.externalRandom = new Random(world.getSeed());
    }

    /**
     * Builds a portal near the entity, at the closest spot found that has room for it.
     */
    public boolean createPortal(Entity2 entity)
    {
        // Candidate columns span 33 by 33 blocks, from 16 below to 16 above the entity's floored x
        // and z.
        int searchRadius = 16;
        double closestDistance = -1.0D;
        int entityX = MathHelper2.floorDoubleToInt(entity.posX);
        int entityY = MathHelper2.floorDoubleToInt(entity.posY);
        int entityZ = MathHelper2.floorDoubleToInt(entity.posZ);
        int bestX = entityX;
        int bestY = entityY;
        int bestZ = entityZ;
        int bestOrientation = 0;
        // Distance does not depend on orientation, and only a strictly smaller distance replaces
        // the best. So at any spot, the first orientation that fits after this random start is the
        // one kept.
        int startOrientation = this.externalRandom.nextInt(4);
        int x;
        int z;
        int height;
        int orientation;
        int stepX;
        int stepZ;
        int depth;
        int width;
        int rise;
        int checkX;
        double deltaX;
        double deltaZ;
        double deltaY;

        for (x = entityX - searchRadius; x <= entityX + searchRadius; ++x)
        {
            deltaX = (double)x + 0.5D - entity.posX;

            for (z = entityZ - searchRadius; z <= entityZ + searchRadius; ++z)
            {
                deltaZ = (double)z + 0.5D - entity.posZ;
                // Each column is scanned from the top of the world down. continue heightLoop
                // abandons this height and its remaining orientations and resumes one block lower.
                heightLoop:

                for (height = this.worldServerInstance.getHeight() - 1; height >= 0; --height)
                {
                    if (this.worldServerInstance.isAirBlock(new BlockPos2(x, height, z)))
                    {
                        // Slides to the lowest air block of this air run, so the candidate rests
                        // on a non-air block or at height 0.
                        while (height > 0 && this.worldServerInstance.isAirBlock(new BlockPos2(x, height - 1, z)))
                        {
                            --height;
                        }

                        for (orientation = startOrientation; orientation < startOrientation + 4; ++orientation)
                        {
                            // orientation % 2 picks the axis and orientation % 4 >= 2 flips its
                            // sign. Orientation 0 gives step (0, 1), 1 gives (1, 0), 2 gives (0,
                            // -1) and 3 gives (-1, 0); values up to start + 3 wrap through the
                            // modulo.
                            stepX = orientation % 2;
                            stepZ = 1 - stepX;

                            if (orientation % 4 >= 2)
                            {
                                stepX = -stepX;
                                stepZ = -stepZ;
                            }

                            // The box tested is 3 deep, 4 wide and 5 high. Width runs from one
                            // block behind the anchor to two ahead along the step, and depth goes
                            // sideways. Rise -1 must be solid and rises 0 to 3 must be air.
                            for (depth = 0; depth < 3; ++depth)
                            {
                                for (width = 0; width < 4; ++width)
                                {
                                    for (rise = -1; rise < 4; ++rise)
                                    {
                                        checkX = x + (width - 1) * stepX + depth * stepZ;
                                        int checkY = height + rise;
                                        int checkZ = z + (width - 1) * stepZ - depth * stepX;

                                        if (rise < 0 && !this.worldServerInstance.getBlockState(new BlockPos2(checkX, checkY, checkZ)).getBlock().getMaterial().isSolid() || rise >= 0 && !this.worldServerInstance.isAirBlock(new BlockPos2(checkX, checkY, checkZ)))
                                        {
                                            continue heightLoop;
                                        }
                                    }
                                }
                            }

                            deltaY = (double)height + 0.5D - entity.posY;
                            // Squared distance from the entity to the candidate block's centre;
                            // the square root is not needed to compare.
                            double distance = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;

                            if (closestDistance < 0.0D || distance < closestDistance)
                            {
                                closestDistance = distance;
                                bestX = x;
                                bestY = height;
                                bestZ = z;
                                bestOrientation = orientation % 4;
                            }
                        }
                    }
                }
            }
        }

        // Runs only when no 3-deep site was found. It searches a thinner slot, 4 wide and 5 high,
        // with two orientations and no sign flip.
        if (closestDistance < 0.0D)
        {
            for (x = entityX - searchRadius; x <= entityX + searchRadius; ++x)
            {
                deltaX = (double)x + 0.5D - entity.posX;

                for (z = entityZ - searchRadius; z <= entityZ + searchRadius; ++z)
                {
                    deltaZ = (double)z + 0.5D - entity.posZ;
                    fallbackHeightLoop:

                    for (height = this.worldServerInstance.getHeight() - 1; height >= 0; --height)
                    {
                        if (this.worldServerInstance.isAirBlock(new BlockPos2(x, height, z)))
                        {
                            while (height > 0 && this.worldServerInstance.isAirBlock(new BlockPos2(x, height - 1, z)))
                            {
                                --height;
                            }

                            for (orientation = startOrientation; orientation < startOrientation + 2; ++orientation)
                            {
                                stepX = orientation % 2;
                                stepZ = 1 - stepX;

                                for (width = 0; width < 4; ++width)
                                {
                                    for (rise = -1; rise < 4; ++rise)
                                    {
                                        checkX = x + (width - 1) * stepX;
                                        int checkY = height + rise;
                                        int checkZ = z + (width - 1) * stepZ;

                                        if (rise < 0 && !this.worldServerInstance.getBlockState(new BlockPos2(checkX, checkY, checkZ)).getBlock().getMaterial().isSolid() || rise >= 0 && !this.worldServerInstance.isAirBlock(new BlockPos2(checkX, checkY, checkZ)))
                                        {
                                            continue fallbackHeightLoop;
                                        }
                                    }
                                }

                                deltaY = (double)height + 0.5D - entity.posY;
                                double distance = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;

                                if (closestDistance < 0.0D || distance < closestDistance)
                                {
                                    closestDistance = distance;
                                    bestX = x;
                                    bestY = height;
                                    bestZ = z;
                                    // Stored modulo 2, so the sign flip below never applies to a
                                    // fallback site.
                                    bestOrientation = orientation % 2;
                                }
                            }
                        }
                    }
                }
            }
        }

        int portalX = bestX;
        int portalY = bestY;
        int portalZ = bestZ;
        // Axis steps are rebuilt from the stored orientation with the same rule as the search
        // loops.
        int axisX = bestOrientation % 2;
        int axisZ = 1 - axisX;

        if (bestOrientation % 4 >= 2)
        {
            axisX = -axisX;
            axisZ = -axisZ;
        }

        // When both searches failed, the entity's floored position is used with y clamped to 70 ..
        // height - 10, so y 40 becomes 70. A pocket 3 across and 2 along is cut there: obsidian
        // one block below and air in the three layers above.
        if (closestDistance < 0.0D)
        {
            bestY = MathHelper2.clampInt(bestY, 70, this.worldServerInstance.getHeight() - 10);
            portalY = bestY;

            for (int across = -1; across <= 1; ++across)
            {
                for (int along = 1; along < 3; ++along)
                {
                    for (int up = -1; up < 3; ++up)
                    {
                        int blockX = portalX + (along - 1) * axisX + across * axisZ;
                        int blockY = portalY + up;
                        int blockZ = portalZ + (along - 1) * axisZ - across * axisX;
                        boolean isFloor = up < 0;
                        this.worldServerInstance.setBlockState(new BlockPos2(blockX, blockY, blockZ), isFloor ? Blocks2.OBSIDIAN.getDefaultState() : Blocks2.AIR.getDefaultState());
                    }
                }
            }
        }

        // The portal blocks' axis is X when axisX is non-zero, otherwise Z.
        BlockState portalState = Blocks2.PORTAL.getDefaultState().withProperty(BlockPortal.AXIS, axisX != 0 ? EnumAxis.X : EnumAxis.Z);

        for (int pass = 0; pass < 4; ++pass)
        {
            for (int along = 0; along < 4; ++along)
            {
                for (int up = -1; up < 4; ++up)
                {
                    int blockX = portalX + (along - 1) * axisX;
                    int blockY = portalY + up;
                    int blockZ = portalZ + (along - 1) * axisZ;
                    // Columns 0 and 3 and rows -1 and 3 form the obsidian ring, and the inner 2 by
                    // 3 area gets portal blocks. Column 0 sits one block behind the anchor, since
                    // along - 1 = -1.
                    boolean isFrame = along == 0 || along == 3 || up == -1 || up == 3;
                    // Flag 2 is passed here. Neighbours are notified in the next loop, only after
                    // every block of this pass is set.
                    this.worldServerInstance.setBlockState(new BlockPos2(blockX, blockY, blockZ), isFrame ? Blocks2.OBSIDIAN.getDefaultState() : portalState, 2);
                }
            }

            for (int along = 0; along < 4; ++along)
            {
                for (int up = -1; up < 4; ++up)
                {
                    int blockX = portalX + (along - 1) * axisX;
                    int blockY = portalY + up;
                    int blockZ = portalZ + (along - 1) * axisZ;
                    this.worldServerInstance.notifyNeighbors(new BlockPos2(blockX, blockY, blockZ), this.worldServerInstance.getBlockState(new BlockPos2(blockX, blockY, blockZ)).getBlock());
                }
            }
        }

        // Reports success even when no site was found, because the forced site is carved and built
        // in that case.
        return true;
    }

    /**
     * Walks from the last character to the first, XOR-ing with firstKey and secondKey in turn (the
     * last character with firstKey, the one before with secondKey, and so on). Which key a given
     * character gets therefore depends on the string's length parity; the result has the same
     * length.
     */
    public static String unscrambleFirst(String text) {
        int seed = 2 ^ 5;
        int seedPart = 3 ^ 5;
        seed = seed << 4 ^ seedPart << 1;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ 4 << 1;
        int firstKey = 1;
        firstKey = firstKey << 3 ^ firstKey;

        for (int index = length - 1; index >= 0; ) {
            chars[index] = (char)(text.charAt(index--) ^ firstKey);
            if (index < 0) {
                break;
            }

            chars[index] = (char)(text.charAt(index--) ^ secondKey);
        }

        return new String(chars);
    }

    public static String unscrambleSecond(String text) {
        int seed = 1;
        int seedPart = 3;
        seed = seed << 3 ^ seedPart ^ 5;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ 3;

        for (int index = length - 1; index >= 0; ) {
            // Shifts bind tighter than ^, so each such character is XOR-ed with (5 << 4) ^ (4 <<
            // 1). The character before it uses secondKey.
            chars[index] = (char)(text.charAt(index--) ^ 5 << 4 ^ 4 << 1);
            if (index < 0) {
                break;
            }

            chars[index] = (char)(text.charAt(index--) ^ secondKey);
        }

        return new String(chars);
    }

    /**
     * called periodically to remove out-of-date portals from the cache
     */
    public void removeStalePortals(long worldTime)
    {
        // Runs only on ticks that are multiples of 100. At worldTime 1200 the threshold is 600, so
        // an entry last touched at 599 is dropped and one touched at 600 stays.
        if (worldTime % 100L == 0L)
        {
            Iterator iterator = this.destinationCoordinateKeys.iterator();
            long threshold = worldTime - 600L;

            while (iterator.hasNext())
            {
                Long key = (Long)iterator.next();
                PortalPosition position = (PortalPosition)this.destinationCoordinateCache.lookup(key.longValue());

                // A key whose lookup returns null is dropped from the list as well.
                if (position == null || position.lastUpdate < threshold)
                {
                    iterator.remove();
                    this.destinationCoordinateCache.get(key.longValue());
                }
            }
        }
    }

    /**
     * Place an entity to a portal
     */
    public boolean teleportToPortal(Entity2 entity, float yaw)
    {
        // The scan covers 257 by 257 columns, each from the top of the world down, so a cache miss
        // reads many blocks; a hit skips the scan.
        short searchRadius = 128;
        double closestDistance = -1.0D;
        int entityX = MathHelper2.floorDoubleToInt(entity.posX);
        int entityZ = MathHelper2.floorDoubleToInt(entity.posZ);
        boolean notCached = true;
        BlockPos2 portalPos = BlockPos2.ORIGIN;
        // ChunkPos.toLong receives floored block coordinates here, not shifted chunk coordinates.
        long cacheKey = ChunkPos.toLong(entityX, entityZ);
        double foundDistance;

        if (this.destinationCoordinateCache.containsKey(cacheKey))
        {
            PortalPosition cached = (PortalPosition)this.destinationCoordinateCache.lookup(cacheKey);
            // A cached hit counts as distance 0 so the found branch runs. Refreshing lastUpdate
            // keeps removeStalePortals from dropping it.
            foundDistance = 0.0D;
            portalPos = cached;
            cached.lastUpdate = this.worldServerInstance.getTotalWorldTime();
            notCached = false;
        }
        else
        {
            BlockPos2 entityPos = new BlockPos2(entity);

            for (int offsetX = -searchRadius; offsetX <= searchRadius; ++offsetX)
            {
                for (int offsetZ = -searchRadius; offsetZ <= searchRadius; ++offsetZ)
                {
                    // add2 moves the start to y = height - 1 while applying the x and z offsets.
                    BlockPos2 current = entityPos.add2(offsetX, this.worldServerInstance.getHeight() - 1 - entityPos.getY(), offsetZ);

                    // current advances by south() each step, and the walk ends once its y is
                    // negative.
                    while (current.getY() >= 0)
                    {
                        BlockPos2 below = current.south();

                        if (this.worldServerInstance.getBlockState(current).getBlock() == Blocks2.PORTAL)
                        {
                            // On a portal block, follows south() through the connected portal
                            // blocks and keeps the last one, so each run is measured at that end.
                            for (below = current.south(); this.worldServerInstance.getBlockState(below).getBlock() == Blocks2.PORTAL; below = current.south())
                            {
                                current = below;
                            }

                            // A strictly smaller squared distance replaces the best, so among
                            // equal distances the first found is kept.
                            double distance = current.distanceSqTo(entityPos);

                            if (closestDistance < 0.0D || distance < closestDistance)
                            {
                                closestDistance = distance;
                                portalPos = current;
                            }
                        }

                        current = below;
                    }
                }
            }

            foundDistance = closestDistance;
        }

        if (foundDistance >= 0.0D)
        {
            // Only freshly scanned hits are stored, each stamped with the current world time.
            if (notCached)
            {
                this.destinationCoordinateCache.put(cacheKey, new PortalPosition(this, portalPos, this.worldServerInstance.getTotalWorldTime()));
                this.destinationCoordinateKeys.add(Long.valueOf(cacheKey));
            }

            double targetX = (double)portalPos.getX() + 0.5D;
            double targetY = (double)portalPos.getY() + 0.5D;
            double targetZ = (double)portalPos.getZ() + 0.5D;
            EnumFacing2 portalFacing = null;

            // The four checks run in order and a later match overwrites an earlier one. With
            // several portal neighbours, down() wins, then west(), then north(), then east().
            if (this.worldServerInstance.getBlockState(portalPos.east()).getBlock() == Blocks2.PORTAL)
            {
                portalFacing = EnumFacing2.SOUTH;
            }

            if (this.worldServerInstance.getBlockState(portalPos.north()).getBlock() == Blocks2.PORTAL)
            {
                portalFacing = EnumFacing2.EAST;
            }

            if (this.worldServerInstance.getBlockState(portalPos.west()).getBlock() == Blocks2.PORTAL)
            {
                portalFacing = EnumFacing2.NORTH;
            }

            if (this.worldServerInstance.getBlockState(portalPos.down()).getBlock() == Blocks2.PORTAL)
            {
                portalFacing = EnumFacing2.WEST;
            }

            EnumFacing2 entityFacing = EnumFacing2.fromHorizontalIndex(entity.getTeleportDirection());

            if (portalFacing != null)
            {
                EnumFacing2 sideFacing = portalFacing.rotateY();
                BlockPos2 frontPos = portalPos.offset(portalFacing);
                // isClearAt is true when pos or the block above it is not air, so both flags are
                // true for an obstructed spot.
                boolean frontBlocked = this.isClearAt(frontPos);
                BlockPos2 sidePos = frontPos.offset(sideFacing);
                boolean sideBlocked = this.isClearAt(sidePos);

                // Both spots in front are obstructed: try the other side of the portal
                if (sideBlocked && frontBlocked)
                {
                    // The anchor moves one block along sideFacing and both facings reverse before
                    // the two spots are tested again.
                    portalPos = portalPos.offset(sideFacing);
                    portalFacing = portalFacing.getOpposite();
                    sideFacing = sideFacing.getOpposite();
                    frontPos = portalPos.offset(portalFacing);
                    frontBlocked = this.isClearAt(frontPos);
                    sidePos = frontPos.offset(sideFacing);
                    sideBlocked = this.isClearAt(sidePos);
                }

                float sideShift = 0.5F;
                float frontShift = 0.5F;

                // Shifts are fractions of a block. Front blocked alone gives a full side shift
                // (1.0), and side blocked alone gives none (0.0). Both still blocked keeps the
                // side shift at 0.5 and drops the front shift; otherwise both stay 0.5.
                if (!sideBlocked && frontBlocked)
                {
                    sideShift = 1.0F;
                }
                else if (sideBlocked && !frontBlocked)
                {
                    sideShift = 0.0F;
                }
                else if (sideBlocked)
                {
                    frontShift = 0.0F;
                }

                targetX = (double)portalPos.getX() + 0.5D;
                targetY = (double)portalPos.getY() + 0.5D;
                targetZ = (double)portalPos.getZ() + 0.5D;
                // Example: portalFacing offsets x 1, z 0 and sideFacing offsets x 0, z 1. An
                // unobstructed spot gives target x + 0.5 and z + 0.5 beyond the block centre.
                // Front blocked alone gives x + 0.5 and z + 1.0.
                targetX += (double)((float)sideFacing.getFrontOffsetX() * sideShift + (float)portalFacing.getFrontOffsetX() * frontShift);
                targetZ += (double)((float)sideFacing.getFrontOffsetZ() * sideShift + (float)portalFacing.getFrontOffsetZ() * frontShift);
                float sameX = 0.0F;
                float sameZ = 0.0F;
                float xToZ = 0.0F;
                float zToX = 0.0F;

                // The four factors form a 2 by 2 matrix on horizontal motion. Same facing keeps it
                // and opposite negates it. The rotateYCCW case turns motion (2, 0) into (0, 2),
                // and the last case turns it into (0, -2).
                if (portalFacing == entityFacing)
                {
                    sameX = 1.0F;
                    sameZ = 1.0F;
                }
                else if (portalFacing == entityFacing.getOpposite())
                {
                    sameX = -1.0F;
                    sameZ = -1.0F;
                }
                else if (portalFacing == entityFacing.rotateYCCW())
                {
                    xToZ = 1.0F;
                    zToX = -1.0F;
                }
                else
                {
                    xToZ = -1.0F;
                    zToX = 1.0F;
                }

                double motionX = entity.motionX;
                double motionZ = entity.motionZ;
                entity.motionX = motionX * (double)sameX + motionZ * (double)zToX;
                entity.motionZ = motionX * (double)xToZ + motionZ * (double)sameZ;
                // Yaw turns 90 degrees per step between the two horizontal indices, so entity
                // index 1 and portal index 3 give yaw + 180.
                entity.rotationYaw = yaw - (float)(entityFacing.getHorizontalIndex() * 90) + (float)(portalFacing.getHorizontalIndex() * 90);
            }
            else
            {
                // Without a portal neighbour the entity lands at the block centre computed above,
                // with all motion cleared.
                entity.motionZ = entity.motionY = entity.motionX = 0.0D;
            }

            // Yaw is read from the entity field, which the branch above may have just set; pitch
            // is kept.
            entity.setLocationAndAngles(targetX, targetY, targetZ, entity.rotationYaw, entity.rotationPitch);
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns true unless both the position and the one above it are air.
     */
    private boolean isClearAt(BlockPos2 pos)
    {
        return !(this.worldServerInstance.isAirBlock(pos) && this.worldServerInstance.isAirBlock(pos.up()));
    }

    /**
     * Positions the entity: in dimension 1 on a freshly cleared obsidian platform, elsewhere at a portal, building one
     * when none is found.
     */
    public void placeInPortal(Entity2 entity, float yaw)
    {
        if (this.worldServerInstance.provider.getDimensionId() == 1)
        {
            int platformX = MathHelper2.floorDoubleToInt(entity.posX);
            // For an entity at y 64.3, platformY is 63: obsidian goes at 62, air fills 63 to 65,
            // and the entity is set to y 63.
            int platformY = MathHelper2.floorDoubleToInt(entity.posY) - 1;
            int platformZ = MathHelper2.floorDoubleToInt(entity.posZ);
            byte stepX = 1;
            byte stepZ = 0;

            for (int across = -2; across <= 2; ++across)
            {
                for (int along = -2; along <= 2; ++along)
                {
                    for (int up = -1; up < 3; ++up)
                    {
                        // With stepX 1 and stepZ 0, along runs on x and across on negative z,
                        // reaching two blocks each way.
                        int blockX = platformX + along * stepX + across * stepZ;
                        int blockY = platformY + up;
                        int blockZ = platformZ + along * stepZ - across * stepX;
                        boolean isFloor = up < 0;
                        this.worldServerInstance.setBlockState(new BlockPos2(blockX, blockY, blockZ), isFloor ? Blocks2.OBSIDIAN.getDefaultState() : Blocks2.AIR.getDefaultState());
                    }
                }
            }

            entity.setLocationAndAngles((double)platformX, (double)platformY, (double)platformZ, entity.rotationYaw, 0.0F);
            entity.motionZ = entity.motionY = entity.motionX = 0.0D;
        }
        else
        {
            if (!this.teleportToPortal(entity, yaw))
            {
                // The first call cached nothing on failure, so the second call rescans and can
                // find the newly built frame.
                this.createPortal(entity);
                this.teleportToPortal(entity, yaw);
            }
        }
    }
}
