/*
 * Keeps one ChunkWatcher per chunk column near online players, stored in a LongHashMap2 under
 * packed chunk coordinates, and keeps each player listed in the watchers of the square of chunks
 * within viewDistance of it. addEntity and removeEntity register or drop a player across that
 * (2·d+1)² square. updateEntityPosition moves the player's memberships once it has moved at least
 * 8 blocks and changed chunk, using managedPosX/Z as the position last applied.
 * updateVisibleChunks reorders a player's pending chunks into a spiral outward from the player.
 * update flushes block changes on pending watchers, or on every created watcher once enough world
 * time has passed.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PlayerChunkMap
{
    static final Logger LOGGER = LogManager.getLogger();

    final ServerWorld world;
    private final List players;
    /**
     * Keys are built by the same packing in getChunk and hasChunk, so both methods must stay in
     * step.
     */
    final LongHashMap2 chunkMap;
    /**
     * Every watcher created by getChunk is appended here, and no method of this class removes one;
     * update's full pass walks the whole list.
     */
    final List chunksToUpdate;
    /**
     * Cleared at the end of every update call, after its watchers have flushed.
     */
    final List pendingChunks;
    /**
     * Radius in chunks; setViewDistance keeps it within 3..32 once set.
     */
    private int viewDistance;
    private long lastUpdateTime;
    /**
     * updateVisibleChunks takes rows from here by index modulo 4 and uses each row as an (x, z)
     * step.
     */
    private final int directions[][] = new int[][] {};

    /**
     * True when (ix, jx) lies inside the square of half-width i1 centred on (k, l), edges
     * included. With centre (0,0) and radius 2, (2,-2) is inside and (3,0) is outside.
     */
    private boolean isInRange(int ix, int jx, int k, int l, int i1)
    {
        int j1 = ix - k;
        int k1 = jx - l;

        if (j1 >= -i1 && j1 <= i1)
        {
            if (k1 >= -i1 && k1 <= i1)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    public void addEntity(ServerPlayer entityplayermp)
    {
        // Chunk index is the truncated block coordinate shifted right by 4. For example, posX 37.9
        // gives 37 >> 4 = 2, and -20.3 gives -20 >> 4 = -2.
        int i = (int)entityplayermp.posX >> 4;
        int j = (int)entityplayermp.posZ >> 4;
        // Recording the position here makes later movement checks measure from the point where
        // these memberships were applied.
        entityplayermp.managedPosX = entityplayermp.posX;
        entityplayermp.managedPosZ = entityplayermp.posZ;

        for (int k = i - viewDistance; k <= i + viewDistance; k++)
        {
            for (int l = j - viewDistance; l <= j + viewDistance; l++)
            {
                // Watchers are created on demand, which also appends them to chunksToUpdate.
                ChunkWatcher playerinstance = getChunk(k, l, true);
                playerinstance.addPlayer(entityplayermp);
            }
        }

        players.add(entityplayermp);
        updateVisibleChunks(entityplayermp);
    }

    public void update()
    {
        long i = world.getTotalWorldTime();

        // A full pass happens when the world time has advanced more than 8000 since the last one;
        // otherwise only pending watchers flush their block changes.
        if (i - lastUpdateTime > 8000L)
        {
            lastUpdateTime = i;

            for (int j = 0; j < chunksToUpdate.size(); j++)
            {
                ChunkWatcher playerinstance = (ChunkWatcher)chunksToUpdate.get(j);
                playerinstance.flushBlockChanges();
                playerinstance.sendChunk();
            }
        }
        else
        {
            for (int k = 0; k < pendingChunks.size(); k++)
            {
                ChunkWatcher playerinstance1 = (ChunkWatcher)pendingChunks.get(k);
                playerinstance1.flushBlockChanges();
            }
        }

        pendingChunks.clear();

        // With no players registered and a provider that is not a surface world, queued chunk
        // unloads are triggered on every call.
        if (players.isEmpty())
        {
            DimensionProvider worldprovider = world.provider;

            if (!worldprovider.isSurfaceWorld())
            {
                world.chunkProvider.unloadQueuedChunks();
            }
        }
    }

    /**
     * The new value is clamped to 3..32 and ignored if unchanged. For each player, a larger radius
     * adds the player to every watcher in the new square that lacks it. A smaller radius walks the
     * old square and removes the player from chunks outside the new one. For example, shrinking
     * from 10 to 8 drops chunks 9 or 10 away. viewDistance is assigned last because the shrink
     * loop needs the old radius.
     */
    public void setViewDistance(int i)
    {
        i = MathHelper2.clampInt(i, 3, 32);

        if (i == viewDistance)
        {
            return;
        }

        int j = i - viewDistance;
        // Iterates a copy of the player list.
        ArrayList arraylist = Lists.newArrayList(players);

        for (Iterator iterator = arraylist.iterator(); iterator.hasNext();)
        {
            ServerPlayer entityplayermp = (ServerPlayer)iterator.next();
            int k = (int)entityplayermp.posX >> 4;
            int l = (int)entityplayermp.posZ >> 4;

            if (j > 0)
            {
                for (int l1 = k - i; l1 <= k + i; l1++)
                {
                    for (int j2 = l - i; j2 <= l + i; j2++)
                    {
                        ChunkWatcher playerinstance1 = getChunk(l1, j2, true);

                        if (!playerinstance1.watchers.contains(entityplayermp))
                        {
                            playerinstance1.addPlayer(entityplayermp);
                        }
                    }
                }

                continue;
            }

            for (int i1 = k - viewDistance; i1 <= k + viewDistance; i1++)
            {
                for (int k2 = l - viewDistance; k2 <= l + viewDistance; k2++)
                {
                    if (!isInRange(i1, k2, k, l, i))
                    {
                        getChunk(i1, k2, true).removePlayer(entityplayermp);
                    }
                }
            }
        }

        viewDistance = i;
    }

    public ServerWorld getWorld()
    {
        return world;
    }

    /**
     * viewDistance starts at 0 and the clamp makes the new value at least 3, so this first call
     * always takes the grow branch; with no players yet it only stores the value.
     */
    public PlayerChunkMap(ServerWorld worldserver)
    {
        players = Lists.newArrayList();
        chunkMap = new LongHashMap2();
        chunksToUpdate = Lists.newArrayList();
        pendingChunks = Lists.newArrayList();
        world = worldserver;
        setViewDistance(worldserver.getServer().an().getViewDistance());
    }

    public void updateEntityPosition(ServerPlayer entityplayermp)
    {
        int i = (int)entityplayermp.posX >> 4;
        int j = (int)entityplayermp.posZ >> 4;
        // Compares the squared horizontal distance from the last applied position with 64, that is
        // 8 blocks. Smaller moves return without updating managedPos, so small steps add up until
        // they reach 8 blocks.
        double d = entityplayermp.managedPosX - entityplayermp.posX;
        double d1 = entityplayermp.managedPosZ - entityplayermp.posZ;
        double d2 = d * d + d1 * d1;

        if (d2 < 64D)
        {
            return;
        }

        int k = (int)entityplayermp.managedPosX >> 4;
        int l = (int)entityplayermp.managedPosZ >> 4;
        int i1 = viewDistance;
        int j1 = i - k;
        int k1 = j - l;

        // Moving 8 blocks inside the same chunk also returns early and leaves managedPos
        // unchanged.
        if (j1 == 0 && k1 == 0)
        {
            return;
        }

        // Each cell of the new square is added if it was outside the old one. Its mirror (l1 - j1,
        // i2 - k1) sweeps the old square and is removed if it is outside the new one. With d = 2
        // and a move from chunk (0,0) to (1,0), column x = 3 is added and column x = -2 is
        // removed.
        for (int l1 = i - i1; l1 <= i + i1; l1++)
        {
            for (int i2 = j - i1; i2 <= j + i1; i2++)
            {
                if (!isInRange(l1, i2, k, l, i1))
                {
                    getChunk(l1, i2, true).addPlayer(entityplayermp);
                }

                if (isInRange(l1 - j1, i2 - k1, i, j, i1))
                {
                    continue;
                }

                // Uses the non-creating lookup, so leaving a chunk that has no watcher creates
                // nothing.
                ChunkWatcher playerinstance = getChunk(l1 - j1, i2 - k1, false);

                if (playerinstance != null)
                {
                    playerinstance.removePlayer(entityplayermp);
                }
            }
        }

        updateVisibleChunks(entityplayermp);
        entityplayermp.managedPosX = entityplayermp.posX;
        entityplayermp.managedPosZ = entityplayermp.posZ;
    }

    /**
     * Snapshots and clears the player's pending list, then re-adds only the chunks that were
     * already pending, in spiral order from the player's own chunk.
     */
    public void updateVisibleChunks(ServerPlayer entityplayermp)
    {
        List list = Lists.newArrayList(entityplayermp.pendingChunks);
        int i = 0;
        int j = viewDistance;
        int k = (int)entityplayermp.posX >> 4;
        int l = (int)entityplayermp.posZ >> 4;
        int i1 = 0;
        int j1 = 0;
        // Looking up with creation enabled means each chunk visited by the spiral gets a watcher
        // registered in chunkMap and chunksToUpdate.
        ChunkPos chunkcoordintpair = getChunk(k, l, true).chunkPos;
        entityplayermp.pendingChunks.clear();

        if (list.contains(chunkcoordintpair))
        {
            entityplayermp.pendingChunks.add(chunkcoordintpair);
        }

        // walk outward from the player's chunk, re-adding chunks that were already loaded
        for (int k1 = 1; k1 <= j * 2; k1++)
        {
            for (int l1 = 0; l1 < 2; l1++)
            {
                int ai[] = directions[i++ % 4];

                for (int j2 = 0; j2 < k1; j2++)
                {
                    i1 += ai[0];
                    j1 += ai[1];
                    ChunkPos chunkcoordintpair1 = getChunk(k + i1, l + j1, true).chunkPos;

                    if (list.contains(chunkcoordintpair1))
                    {
                        entityplayermp.pendingChunks.add(chunkcoordintpair1);
                    }
                }
            }
        }

        // Picks the direction that follows the last leg for the closing edge of the square.
        i %= 4;

        for (int i2 = 0; i2 < j * 2; i2++)
        {
            i1 += directions[i][0];
            j1 += directions[i][1];
            ChunkPos chunkcoordintpair2 = getChunk(k + i1, l + j1, true).chunkPos;

            if (list.contains(chunkcoordintpair2))
            {
                entityplayermp.pendingChunks.add(chunkcoordintpair2);
            }
        }
    }

    /**
     * Uses managedPosX/Z rather than the current position, so the square removed is the one whose
     * memberships were last applied.
     */
    public void removeEntity(ServerPlayer entityplayermp)
    {
        int i = (int)entityplayermp.managedPosX >> 4;
        int j = (int)entityplayermp.managedPosZ >> 4;

        for (int k = i - viewDistance; k <= i + viewDistance; k++)
        {
            for (int l = j - viewDistance; l <= j + viewDistance; l++)
            {
                ChunkWatcher playerinstance = getChunk(k, l, false);

                if (playerinstance != null)
                {
                    playerinstance.removePlayer(entityplayermp);
                }
            }
        }

        players.remove(entityplayermp);
    }

    public void markBlockForUpdate(BlockPos2 blockposition)
    {
        // Block coordinates are ints, so >> 4 and & 0xf split them correctly for negatives too: x
        // = -1 gives chunk -1 and local x 15.
        int i = blockposition.getX() >> 4;
        int j = blockposition.getZ() >> 4;
        ChunkWatcher playerinstance = getChunk(i, j, false);

        // A block change in a chunk with no watcher is dropped.
        if (playerinstance != null)
        {
            playerinstance.queueBlockUpdate(blockposition.getX() & 0xf, blockposition.getY(), blockposition.getZ() & 0xf);
        }
    }

    public boolean hasChunk(int i, int j)
    {
        // x + 0x7fffffff fills the low 32 bits and z + 0x7fffffff is shifted into the high 32. For
        // x = 0 and z = 0 both halves hold 0x7fffffff. Keys stay distinct for every x above
        // Integer.MIN_VALUE.
        long l = (long)i + 0x7fffffffL | (long)j + 0x7fffffffL << 32;
        return chunkMap.lookup(l) != null;
    }

    public static int toBlockCoord(int i)
    {
        // Chunk 3 gives 32, which is one chunk below 3 * 16.
        return i * 16 - 16;
    }

    /**
     * With flag false, a missing watcher yields null. With flag true, a new watcher is created,
     * stored and appended to chunksToUpdate.
     */
    private ChunkWatcher getChunk(int i, int j, boolean flag)
    {
        // both chunk coordinates packed into one long key
        long k = (long)i + 0x7fffffffL | (long)j + 0x7fffffffL << 32;
        ChunkWatcher playerinstance = (ChunkWatcher)chunkMap.lookup(k);

        if (playerinstance == null && flag)
        {
            playerinstance = new ChunkWatcher(this, i, j);
            chunkMap.put(k, playerinstance);
            chunksToUpdate.add(playerinstance);
        }

        return playerinstance;
    }

    public boolean isWatchingChunk(ServerPlayer entityplayermp, int k, int l)
    {
        ChunkWatcher playerinstance = getChunk(k, l, false);
        // A player counts as watching only if the watcher exists, lists the player, and the chunk
        // is no longer in that player's pending list.
        return playerinstance != null && playerinstance.watchers.contains(entityplayermp) && !entityplayermp.pendingChunks.contains(playerinstance.chunkPos);
    }

    // the names the player list and trackers use for these
    public void addPlayer(ServerPlayer player)
    {
        this.addEntity(player);
    }

    public void removePlayer(ServerPlayer player)
    {
        this.removeEntity(player);
    }

    public void updateMovingPlayer(ServerPlayer player)
    {
        this.updateEntityPosition(player);
    }

    public boolean isPlayerWatchingChunk(ServerPlayer player, int chunkX, int chunkZ)
    {
        return this.isWatchingChunk(player, chunkX, chunkZ);
    }
}
