/*
 * Keeps one EntityTracker2 entry for each tracked entity of a ServerWorld. Each entry is held in a
 * set for iteration and in an int map keyed by entity id for lookup. trackEntity picks a range and
 * update interval from the entity's type and hands them to addEntry. addEntry caps the range,
 * registers the entry in both collections and has it check the world's current players.
 * updatePlayers refreshes every entry against world.playerEntities, then makes the other entries
 * re-check each player whose own entry reported a change. The packet methods find the entry by
 * entity id and drop the packet when there is none.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.item.crafting.RecipesArmor;
import net.minecraft.village.Village;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityTracker
{
    /**
     * Used only by addEntry, to log the crash report built when registration fails.
     */
    private static final Logger LOGGER = LogManager.getLogger();
    private final ServerWorld world;
    /**
     * Set of EntityTracker2 entries; every per-player loop in this class walks it.
     */
    private Set entries;
    /**
     * Entity id to entry; addEntry uses it to reject a second entry for the same id, and the send
     * methods use it to find an entity's entry.
     */
    private IntHashMap2 trackedEntities;
    /**
     * Upper cap for tracking ranges, read from the server once in the constructor and not changed
     * afterwards in this class.
     */
    private int viewDistance;

    /**
     * Shortcut for addEntry with the last argument false; the range still passes through
     * addEntry's cap.
     */
    public void track(Entity2 entity, int i, int j)
    {
        addEntry(entity, i, j, false);
    }

    public EntityTracker(ServerWorld serverworld)
    {
        entries = Sets.newHashSet();
        trackedEntities = new IntHashMap2();
        world = serverworld;
        viewDistance = serverworld.getServer().an().getViewDistanceSlots();
    }

    /**
     * Runs in two passes so that every entry has been updated before any player is re-checked
     * against the others.
     */
    public void updatePlayers()
    {
        List arraylist = Lists.newArrayList();
        EntityTracker2 tmentrytracker;
        for (Iterator iterator = entries.iterator(); iterator.hasNext(); )
        {
            tmentrytracker = (EntityTracker2)iterator.next();
            tmentrytracker.updateTracking(world.playerEntities);

            // Only entries that flagged a change during updateTracking and whose entity is a
            // player are collected for the second pass.
            if (tmentrytracker.playerEntitiesUpdated && (tmentrytracker.trackedEntity instanceof ServerPlayer))
            {
                arraylist.add((ServerPlayer)tmentrytracker.trackedEntity);
            }
        }

        // For each collected player, every other entry re-checks that player; the player's own
        // entry is skipped so a player never tracks itself.
        for (int i = 0; i < arraylist.size(); i++)
        {
            ServerPlayer entityplayermp = (ServerPlayer)arraylist.get(i);
            Iterator iterator1 = entries.iterator();

            do
            {
                if (!iterator1.hasNext())
                {
                    break;
                }

                EntityTracker2 tmentrytracker1 = (EntityTracker2)iterator1.next();

                if (tmentrytracker1.trackedEntity != entityplayermp)
                {
                    tmentrytracker1.trackPlayer(entityplayermp);
                }
            }
            while (true);
        }
    }

    /**
     * The first matching instanceof branch wins, so an entity that matches several types gets the
     * earlier branch's values, and one that matches none gets no entry. Every range passes through
     * addEntry's cap: if viewDistance were 128, a dragon's 160 would become 128.
     */
    public void trackEntity(Entity2 entity)
    {
        if (entity instanceof ServerPlayer)
        {
            // After the player's own entry exists, every other entry immediately checks the new
            // player, so entities already near them start being tracked.
            track(entity, 512, 2);
            ServerPlayer entityplayermp = (ServerPlayer)entity;
            EntityTracker2 tmentrytracker;

            for (Iterator iterator = entries.iterator(); iterator.hasNext(); )
            {
                tmentrytracker = (EntityTracker2)iterator.next();

                if (tmentrytracker.trackedEntity != entityplayermp)
                {
                    tmentrytracker.trackPlayer(entityplayermp);
                }
            }
        }
        else if (entity instanceof FishingHook)
        {
            addEntry(entity, 64, 5, true);
        }
        else if (entity instanceof ArrowEntity)
        {
            addEntry(entity, 64, 20, false);
        }
        else if (entity instanceof ThrownItemEntity)
        {
            addEntry(entity, 64, 10, false);
        }
        else if (entity instanceof ProjectileBase)
        {
            addEntry(entity, 64, 10, false);
        }
        else if (entity instanceof ThrownProjectileEntity)
        {
            addEntry(entity, 64, 10, true);
        }
        else if (entity instanceof ThrownEnderpearl)
        {
            addEntry(entity, 64, 10, true);
        }
        else if (entity instanceof EnderEyeEntity)
        {
            addEntry(entity, 64, 4, true);
        }
        else if (entity instanceof ThrownEgg)
        {
            addEntry(entity, 64, 10, true);
        }
        else if (entity instanceof ThrownPotion)
        {
            addEntry(entity, 64, 10, true);
        }
        else if (entity instanceof ThrownExpBottle)
        {
            addEntry(entity, 64, 10, true);
        }
        else if (entity instanceof FireworkRocketEntity)
        {
            addEntry(entity, 64, 10, true);
        }
        else if (entity instanceof EntityFishHook)
        {
            addEntry(entity, 64, 20, true);
        }
        else if (entity instanceof AbstractMinecart)
        {
            addEntry(entity, 80, 3, true);
        }
        else if (entity instanceof BoatEntity)
        {
            addEntry(entity, 80, 3, true);
        }
        else if (entity instanceof Squid)
        {
            addEntry(entity, 64, 3, true);
        }
        else if (entity instanceof WitherBoss)
        {
            addEntry(entity, 80, 3, false);
        }
        else if (entity instanceof Bat)
        {
            addEntry(entity, 80, 3, false);
        }
        else if (entity instanceof DragonEntity)
        {
            addEntry(entity, 160, 3, true);
        }
        else if (entity instanceof Animal)
        {
            addEntry(entity, 80, 3, true);
        }
        else if (entity instanceof BouncingExplosive)
        {
            addEntry(entity, 160, 10, true);
        }
        else if (entity instanceof FallingBlockEntity)
        {
            addEntry(entity, 160, 20, true);
        }
        else if (entity instanceof HangingEntity)
        {
            // Passes Integer.MAX_VALUE as the update interval; TrackerDescription tests for
            // exactly this value when describing it in a crash report.
            addEntry(entity, 160, 0x7fffffff, false);
        }
        else if (entity instanceof ArmorStandEntity)
        {
            addEntry(entity, 160, 3, true);
        }
        else if (entity instanceof ExperienceOrbEntity)
        {
            addEntry(entity, 160, 20, true);
        }
        else if (entity instanceof EndCrystal)
        {
            addEntry(entity, 256, 0x7fffffff, false);
        }
    }

    /**
     * The for-update clause runs after the body has fetched the entry, so removePlayer is called
     * on every entry for this player.
     */
    public void sendToPlayer(ServerPlayer entityplayermp)
    {
        EntityTracker2 tmentrytracker;

        for (Iterator iterator = entries.iterator(); iterator.hasNext(); tmentrytracker.removePlayer(entityplayermp))
        {
            tmentrytracker = (EntityTracker2)iterator.next();
        }
    }

    /**
     * Parameters are the entity, its range, its update interval and a flag passed unchanged to
     * EntityTracker2. Any failure, including the duplicate-id case, is caught below and only
     * logged, so the caller always returns normally.
     */
    public void addEntry(Entity2 i, int j, int k, boolean flag)
    {
        // the tracking range never exceeds the server's limit
        if (j > viewDistance)
        {
            j = viewDistance;
        }

        try
        {
            // A second registration for the same entity id is refused by throwing, which sends
            // control to the crash-report path.
            if (trackedEntities.containsKey(i.getEntityId()))
            {
                throw new IllegalStateException(RecipesArmor.e(StringDecoder.decodeString("")));
            }

            // The entry goes into both collections before trackPlayers runs, so the entry can be
            // found by id from the first player check onward.
            EntityTracker2 tmentrytracker = new EntityTracker2(i, j, k, flag);
            entries.add(tmentrytracker);
            trackedEntities.put(i.getEntityId(), tmentrytracker);
            tmentrytracker.trackPlayers(world.playerEntities);
        }
        catch (Throwable throwable)
        {
            CrashReport crashreport = CrashReport.wrapThrowable(throwable, Village.e(ValueScrambler.unscrambleValue("")));
            CrashReport2 crashreportcategory = crashreport.addCategory(RecipesArmor.e(StringDecoder.decodeString("")));
            String s = ValueScrambler.unscrambleValue("");
            String s5 = StringDecoder.decodeString("");
            crashreportcategory.addDetail(Village.e(ValueScrambler.unscrambleValue("")), j + RecipesArmor.e(StringDecoder.decodeString("")));
            // The lazy detail receives the update interval k, not the range, and is only turned
            // into text when the report is rendered.
            crashreportcategory.addLazyDetail(Village.e(s5), new TrackerDescription(this, k));
            i.addEntityCrashInfo(crashreportcategory);
            CrashReport2 crashreportcategory1 = crashreport.addCategory(RecipesArmor.e(s));
            // Looks up the entry already stored under this id to add its entity's details in a
            // second category.
            EntityTracker2 tmentrytracker1 = (EntityTracker2)trackedEntities.get(i.getEntityId());
            tmentrytracker1.trackedEntity.addEntityCrashInfo(crashreportcategory1);

            // The wrapped exception is caught at once and logged, so it never leaves this method.
            try
            {
                throw new WrappedException(crashreport);
            }
            catch (WrappedException wrappedexception)
            {
                LOGGER.error(Village.e(ValueScrambler.unscrambleValue("")), wrappedexception);
            }
        }
    }

    /**
     * For a player, every entry first drops that player as a watcher. Then the entity's own entry,
     * if any, leaves the set and releases all its watchers; an entity without an entry only gets
     * the player step.
     */
    public void untrackEntity(Entity2 entity)
    {
        if (entity instanceof ServerPlayer)
        {
            ServerPlayer entityplayermp = (ServerPlayer)entity;
            EntityTracker2 tmentrytracker1;

            for (Iterator iterator = entries.iterator(); iterator.hasNext(); tmentrytracker1.untrackPlayer(entityplayermp))
            {
                tmentrytracker1 = (EntityTracker2)iterator.next();
            }
        }

        EntityTracker2 tmentrytracker = (EntityTracker2)trackedEntities.getValue(entity.getEntityId());

        if (tmentrytracker != null)
        {
            entries.remove(tmentrytracker);
            tmentrytracker.removeAllPlayers();
        }
    }

    /**
     * An entity without an entry is skipped, so the packet is simply not sent.
     */
    public void sendToTracking(Entity2 entity, Packet2 packet)
    {
        EntityTracker2 tmentrytracker = (EntityTracker2)trackedEntities.get(entity.getEntityId());

        if (tmentrytracker != null)
        {
            tmentrytracker.sendPacketToTrackers(packet);
        }
    }

    /**
     * Same lookup and null rule as sendToTracking, but calls the entry's
     * sendPacketToTrackingPlayers instead.
     */
    public void sendToTrackingAndSelf(Entity2 entity, Packet2 packet)
    {
        EntityTracker2 tmentrytracker = (EntityTracker2)trackedEntities.get(entity.getEntityId());

        if (tmentrytracker != null)
        {
            tmentrytracker.sendPacketToTrackingPlayers(packet);
        }
    }

    /**
     * Re-evaluates visibility rather than removing anything. The player's own entry re-checks all
     * world players, and every other entry re-checks this player.
     */
    public void removePlayer(ServerPlayer entityplayermp)
    {
        EntityTracker2 tmentrytracker;

        for (Iterator iterator = entries.iterator(); iterator.hasNext(); )
        {
            tmentrytracker = (EntityTracker2)iterator.next();

            if (tmentrytracker.trackedEntity == entityplayermp)
            {
                tmentrytracker.trackPlayers(world.playerEntities);
            }
            else
            {
                tmentrytracker.trackPlayer(entityplayermp);
            }
        }
    }

    /**
     * Only entries whose entity sits in the given chunk column, by chunkCoordX/Z, re-check the
     * player; the player's own entry is excluded.
     */
    public void sendToTrackersInChunk(ServerPlayer entityplayermp, Chunk chunk)
    {
        EntityTracker2 tmentrytracker;

        for (Iterator iterator = entries.iterator(); iterator.hasNext(); )
        {
            tmentrytracker = (EntityTracker2)iterator.next();

            if (tmentrytracker.trackedEntity != entityplayermp && tmentrytracker.trackedEntity.chunkCoordX == chunk.xPosition && tmentrytracker.trackedEntity.chunkCoordZ == chunk.zPosition)
            {
                tmentrytracker.trackPlayer(entityplayermp);
            }
        }
    }

    // the names other server classes call these by
    public void sendPacket(Entity2 entity, Packet2 packet)
    {
        this.sendToTracking(entity, packet);
    }

    public void sendToAllTrackingEntity(Entity2 entity, Packet2 packet)
    {
        this.sendToTracking(entity, packet);
    }

    /**
     * Routes through the same type dispatch as trackEntity, so unknown entity types get no entry.
     */
    public void placeInPortal(Entity2 entity)
    {
        this.trackEntity(entity);
    }

    public void removeFromPortal(Entity2 entity)
    {
        this.untrackEntity(entity);
    }

    public void untrackPlayer(Entity2 entity)
    {
        this.untrackEntity(entity);
    }

    public void sendChunkEntities(ServerPlayer player, Chunk chunk)
    {
        this.sendToTrackersInChunk(player, chunk);
    }

    /**
     * Delegates to sendToPlayer, which calls removePlayer for this player on every entry.
     */
    public void updateVisibility(ServerPlayer player)
    {
        this.sendToPlayer(player);
    }
}
