/*
 * Keeps one server-side entity in step with the players who can see it. Position is held in
 * 1/32-block units and angles in 256 steps per full turn, and these values are compared each tick
 * against what was last sent. updateTracking runs once per tick. When the entity has moved far
 * enough, it rebuilds the set of watching players through trackPlayer, which sends a spawn bundle
 * to each new watcher and drops players out of range. It then chooses between an absolute position
 * packet, relative move/look packets, velocity, head-yaw, metadata and attribute packets, all sent
 * to trackingPlayers. Trackers compare and hash by entity id.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.minecraft.optifine.ModelSprite;
import net.minecraft.util.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityTracker2
{
    /** The entity being tracked by this instance */
    public Entity2 trackedEntity;
    /** The tracking distance threshold for this entity */
    public int trackingDistanceThreshold;
    /**
     * Last sent Z position in 1/32-block units; with encodedPosX and encodedPosY it is the base
     * for relative moves and for isInRange.
     */
    public int encodedPosZ;
    /**
     * Position at which the watcher set was last rebuilt, used to trigger the next rebuild after 4
     * blocks of travel.
     */
    private double lastTrackedEntityPosX;
    private double lastTrackedEntityPosY;
    private double lastTrackedEntityPosZ;
    /**
     * Motion last sent to watchers; velocity updates are measured as the change from these values.
     */
    public double lastTrackedEntityMotionX;
    public double lastTrackedEntityMotionY;
    public double lastTrackedEntityMotionZ;
    /**
     * True only during the updateTracking call that rebuilt the watcher set; cleared at the start
     * of every call.
     */
    public boolean playerEntitiesUpdated;
    /**
     * False until the first updateTracking call, which always builds the watcher set.
     */
    private boolean firstUpdateDone;
    /**
     * When false, trackPlayer and the periodic pass send no velocity packets (explicit
     * velocityChanged packets still go out).
     */
    private boolean sendVelocityUpdates;
    /**
     * Interval in ticks between periodic movement checks, used as updateCounter % updateFrequency,
     * so a value of zero throws ArithmeticException.
     */
    public int updateFrequency;
    /**
     * Counts non-riding update passes since the last absolute position packet; above 400 the next
     * pass forces one.
     */
    private int ticksSinceLastForcedTeleport;
    public int encodedPosY;
    /**
     * Number of completed updateTracking calls; it is incremented at the end, so the first call
     * sees 0.
     */
    public int updateCounter;
    public int encodedPosX;
    /** The encoded entity yaw for this entity used during delta updates */
    public int encodedRotationYaw;
    /** The encoded entity pitch for this entity used during delta updates */
    public int encodedRotationPitch;
    /** The encoded entity head yaw for this entity used during delta updates */
    public int lastHeadMotion;
    /**
     * Ground flag last sent; a change forces an absolute position packet.
     */
    private boolean onGround;
    /** Set while the entity rides another one, so that the next free update sends a full position */
    private boolean wasRiding;
    /**
     * Vehicle last announced to watchers, compared by identity to detect mounting, dismounting or
     * switching vehicles.
     */
    private Entity2 lastRidingEntity;
    /** List of players that are currently being updated by this entity tracker */
    public Set<ServerPlayer> trackingPlayers = Sets.newHashSet();

    /**
     * Seeds the sent-state baselines from the entity so the first deltas are measured from where
     * it spawned; for example posX 10.5 encodes to 336 and a yaw of 90 degrees to 64.
     */
    public EntityTracker2(Entity2 entityIn, int trackingDistanceThreshold, int updateFrequency, boolean sendVelocityUpdatesIn)
    {
        this.trackedEntity = entityIn;
        this.trackingDistanceThreshold = trackingDistanceThreshold;
        this.updateFrequency = updateFrequency;
        this.sendVelocityUpdates = sendVelocityUpdatesIn;
        this.encodedPosX = MathHelper2.floorDoubleToInt(entityIn.posX * 32.0D);
        this.encodedPosY = MathHelper2.floorDoubleToInt(entityIn.posY * 32.0D);
        this.encodedPosZ = MathHelper2.floorDoubleToInt(entityIn.posZ * 32.0D);
        this.encodedRotationYaw = MathHelper2.floorToInt(entityIn.rotationYaw * 256.0F / 360.0F);
        this.encodedRotationPitch = MathHelper2.floorToInt(entityIn.rotationPitch * 256.0F / 360.0F);
        this.lastHeadMotion = MathHelper2.floorToInt(entityIn.getRotationYawHead() * 256.0F / 360.0F);
        this.onGround = entityIn.onGround;
    }

    /**
     * Called once per tick with the players to consider; the order matters because the rider
     * packet, movement packets and metadata all read baselines that later steps overwrite.
     */
    public void updateTracking(List<PlayerEntity> players)
    {
        this.playerEntitiesUpdated = false;

        // 16.0 is 4 blocks squared, so the watcher set is rebuilt on the first call and then only
        // after the entity travels more than 4 blocks from the last rebuild point.
        if (!this.firstUpdateDone || this.trackedEntity.getDistanceSq(this.lastTrackedEntityPosX, this.lastTrackedEntityPosY, this.lastTrackedEntityPosZ) > 16.0D)
        {
            this.lastTrackedEntityPosX = this.trackedEntity.posX;
            this.lastTrackedEntityPosY = this.trackedEntity.posY;
            this.lastTrackedEntityPosZ = this.trackedEntity.posZ;
            this.firstUpdateDone = true;
            this.playerEntitiesUpdated = true;
            this.trackPlayers(players);
        }

        // Sends the rider link when the vehicle changes, including to null on dismount, and every
        // 60 ticks while riding.
        if (this.lastRidingEntity != this.trackedEntity.ridingEntity || this.trackedEntity.ridingEntity != null && this.updateCounter % 60 == 0)
        {
            this.lastRidingEntity = this.trackedEntity.ridingEntity;
            this.sendPacketToTrackingPlayers(new PositionPacket2(0, this.trackedEntity, this.trackedEntity.ridingEntity));
        }

        // Every 10 ticks an item frame holding a filled map refreshes the map for every player in
        // the list passed in, not only for watchers, and then flushes metadata.
        if (this.trackedEntity instanceof ItemFrame && this.updateCounter % 10 == 0)
        {
            ItemFrame entityitemframe = (ItemFrame)this.trackedEntity;
            ItemStack2 itemstack = entityitemframe.getDisplayedItem();

            if (itemstack != null && itemstack.getItem() instanceof FilledMapItem)
            {
                MapData mapdata = RegistryEntries.filledMap.getOrCreateMapData(itemstack, this.trackedEntity.world);

                for (PlayerEntity entityplayer : players)
                {
                    ServerPlayer entityplayermp = (ServerPlayer)entityplayer;
                    mapdata.updateVisibility(entityplayermp, itemstack);
                    Packet2 packet2 = RegistryEntries.filledMap.getMapPacket(itemstack, this.trackedEntity.world, entityplayermp);

                    if (packet2 != null)
                    {
                        entityplayermp.connection.sendPacket(packet2);
                    }
                }
            }

            this.sendMetadataAndPassengers();
        }

        // Movement is checked on the periodic tick, or sooner when the entity is flagged airborne
        // or has dirty metadata.
        if (this.updateCounter % this.updateFrequency == 0 || this.trackedEntity.isAirBorne || this.trackedEntity.getDataStore().isDirty())
        {
            if (this.trackedEntity.ridingEntity == null)
            {
                ++this.ticksSinceLastForcedTeleport;
                // Current position and angles are encoded the same way as the baselines, so their
                // differences are in the same units.
                int i = MathHelper2.floorDoubleToInt(this.trackedEntity.posX * 32.0D);
                int j = MathHelper2.floorDoubleToInt(this.trackedEntity.posY * 32.0D);
                int k1 = MathHelper2.floorDoubleToInt(this.trackedEntity.posZ * 32.0D);
                int l = MathHelper2.floorToInt(this.trackedEntity.rotationYaw * 256.0F / 360.0F);
                int i1 = MathHelper2.floorToInt(this.trackedEntity.rotationPitch * 256.0F / 360.0F);
                int j1 = i - this.encodedPosX;
                int k = j - this.encodedPosY;
                int l1 = k1 - this.encodedPosZ;
                Packet2 packet = null;
                // A move of 4 units (1/8 block) on any axis counts as a position change, and every
                // 60 ticks position is treated as changed even when still.
                boolean flag = Math.abs(j1) >= 4 || Math.abs(k) >= 4 || Math.abs(l1) >= 4 || this.updateCounter % 60 == 0;
                // A change of 4 angle steps, about 5.6 degrees, in yaw or pitch counts as a
                // rotation change.
                boolean flag1 = Math.abs(l - this.encodedRotationYaw) >= 4 || Math.abs(i1 - this.encodedRotationPitch) >= 4;

                // On the very first pass no movement packet is built, except for arrows, because
                // the spawn packet already carries the position.
                if (this.updateCounter > 0 || this.trackedEntity instanceof ArrowEntity)
                {
                    // Relative moves are sent as signed bytes, so any axis delta outside -128..127
                    // (4 blocks) needs an absolute packet; for example a delta of 130 takes this
                    // branch. The same packet is forced after riding, after 400 passes, or when
                    // the ground flag changes.
                    if (j1 < -128 || j1 >= 128 || k < -128 || k >= 128 || l1 < -128 || l1 >= 128 || this.ticksSinceLastForcedTeleport > 400 || this.wasRiding || this.onGround != this.trackedEntity.onGround)
                    {
                        this.onGround = this.trackedEntity.onGround;
                        this.ticksSinceLastForcedTeleport = 0;
                        // The absolute packet carries the full encoded coordinates and resets the
                        // forced-teleport counter.
                        packet = new PlayerLookPacket(this.trackedEntity.getEntityId(), i, j, k1, (byte)l, (byte)i1, this.trackedEntity.onGround);
                    }
                    else if (flag && flag1)
                    {
                        packet = new FullStatePacket(this.trackedEntity.getEntityId(), (byte)j1, (byte)k, (byte)l1, (byte)l, (byte)i1, this.trackedEntity.onGround);
                    }
                    else if (flag)
                    {
                        packet = new ExtendedStatePacket(this.trackedEntity.getEntityId(), (byte)j1, (byte)k, (byte)l1, this.trackedEntity.onGround);
                    }
                    else if (flag1)
                    {
                        packet = new PartialStatePacket(this.trackedEntity.getEntityId(), (byte)l, (byte)i1, this.trackedEntity.onGround);
                    }
                }

                // The velocity threshold is 0.02 squared, 0.0004; for example a change of 0.015 on
                // two axes gives 0.00045 and is sent, while 0.01 on one axis gives 0.0001 and is
                // not.
                if (this.sendVelocityUpdates)
                {
                    double d0 = this.trackedEntity.motionX - this.lastTrackedEntityMotionX;
                    double d1 = this.trackedEntity.motionY - this.lastTrackedEntityMotionY;
                    double d2 = this.trackedEntity.motionZ - this.lastTrackedEntityMotionZ;
                    double d3 = 0.02D;
                    double d4 = d0 * d0 + d1 * d1 + d2 * d2;

                    // A motion that has just become exactly zero is also sent, so watchers do not
                    // keep an old small velocity.
                    if (d4 > d3 * d3 || d4 > 0.0D && this.trackedEntity.motionX == 0.0D && this.trackedEntity.motionY == 0.0D && this.trackedEntity.motionZ == 0.0D)
                    {
                        this.lastTrackedEntityMotionX = this.trackedEntity.motionX;
                        this.lastTrackedEntityMotionY = this.trackedEntity.motionY;
                        this.lastTrackedEntityMotionZ = this.trackedEntity.motionZ;
                        this.sendPacketToTrackingPlayers(new RotationPacket(this.trackedEntity.getEntityId(), this.lastTrackedEntityMotionX, this.lastTrackedEntityMotionY, this.lastTrackedEntityMotionZ));
                    }
                }

                // The movement packet goes out after any velocity packet and before metadata.
                if (packet != null)
                {
                    this.sendPacketToTrackingPlayers(packet);
                }

                this.sendMetadataAndPassengers();

                // Baselines advance only when a change was sent, so slow movement adds up: at 1
                // unit per pass, the fourth pass reaches a delta of 4 and is sent.
                if (flag)
                {
                    this.encodedPosX = i;
                    this.encodedPosY = j;
                    this.encodedPosZ = k1;
                }

                if (flag1)
                {
                    this.encodedRotationYaw = l;
                    this.encodedRotationPitch = i1;
                }

                // Clearing wasRiding here means the absolute packet forced by riding is sent only
                // once after dismounting.
                this.wasRiding = false;
            }
            else
            {
                // While riding, position travels with the vehicle, so only rotation is sent, using
                // the same 4-step threshold.
                int i2 = MathHelper2.floorToInt(this.trackedEntity.rotationYaw * 256.0F / 360.0F);
                int j2 = MathHelper2.floorToInt(this.trackedEntity.rotationPitch * 256.0F / 360.0F);
                boolean flag2 = Math.abs(i2 - this.encodedRotationYaw) >= 4 || Math.abs(j2 - this.encodedRotationPitch) >= 4;

                if (flag2)
                {
                    this.sendPacketToTrackingPlayers(new PartialStatePacket(this.trackedEntity.getEntityId(), (byte)i2, (byte)j2, this.trackedEntity.onGround));
                    this.encodedRotationYaw = i2;
                    this.encodedRotationPitch = j2;
                }

                // Position baselines still follow the entity so that isInRange stays accurate
                // while it rides.
                this.encodedPosX = MathHelper2.floorDoubleToInt(this.trackedEntity.posX * 32.0D);
                this.encodedPosY = MathHelper2.floorDoubleToInt(this.trackedEntity.posY * 32.0D);
                this.encodedPosZ = MathHelper2.floorDoubleToInt(this.trackedEntity.posZ * 32.0D);
                this.sendMetadataAndPassengers();
                this.wasRiding = true;
            }

            // Head yaw is checked in both branches with the same 4-step threshold.
            int k2 = MathHelper2.floorToInt(this.trackedEntity.getRotationYawHead() * 256.0F / 360.0F);

            if (Math.abs(k2 - this.lastHeadMotion) >= 4)
            {
                this.sendPacketToTrackingPlayers(new ItemSlotPacket(this.trackedEntity, (byte)k2));
                this.lastHeadMotion = k2;
            }

            // Clearing isAirBorne stops it from forcing another pass on the next tick.
            this.trackedEntity.isAirBorne = false;
        }

        ++this.updateCounter;

        // An explicit velocity change goes to watchers and, through sendPacketToTrackers, also to
        // the entity itself when it is a player.
        if (this.trackedEntity.velocityChanged)
        {
            this.sendPacketToTrackers(new RotationPacket(this.trackedEntity));
            this.trackedEntity.velocityChanged = false;
        }
    }

    /**
     * Flushes dirty metadata and watched attributes. Both packets also go to the tracked player
     * itself.
     */
    private void sendMetadataAndPassengers()
    {
        SyncedDataStore datawatcher = this.trackedEntity.getDataStore();

        if (datawatcher.isDirty())
        {
            this.sendPacketToTrackers(new ListPacket(this.trackedEntity.getEntityId(), datawatcher, false));
        }

        if (this.trackedEntity instanceof EntityLivingBase2)
        {
            ServersideAttributeMap servergettabletracker = (ServersideAttributeMap)((EntityLivingBase2)this.trackedEntity).getAttributeMap();
            // After sending, this set is cleared whether or not it had entries.
            Set set = servergettabletracker.getWatchedAttributes();

            if (!set.isEmpty())
            {
                this.sendPacketToTrackers(new AttributeUpdatePacket(this.trackedEntity.getEntityId(), set));
            }

            set.clear();
        }
    }

    /**
     * A player is never in its own trackingPlayers, because trackPlayer skips itself, so this also
     * sends the packet to the tracked player directly.
     */
    public void sendPacketToTrackers(Packet2 packet)
    {
        this.sendPacketToTrackingPlayers(packet);

        if (this.trackedEntity instanceof ServerPlayer)
        {
            ((ServerPlayer)this.trackedEntity).connection.sendPacket(packet);
        }
    }

    /**
     * Sends only to current watchers; the tracked entity itself is not included.
     */
    public void sendPacketToTrackingPlayers(Packet2 packet)
    {
        for (ServerPlayer entityplayermp : this.trackingPlayers)
        {
            entityplayermp.connection.sendPacket(packet);
        }
    }

    /**
     * Arg: player - Player to be removed from the list of players receiving updates for the attached entity
     */
    public void untrackPlayer(ServerPlayer player)
    {
        // Does nothing for a player that is not watching.
        if (this.trackingPlayers.contains(player))
        {
            player.removeEntity(this.trackedEntity);
            this.trackingPlayers.remove(player);
        }
    }

    /**
     * Each entry is cast to ServerPlayer, so a list holding any other player type throws
     * ClassCastException.
     */
    public void trackPlayers(List<PlayerEntity> list)
    {
        for (int i = 0; i < list.size(); ++i)
        {
            this.trackPlayer((ServerPlayer)list.get(i));
        }
    }

    /**
     * Adds the player to the entity tracker when in range, or removes it when out of range.
     */
    public void trackPlayer(ServerPlayer serverplayer)
    {
        // The entity never tracks itself; this is why sendPacketToTrackers handles the self case
        // separately.
        if (serverplayer != this.trackedEntity)
        {
            if (this.isInRange(serverplayer))
            {
                // A player in range is added only once, and only if it is watching the entity's
                // chunk or the entity forces spawning.
                if (!this.trackingPlayers.contains(serverplayer) && (this.canTrackPlayer(serverplayer) || this.trackedEntity.forceSpawn))
                {
                    this.trackingPlayers.add(serverplayer);
                    // The spawn packet goes first; every follow-up packet below refers to the
                    // entity id it introduces.
                    Packet2 packet = this.createSpawnPacket();
                    serverplayer.connection.sendPacket(packet);

                    // The initial metadata packet is built with true, unlike the false used for
                    // dirty updates in sendMetadataAndPassengers.
                    if (!this.trackedEntity.getDataStore().isEmpty())
                    {
                        serverplayer.connection.sendPacket(new ListPacket(this.trackedEntity.getEntityId(), this.trackedEntity.getDataStore(), true));
                    }

                    CompoundTag nbttagcompound = this.trackedEntity.getEntityNbt();

                    if (nbttagcompound != null)
                    {
                        serverplayer.connection.sendPacket(new EntityEffectPacket(this.trackedEntity.getEntityId(), nbttagcompound));
                    }

                    if (this.trackedEntity instanceof EntityLivingBase2)
                    {
                        ServersideAttributeMap servergettabletracker = (ServersideAttributeMap)((EntityLivingBase2)this.trackedEntity).getAttributeMap();
                        Collection collection = servergettabletracker.getWatchedAttributes();

                        if (!collection.isEmpty())
                        {
                            serverplayer.connection.sendPacket(new AttributeUpdatePacket(this.trackedEntity.getEntityId(), collection));
                        }
                    }

                    // Resets the shared velocity baseline to the current motion, which also
                    // affects the next velocity check for players already watching.
                    this.lastTrackedEntityMotionX = this.trackedEntity.motionX;
                    this.lastTrackedEntityMotionY = this.trackedEntity.motionY;
                    this.lastTrackedEntityMotionZ = this.trackedEntity.motionZ;

                    // No separate velocity packet is sent when the spawn packet is a
                    // MobSpawnPacket.
                    if (this.sendVelocityUpdates && !(packet instanceof MobSpawnPacket))
                    {
                        serverplayer.connection.sendPacket(new RotationPacket(this.trackedEntity.getEntityId(), this.trackedEntity.motionX, this.trackedEntity.motionY, this.trackedEntity.motionZ));
                    }

                    // The rider link is sent with 0 and the leash link below with 1, using the
                    // same packet type.
                    if (this.trackedEntity.ridingEntity != null)
                    {
                        serverplayer.connection.sendPacket(new PositionPacket2(0, this.trackedEntity, this.trackedEntity.ridingEntity));
                    }

                    if (this.trackedEntity instanceof EntityLivingBase3 && ((EntityLivingBase3)this.trackedEntity).getLeashHolder() != null)
                    {
                        serverplayer.connection.sendPacket(new PositionPacket2(1, this.trackedEntity, ((EntityLivingBase3)this.trackedEntity).getLeashHolder()));
                    }

                    if (this.trackedEntity instanceof EntityLivingBase2)
                    {
                        // Equipment slots 0 through 4 are sent, skipping empty slots.
                        for (int i = 0; i < 5; ++i)
                        {
                            ItemStack2 itemstack = ((EntityLivingBase2)this.trackedEntity).getEquipmentInSlot(i);

                            if (itemstack != null)
                            {
                                serverplayer.connection.sendPacket(new ItemStackPacket2(this.trackedEntity.getEntityId(), i, itemstack));
                            }
                        }
                    }

                    if (this.trackedEntity instanceof PlayerEntity)
                    {
                        PlayerEntity entityplayer = (PlayerEntity)this.trackedEntity;

                        if (entityplayer.isSleeping())
                        {
                            serverplayer.connection.sendPacket(new ContainerSlotPacket(entityplayer, new BlockPos2(this.trackedEntity)));
                        }
                    }

                    if (this.trackedEntity instanceof EntityLivingBase2)
                    {
                        EntityLivingBase2 entitylivingbase = (EntityLivingBase2)this.trackedEntity;

                        for (PotionEffectState potioneffect : entitylivingbase.getActivePotionEffects())
                        {
                            serverplayer.connection.sendPacket(new PlayerPositionPacket(this.trackedEntity.getEntityId(), potioneffect));
                        }
                    }
                }
            }
            else if (this.trackingPlayers.contains(serverplayer))
            {
                this.trackingPlayers.remove(serverplayer);
                serverplayer.removeEntity(this.trackedEntity);
            }
        }
    }

    /**
     * Asks the player's chunk map whether this player is watching the chunk that holds the entity.
     */
    private boolean canTrackPlayer(ServerPlayer player)
    {
        return player.getServerWorld().getPlayerChunkMap().isPlayerWatchingChunk(player, this.trackedEntity.chunkCoordX, this.trackedEntity.chunkCoordZ);
    }

    /**
     * Square check on X and Z only, ignoring height. The baseline is divided by 32 with integer
     * truncation: encodedPosX 336 gives 10, so with threshold 64 a player at X 74 passes and one
     * at 74.5 does not. Visibility is also required.
     */
    public boolean isInRange(ServerPlayer player)
    {
        double d0 = player.posX - (double)(this.encodedPosX / 32);
        double d1 = player.posZ - (double)(this.encodedPosZ / 32);
        return d0 >= (double)(-this.trackingDistanceThreshold) && d0 <= (double)this.trackingDistanceThreshold && d1 >= (double)(-this.trackingDistanceThreshold) && d1 <= (double)this.trackingDistanceThreshold && this.trackedEntity.isVisibleTo(player);
    }

    /**
     * Picks the spawn packet by testing types in a fixed order, and the first match wins. A dead
     * entity only logs a warning and still gets a packet. An entity that matches no branch throws
     * IllegalArgumentException naming its class.
     */
    private Packet2 createSpawnPacket()
    {
        if (this.trackedEntity.isDead)
        {
            logger.warn(Timer2.decodeText(ModelSprite.H("")));
        }

        if (this.trackedEntity instanceof EntityFishHook)
        {
            return new EntitySpawnPacket(this.trackedEntity, 2, 1);
        }
        else if (this.trackedEntity instanceof ServerPlayer)
        {
            return new SpawnObjectPacket((PlayerEntity)this.trackedEntity);
        }
        else if (this.trackedEntity instanceof AbstractMinecart)
        {
            AbstractMinecart entityminecart = (AbstractMinecart)this.trackedEntity;
            return new EntitySpawnPacket(this.trackedEntity, 10, entityminecart.getMinecartType().getNetworkId());
        }
        else if (this.trackedEntity instanceof BoatEntity)
        {
            return new EntitySpawnPacket(this.trackedEntity, 1);
        }
        else if (this.trackedEntity instanceof Animal)
        {
            // The head-yaw baseline is reset here so later head-yaw deltas start from the spawn
            // value.
            this.lastHeadMotion = MathHelper2.floorToInt(this.trackedEntity.getRotationYawHead() * 256.0F / 360.0F);
            return new MobSpawnPacket((EntityLivingBase2)this.trackedEntity);
        }
        else if (this.trackedEntity instanceof FishingHook)
        {
            Entity2 entity = ((FishingHook)this.trackedEntity).angler;
            // When there is no angler, the hook's own id is sent in its place; arrows below do the
            // same for a missing shooter.
            return new EntitySpawnPacket(this.trackedEntity, 90, entity != null ? entity.getEntityId() : this.trackedEntity.getEntityId());
        }
        else if (this.trackedEntity instanceof ArrowEntity)
        {
            Entity2 entity1 = ((ArrowEntity)this.trackedEntity).shootingEntity;
            return new EntitySpawnPacket(this.trackedEntity, 60, entity1 != null ? entity1.getEntityId() : this.trackedEntity.getEntityId());
        }
        else if (this.trackedEntity instanceof ThrownProjectileEntity)
        {
            return new EntitySpawnPacket(this.trackedEntity, 61);
        }
        else if (this.trackedEntity instanceof ThrownPotion)
        {
            return new EntitySpawnPacket(this.trackedEntity, 73, ((ThrownPotion)this.trackedEntity).getPotionDamage());
        }
        else if (this.trackedEntity instanceof ThrownExpBottle)
        {
            return new EntitySpawnPacket(this.trackedEntity, 75);
        }
        else if (this.trackedEntity instanceof ThrownEnderpearl)
        {
            return new EntitySpawnPacket(this.trackedEntity, 65);
        }
        else if (this.trackedEntity instanceof EnderEyeEntity)
        {
            return new EntitySpawnPacket(this.trackedEntity, 72);
        }
        else if (this.trackedEntity instanceof FireworkRocketEntity)
        {
            return new EntitySpawnPacket(this.trackedEntity, 76);
        }
        else
        {
            EntitySpawnPacket entityspawnpacket;

            if (this.trackedEntity instanceof ProjectileBase)
            {
                ProjectileBase entitythrowable = (ProjectileBase)this.trackedEntity;
                // Thrown projectiles start from 63 and are narrowed by subtype; a missing shooter
                // sends 0 rather than the projectile's own id.
                int i = 63;

                if (this.trackedEntity instanceof ThrownItemEntity)
                {
                    i = 64;
                }
                else if (this.trackedEntity instanceof ThrownBomb)
                {
                    i = 66;
                }

                if (entitythrowable.shootingEntity != null)
                {
                    entityspawnpacket = new EntitySpawnPacket(this.trackedEntity, i, ((ProjectileBase)this.trackedEntity).shootingEntity.getEntityId());
                }
                else
                {
                    entityspawnpacket = new EntitySpawnPacket(this.trackedEntity, i, 0);
                }

                // Acceleration is scaled by 8000 and truncated, so 0.1 becomes 800 and -0.00005
                // becomes 0.
                entityspawnpacket.setSpeedX((int)(entitythrowable.accelerationX * 8000.0D));
                entityspawnpacket.setSpeedY((int)(entitythrowable.accelerationY * 8000.0D));
                entityspawnpacket.setSpeedZ((int)(entitythrowable.accelerationZ * 8000.0D));
                return entityspawnpacket;
            }
            else if (this.trackedEntity instanceof ThrownEgg)
            {
                return new EntitySpawnPacket(this.trackedEntity, 62);
            }
            else if (this.trackedEntity instanceof BouncingExplosive)
            {
                return new EntitySpawnPacket(this.trackedEntity, 50);
            }
            else if (this.trackedEntity instanceof EndCrystal)
            {
                return new EntitySpawnPacket(this.trackedEntity, 51);
            }
            else if (this.trackedEntity instanceof FallingBlockEntity)
            {
                FallingBlockEntity entityfallingblock = (FallingBlockEntity)this.trackedEntity;
                return new EntitySpawnPacket(this.trackedEntity, 70, Block3.getStateId(entityfallingblock.getBlockState()));
            }
            else if (this.trackedEntity instanceof ArmorStandEntity)
            {
                return new EntitySpawnPacket(this.trackedEntity, 78);
            }
            else if (this.trackedEntity instanceof Painting)
            {
                return new ServerInfoPacket((Painting)this.trackedEntity);
            }
            else if (this.trackedEntity instanceof ItemFrame)
            {
                ItemFrame entityitemframe = (ItemFrame)this.trackedEntity;
                entityspawnpacket = new EntitySpawnPacket(this.trackedEntity, 71, entityitemframe.facingDirection.getHorizontalIndex());
                BlockPos2 blockpos = entityitemframe.getHangingPosition();
                // Hanging entities have their spawn position replaced by the block they hang on,
                // times 32; block X 5 gives 160.
                entityspawnpacket.setX(MathHelper2.floorToInt((float)(blockpos.getX() * 32)));
                entityspawnpacket.setY(MathHelper2.floorToInt((float)(blockpos.getY() * 32)));
                entityspawnpacket.setZ(MathHelper2.floorToInt((float)(blockpos.getZ() * 32)));
                return entityspawnpacket;
            }
            else if (this.trackedEntity instanceof LeashKnot)
            {
                LeashKnot entityleashknot = (LeashKnot)this.trackedEntity;
                entityspawnpacket = new EntitySpawnPacket(this.trackedEntity, 77);
                BlockPos2 blockpos1 = entityleashknot.getHangingPosition();
                entityspawnpacket.setX(MathHelper2.floorToInt((float)(blockpos1.getX() * 32)));
                entityspawnpacket.setY(MathHelper2.floorToInt((float)(blockpos1.getY() * 32)));
                entityspawnpacket.setZ(MathHelper2.floorToInt((float)(blockpos1.getZ() * 32)));
                return entityspawnpacket;
            }
            else if (this.trackedEntity instanceof ExperienceOrbEntity)
            {
                return new ExperienceOrbPacket((ExperienceOrbEntity)this.trackedEntity);
            }
            else
            {
                throw new IllegalArgumentException(FoodStats2.decodeText(Vec3.H("")) + this.trackedEntity.getClass() + Timer2.decodeText(""));
            }
        }
    }

    /**
     * Removes a player from the tracking players and makes it remove the tracked entity.
     */
    public void removePlayer(ServerPlayer player)
    {
        // Does nothing for a player that is not watching.
        if (this.trackingPlayers.contains(player))
        {
            this.trackingPlayers.remove(player);
            player.removeEntity(this.trackedEntity);
        }
    }

    /**
     * Tells every watcher to remove the entity but leaves trackingPlayers itself unchanged.
     */
    public void removeAllPlayers()
    {
        for (ServerPlayer entityplayermp : this.trackingPlayers)
        {
            entityplayermp.removeEntity(this.trackedEntity);
        }
    }

    /**
     * Trackers are equal when their entities have the same id, matching hashCode below so hash
     * sets hold one tracker per entity.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof EntityTracker2)
        {
            return ((EntityTracker2)obj).trackedEntity.getEntityId() == this.trackedEntity.getEntityId();
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return this.trackedEntity.getEntityId();
    }

    private static final Logger logger = LogManager.getLogger();
}
