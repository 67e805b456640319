/*
 * Tracks wooden directional blocks in a world and gathers them into Village2 groups, which are
 * saved as saved data. Callers enqueue positions. Each tick runs every group's tick, drops groups
 * without doors, and scans the 32x8x32 box around one queued position. Every candidate found is
 * then assigned to the nearest group in range, or to a new group. Candidates last only within one
 * tick call, because scanAround fills the list and flushCandidates empties it. A tick counter
 * stamps new and refreshed blocks and is saved with the groups.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.util.JsonException;
import net.minecraft.event.ClickEvent;
import net.minecraft.optifine.MatchBlock;

public class BlockClusterManager extends SavedDataBase
{
    private World world;
    /**
     * Newly found blocks waiting for a group; the list is emptied at the end of every tick.
     */
    private final List<DirectionalBounds> candidates = Lists.<DirectionalBounds>newArrayList();
    /**
     * The live list that getGroups returns to callers.
     */
    private final List<Village2> groups = Lists.<Village2>newArrayList();
    /**
     * Positions waiting to be scanned, first in first out, with one taken per tick.
     */
    private final List<BlockPos2> queue = Lists.<BlockPos2>newArrayList();
    /**
     * Tick counter passed to the groups and used as the stamp for found or refreshed blocks; it is
     * restored from NBT.
     */
    private int ticks;

    public BlockClusterManager(String name)
    {
        // Used when the data is loaded by name; world stays null until setWorld is called.
        super(name);
    }

    public static String describeGroups(DimensionProvider provider)
    {
        return ClickEvent.H(StringCodec.decode("")) + provider.getSaveFolder();
    }

    public BlockClusterManager(World worldIn)
    {
        // The name comes from the dimension's save folder, and markDirty marks the freshly created
        // instance for saving.
        super(describeGroups(worldIn.provider));
        this.world = worldIn;
        this.markDirty();
    }

    public void tick()
    {
        ++this.ticks;
        Iterator iterator = this.groups.iterator();

        while (iterator.hasNext())
        {
            Village2 path = (Village2)iterator.next();
            path.tick(this.ticks);
        }

        // The order matters. Empty groups are dropped before the scan so findCandidate does not
        // consult them, and candidates from the scan are flushed in the same call.
        this.removeEmptyGroups();
        this.processNextQueued();
        this.flushCandidates();

        // Requests a save every 400 ticks, in addition to the requests made on structural changes.
        if (this.ticks % 400 == 0)
        {
            this.markDirty();
        }
    }

    public List getGroups()
    {
        return this.groups;
    }

    private void addCandidate(BlockPos2 pos)
    {
        // Counts matching positions up to 5 blocks along the block's facing, then along the
        // opposite side with a limit of one more than the first count, which is enough to tell
        // whether that side has more. The candidate faces the side with fewer matches, and a tie
        // adds nothing. For example, 1 match forward and 2 or more behind gives i = 1 and j = 2,
        // so the forward facing is stored.
        EnumFacing2 enumfacing = BlockDoor.getFacingAt(this.world, pos);
        EnumFacing2 enumfacing1 = enumfacing.getOpposite();
        int i = this.countMatching(pos, enumfacing, 5);
        int j = this.countMatching(pos, enumfacing1, i + 1);

        if (i != j)
        {
            this.candidates.add(new DirectionalBounds(pos, i < j ? enumfacing : enumfacing1, this.ticks));
        }
    }

    private int countMatching(BlockPos2 pos, EnumFacing2 facing, int limit)
    {
        int i = 0;

        // Matches need not be adjacent: any of offsets 1..5 counts, and the scan stops as soon as
        // the limit is reached.
        for (int j = 1; j <= 5; ++j)
        {
            if (this.world.matchesAt(pos.offset(facing, j)))
            {
                ++i;

                if (i >= limit)
                {
                    return i;
                }
            }
        }

        return i;
    }

    private DirectionalBounds findCandidate(BlockPos2 pos)
    {
        Iterator iterator = this.candidates.iterator();
        DirectionalBounds pathentity;

        while (iterator.hasNext())
        {
            pathentity = (DirectionalBounds)iterator.next();

            // A pending candidate matches when x and z are equal and y is within 1, so vertically
            // adjacent positions resolve to the same entry.
            if (pathentity.getOrigin().getX() == pos.getX() && pathentity.getOrigin().getZ() == pos.getZ() && Math.abs(pathentity.getOrigin().getY() - pos.getY()) <= 1)
            {
                return pathentity;
            }
        }

        // Next the groups are asked, and the first group that reports a block wins.
        iterator = this.groups.iterator();

        while (iterator.hasNext())
        {
            Village2 path = (Village2)iterator.next();
            pathentity = path.getDoorAtPosition(pos);

            if (pathentity != null)
            {
                return pathentity;
            }
        }

        return null;
    }

    private void flushCandidates()
    {
        for (int i = 0; i < this.candidates.size(); ++i)
        {
            DirectionalBounds pathentity = (DirectionalBounds)this.candidates.get(i);
            // A candidate joins the nearest group within 32 plus that group's radius. When none
            // qualifies, a new group is created and a save is requested.
            Village2 path = this.findNearestGroup(pathentity.getOrigin(), 32);

            if (path == null)
            {
                path = new Village2(this.world);
                this.groups.add(path);
                this.markDirty();
            }

            path.addDoor(pathentity);
        }

        this.candidates.clear();
    }

    private void removeEmptyGroups()
    {
        Iterator iterator = this.groups.iterator();

        while (iterator.hasNext())
        {
            Village2 path = (Village2)iterator.next();

            if (path.hasNoDoors())
            {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                iterator.remove();
                this.markDirty();
            }
        }
    }

    /**
     * Groups loaded from NBT are built without a world; this gives the world to the manager and to
     * each group.
     */
    public void setWorld(World worldIn)
    {
        this.world = worldIn;
        Iterator iterator = this.groups.iterator();

        while (iterator.hasNext())
        {
            Village2 path = (Village2)iterator.next();
            path.setWorld(worldIn);
        }
    }

    private boolean isValidSpot(BlockPos2 pos)
    {
        Block3 block = this.world.getBlockState(pos).getBlock();

        // Only blocks that are BlockDirectional and made of wood qualify.
        if (!(block instanceof BlockDirectional))
        {
            return false;
        }
        else
        {
            return block.getMaterial() == Material2.WOOD;
        }
    }

    private void processNextQueued()
    {
        if (!this.queue.isEmpty())
        {
            // Scanning is spread out at one queued position per tick, in the order the positions
            // were enqueued.
            this.scanAround((BlockPos2)this.queue.remove(0));
        }
    }

    public Village2 findNearestGroup(BlockPos2 pos, int range)
    {
        Village2 path = null;
        // Starts at the largest float value so that the first group in range always becomes the
        // best. A group counts only when its centre is within range plus its radius; range 32 and
        // radius 10 allow a squared distance up to 1764 (42 blocks). Among the groups that
        // qualify, the closest centre wins, and on equal distance the earlier group stays.
        double d0 = 3.4028234663852886E38D;
        Iterator iterator = this.groups.iterator();

        while (iterator.hasNext())
        {
            Village2 path1 = (Village2)iterator.next();
            double d1 = path1.getCenter().distanceSqTo(pos);

            if (d1 < d0)
            {
                float f = (float)(range + path1.getRadius());

                if (d1 <= (double)(f * f))
                {
                    path = path1;
                    d0 = d1;
                }
            }
        }

        return path;
    }

    private boolean isQueued(BlockPos2 pos)
    {
        Iterator iterator = this.queue.iterator();
        BlockPos2 blockpos1;

        // Linear search using equals; it returns false on an empty queue.
        do
        {
            if (!iterator.hasNext())
            {
                return false;
            }

            blockpos1 = (BlockPos2)iterator.next();
        }
        while (!blockpos1.equals(pos));

        return true;
    }

    private void scanAround(BlockPos2 pos)
    {
        // The box spans x and z offsets -16..15 and y offsets -4..3, which is 32 x 8 x 32
        // positions, each tested with isValidSpot.
        byte b0 = 16;
        byte b1 = 4;
        byte b2 = 16;

        for (int i = -b0; i < b0; ++i)
        {
            for (int j = -b1; j < b1; ++j)
            {
                for (int k = -b2; k < b2; ++k)
                {
                    BlockPos2 blockpos = pos.add2(i, j, k);

                    if (this.isValidSpot(blockpos))
                    {
                        DirectionalBounds pathentity = this.findCandidate(blockpos);

                        if (pathentity == null)
                        {
                            this.addCandidate(blockpos);
                        }
                        else
                        {
                            // A known block has its stamp refreshed to the current tick instead of
                            // being added again.
                            pathentity.setLimit(this.ticks);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void readFromNBT(CompoundTag nbt)
    {
        String s = JsonException.e("");
        this.ticks = nbt.getInt(MatchBlock.H(StringCodec.decode("")));
        // 10 is the NBT compound tag type, so the list is read as compounds. Each one becomes a
        // Village2 that has no world until setWorld is called.
        ListTag nbttaglist = nbt.getList(ClickEvent.H(s), 10);

        for (int i = 0; i < nbttaglist.size(); ++i)
        {
            CompoundTag nbttagcompound = nbttaglist.getCompound(i);
            Village2 path = new Village2();
            path.readFromNBT(nbttagcompound);
            this.groups.add(path);
        }
    }

    @Override
    public void writeToNBT(CompoundTag nbt)
    {
        // Writes the counter and one compound per group, in list order.
        nbt.putInt(ClickEvent.H(JsonException.e("")), this.ticks);
        ListTag nbttaglist = new ListTag();
        Iterator iterator = this.groups.iterator();

        while (iterator.hasNext())
        {
            Village2 path = (Village2)iterator.next();
            CompoundTag nbttagcompound = new CompoundTag();
            path.writeToNBT(nbttagcompound);
            nbttaglist.add(nbttagcompound);
        }

        nbt.put(MatchBlock.H(StringCodec.decode("")), nbttaglist);
    }

    public void enqueue(BlockPos2 pos)
    {
        // Positions are accepted only while the queue holds at most 64 entries, and duplicates are
        // skipped.
        if (this.queue.size() <= 64)
        {
            if (!this.isQueued(pos))
            {
                this.queue.add(pos);
            }
        }
    }

    public Village2 getNearestVillage(BlockPos2 pos, int range)
    {
        return this.findNearestGroup(pos, range);
    }

    /**
     * Aliases for enqueue and getGroups.
     */
    public void addVillagerPosition(BlockPos2 pos) { this.enqueue(pos); }
    public List getVillageList() { return this.getGroups(); }
}
