/*
 * Tracks the players connected to a game server and drives the life of each connection: join,
 * dimension change, respawn and logout. It also checks whether a login is allowed, and sends chat,
 * packets and world state to everyone, to one dimension or to players within a radius. The online
 * players live in two places, the players list and the playersByUuid map, and every join, respawn
 * and logout path updates both. Stats files are cached per UUID in playerDataMap and dropped on
 * logout. initWorlds must run before any player data is loaded or saved. The aliases at the end
 * forward to the named methods.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.pelroza.client.dev.ui.alt.Alt;
import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class PlayerList
{
    /**
     * These five static fields are filled in the static block at the end, before any constructor
     * runs, so the list objects built in the constructor always receive non-null files.
     */
    public static final File bannedPlayersFile;
    public static final File bannedIpsFile;
    public static final File opsFile;
    public static final File whitelistFile;
    private static final Logger LOGGER;
    private static final SimpleDateFormat DATE_FORMAT;
    private final MinecraftServer server;
    public final List<ServerPlayer> players;
    /**
     * Maps each online player's UUID to the player. addPlayer and respawnPlayer add entries and
     * removeFromWorld removes them, keeping it in step with players.
     */
    public final Map playersByUuid;
    private final ProfileBanList whitelist;
    private final ProfileWhitelist bannedPlayers;
    private final IpBanList bannedIps;
    private final OpList ops;
    /**
     * Stays 0 until setViewDistance is called; getViewDistanceSlots and getTeamCount derive their
     * results from it.
     */
    private int viewDistance;
    /**
     * Game type source handed to new players by copyPlayerSpawn when there is no previous player
     * object to copy from. It is set through setDataManager or the H(ChatComponent) alias.
     */
    private ChatComponent dataManager;
    /**
     * Assigned only in initWorlds. loadPlayerSkin and savePlayerData call it without a null check,
     * so they need initWorlds to have run first.
     */
    private ActionProvider playerDataManager;
    /**
     * Cache of ServerStatsFile objects keyed by UUID. getOrCreatePlayerData fills it,
     * savePlayerData flushes from it and removeFromWorld evicts from it.
     */
    private final Map playerDataMap;
    /**
     * Capacity checked by checkLoginAllowed. It defaults to 8 and is protected so subclasses can
     * set their own limit.
     */
    protected int maxPlayers;
    private boolean whitelistEnabled;
    private boolean allowAnyLogin;
    /**
     * Counts onTick calls since the last latency broadcast.
     */
    private int tickCounter;

    public PlayerList(MinecraftServer server)
    {
        this.players = Lists.newArrayList();
        this.playersByUuid = Maps.newHashMap();
        this.bannedPlayers = new ProfileWhitelist(PlayerList.bannedPlayersFile);
        this.bannedIps = new IpBanList(PlayerList.bannedIpsFile);
        this.ops = new OpList(PlayerList.opsFile);
        this.whitelist = new ProfileBanList(PlayerList.whitelistFile);
        this.playerDataMap = Maps.newHashMap();
        this.server = server;
        this.bannedPlayers.setEnabled(false);
        this.bannedIps.setEnabled(false);
        // Default capacity used until a subclass overrides it.
        this.maxPlayers = 8;
    }

    /**
     * Only the first world in the array is used. It supplies the player data manager and gets a
     * border listener bound to this list.
     */
    public void initWorlds(final ServerWorld[] ac)
    {
        this.playerDataManager = ac[0].getDataManager().getPlayerDataManager();
        ac[0].getWorldBorder().addListener(new StatListenerRelay(this));
    }

    /**
     * Order matters here. The old dimension and world are captured before dimension is
     * overwritten, so transferEntity receives both the source and the destination. setPlayerWorld
     * then runs after transferEntity has moved the player into world2, so the chunk manager of the
     * new world gains the player and the old one loses it.
     */
    public void transferPlayerToDimension(final ServerPlayer entityplayermp, final int n)
    {
        final int dimension = entityplayermp.dimension;
        final ServerWorld world = this.server.a(entityplayermp.dimension);
        entityplayermp.dimension = n;
        final ServerWorld world2 = this.server.a(entityplayermp.dimension);
        // Tells the client which dimension, difficulty, terrain type and game type to switch to,
        // before any position or world data for the new dimension is sent.
        entityplayermp.connection.sendPacket(new BlockPlacePacket(entityplayermp.dimension, entityplayermp.worldObj.getDifficulty(), entityplayermp.worldObj.getWorldInfo().getTerrainType(), entityplayermp.interactionManager.getGameType()));
        world.removeEntity(entityplayermp);
        // Cleared after the removal and before transferEntity. Every spawn step in transferEntity
        // runs only when isEntityAlive returns true.
        entityplayermp.dead = false;
        this.transferEntity(entityplayermp, dimension, world, world2);
        this.setPlayerWorld(entityplayermp, world);
        entityplayermp.connection.setPlayerLocation(entityplayermp.posX, entityplayermp.posY, entityplayermp.posZ, entityplayermp.rotationYaw, entityplayermp.rotationPitch);
        entityplayermp.interactionManager.setWorld(world2);
        this.sendWorldInfo(entityplayermp, world2);
        this.resetPlayerState(entityplayermp);
        // Active potion effects are sent again, one packet each, because the client is rebuilding
        // its view of the player.
        for (final PotionEffectState potioneffect : entityplayermp.getActivePotionEffects())
        {
            entityplayermp.connection.sendPacket(new PlayerPositionPacket(entityplayermp.getEntityId(), potioneffect));
        }
    }

    /**
     * Moves an entity to world2 and picks its position from entity.dimension, which the caller has
     * already set to the destination. When called from transferPlayerToDimension, n is the
     * dimension being left. Going to -1 divides X and Z by 8, going to 0 multiplies by 8, and any
     * other destination uses a spawn point of world2. Unless n is 1, a second step clamps the
     * position, places the entity through world2's tracker and spawns it there. setWorld(world2)
     * runs last in every case.
     */
    public void transferEntity(final Entity2 entity, final int n, final ServerWorld world, final ServerWorld world2)
    {
        final double posX = entity.posX;
        final double posZ = entity.posZ;
        // coordinate scale between the nether and the overworld
        final double scale = 8.0;
        // Yaw captured before any setLocationAndAngles call, so placeInPortal gets the entity's
        // original facing even after the end-spawn branch forces yaw to 90.
        final float rotationYaw = entity.rotationYaw;
        world.profiler.startSection(StructureComponent2.decodeString(CrashReport2Placeholder.decode("")));
        double newX;
        double newZ;
        if (entity.dimension == -1)
        {
            // Example: posX 800 becomes 100. The result is kept 16 blocks inside world2's border,
            // so with a border minimum of -1000 a value of -2000 becomes -984.
            newX = MathHelper2.clampDouble(posX / scale, world2.getWorldBorder().getMinX() + 16.0, world2.getWorldBorder().getMaxX() - 16.0);
            newZ = MathHelper2.clampDouble(posZ / scale, world2.getWorldBorder().getMinZ() + 16.0, world2.getWorldBorder().getMaxZ() - 16.0);
            entity.setLocationAndAngles(newX, entity.posY, newZ, entity.rotationYaw, entity.rotationPitch);
            if (entity.isEntityAlive())
            {
                world.spawnEntityInWorld(entity, false);
            }
        }
        else if (entity.dimension == 0)
        {
            // Example: posX 100 becomes 800, again clamped to 16 blocks inside the destination
            // border on each side.
            newX = MathHelper2.clampDouble(posX * scale, world2.getWorldBorder().getMinX() + 16.0, world2.getWorldBorder().getMaxX() - 16.0);
            newZ = MathHelper2.clampDouble(posZ * scale, world2.getWorldBorder().getMinZ() + 16.0, world2.getWorldBorder().getMaxZ() - 16.0);
            entity.setLocationAndAngles(newX, entity.posY, newZ, entity.rotationYaw, entity.rotationPitch);
            if (entity.isEntityAlive())
            {
                world.spawnEntityInWorld(entity, false);
            }
        }
        else
        {
            // Leaving dimension 1 uses world2's spawn point. Any other origin uses
            // getSpawnPointForEntry. Yaw 90 and pitch 0 are fixed in this branch.
            final BlockPos2 blockPos = (n == 1) ? world2.getSpawnPoint() : world2.getSpawnPointForEntry();
            newX = blockPos.getX();
            entity.posY = blockPos.getY();
            newZ = blockPos.getZ();
            entity.setLocationAndAngles(newX, entity.posY, newZ, 90.0f, 0.0f);
            if (entity.isEntityAlive())
            {
                world.spawnEntityInWorld(entity, false);
            }
        }
        world.profiler.endSection();
        // When coming from dimension 1, this placement step is skipped, so the entity keeps the
        // spawn-point coordinates set above.
        if (n != 1)
        {
            world.profiler.startSection(TextLabel.unscrambleD(Alt.xorDecodeReversed("")));
            // Casting to int truncates the coordinate toward zero before it is clamped. For
            // example, 30000000.7 becomes 29999872 and -12.9 becomes -12.
            final double clampedX = MathHelper2.clampInt((int)newX, -29999872, 29999872);
            final double clampedZ = MathHelper2.clampInt((int)newZ, -29999872, 29999872);
            if (entity.isEntityAlive())
            {
                entity.setLocationAndAngles(clampedX, entity.posY, clampedZ, entity.rotationYaw, entity.rotationPitch);
                // placeInPortal may adjust the position further using the yaw captured at the
                // start, and only then is the entity spawned in world2.
                world2.getEntityTracker().placeInPortal(entity, rotationYaw);
                world2.spawnEntity(entity);
                world2.spawnEntityInWorld(entity, false);
            }
            world.profiler.endSection();
        }
        // Runs even when the entity was not alive, so its world reference always points to the
        // destination afterward.
        entity.setWorld(world2);
    }

    /**
     * Join sequence. It resolves the previous cached name, loads saved data, binds the player to
     * its world, sends the login packets and stats, announces the join, then registers the player
     * through addPlayer. After that it sends position, time, weather, resource pack, effects and
     * abilities, and finally restores a saved vehicle. A player's world and game type must be set
     * before the first packet goes out, which is why those steps come first.
     */
    public void onPlayerJoin(PacketConnection netManager, ServerPlayer player) {
        GameProfile profile = player.getGameProfile();
        UserCache userCache = this.server.aD();
        // The cached profile is read before addProfile overwrites it, so name still holds the old
        // name when the player joined earlier under a different name.
        GameProfile cachedProfile = userCache.getProfileByUuid(profile.getId());
        String name = cachedProfile == null ? profile.getName() : cachedProfile.getName();
        userCache.addProfile(profile);
        // This reads the saved data into the player, including its dimension, which is why the
        // world lookup right after uses player.dimension.
        CompoundTag compoundTag = this.loadPlayerSkin(player);
        player.setWorld(this.server.a(player.dimension));
        player.interactionManager.setWorld((ServerWorld) player.worldObj);
        String address = StructureComponent2.decodeString(CrashReport2Placeholder.decode(""));
        // A fallback text stays in place when the connection reports no remote address.
        if (netManager.getRemoteAddress() != null) {
            address = netManager.getRemoteAddress().toString();
        }
        PlayerList.LOGGER.info(player.getName() +
                TextLabel.unscrambleD(Alt.xorDecodeReversed("")) + address +
                StructureComponent2.decodeString(CrashReport2Placeholder.decode("")) + player.getEntityId() +
                TextLabel.unscrambleD(Alt.xorDecodeReversed("")) + player.posX +
                StructureComponent2.decodeString(CrashReport2Placeholder.decode("")) + player.posY +
                TextLabel.unscrambleD(Alt.xorDecodeReversed("")) + player.posZ +
                StructureComponent2.decodeString(CrashReport2Placeholder.decode("")));
        ServerWorld worldServer = this.server.a(player.dimension);
        SessionSettings locationInfo = worldServer.getWorldInfo();
        BlockPos2 spawnPoint = worldServer.getSpawnPoint();
        this.copyPlayerSpawn(player, null, worldServer);
        PlayerPacketHandler nethandler = new PlayerPacketHandler(this.server, netManager, player);
        // The first packet to the client carries entity id, game type, hardcore flag, dimension,
        // difficulty, the player cap from getMaxPlayers, terrain type and one game rule flag.
        nethandler.sendPacket(new EntityStatePacket(player.getEntityId(), player.interactionManager.getGameType(), locationInfo.isHardcore(), worldServer.provider.getDimensionId(), worldServer.getDifficulty(), this.getMaxPlayers(), locationInfo.getTerrainType(), worldServer.getGameRules().getBoolean(TextLabel.unscrambleD(Alt.xorDecodeReversed("")))));
        nethandler.sendPacket(new CustomPayloadPacket2(StructureComponent2.decodeString(CrashReport2Placeholder.decode("")), new PacketBuffer(Unpooled.buffer()).writeString(this.getServer().i_4())));
        nethandler.sendPacket(new DifficultyPacket(locationInfo.getDifficulty(), locationInfo.isLocked()));
        nethandler.sendPacket(new ItemPacket(spawnPoint));
        nethandler.sendPacket(new PlayerAbilitiesPacket(player.abilities));
        nethandler.sendPacket(new HeldItemChangePacket(player.inventory.currentSlot));
        // Marking every stat dirty makes sendNewStats send the full set to the joining player, not
        // just the changes.
        player.getStatFile().markAllDirty();
        player.getStatFile().sendNewStats(player);
        this.sendScoreboard((ServerScoreboardSync) worldServer.getScoreboard(), player);
        this.server.aF();
        // equalsIgnoreCase picks the message. A name that matches the cached one, case aside, gets
        // the plain join text. A changed name gets the second text, which also carries the old
        // name.
        FormattedComponent chatComponent = player.getName().equalsIgnoreCase(name) ? new FormattedComponent(StructureComponent2.decodeString(CrashReport2Placeholder.decode("")), player.getDisplayName()) : new FormattedComponent(TextLabel.unscrambleD(Alt.xorDecodeReversed("")), player.getDisplayName(), name);
        chatComponent.getStyle().setColor(ScoreComparison.YELLOW);
        this.sendPacketToAll(chatComponent);
        // addPlayer also spawns the player in its world and sends it the full online list. Packets
        // sent after this line reach a player that is already registered.
        this.addPlayer(player);
        nethandler.setPlayerLocation(player.posX, player.posY, player.posZ, player.rotationYaw, player.rotationPitch);
        this.sendWorldInfo(player, worldServer);
        // A resource pack is offered only when the string from server.aa() is non-empty.
        if (this.server.aa().length() > 0) {
            player.setResourcePack(this.server.aa(), this.server.ab());
        }
        for (PotionEffectState potioneffect : player.getActivePotionEffects()) {
            nethandler.sendPacket(new PlayerPositionPacket(player.getEntityId(), potioneffect));
        }
        player.sendPlayerAbilities();
        // Type 10 is the NBT compound tag type. The vehicle is restored only when that key holds a
        // compound.
        if (compoundTag != null && compoundTag.hasTagOfType(TextLabel.unscrambleD(Alt.xorDecodeReversed("")), 10)) {
            Entity2 vehicle = EntityRegistry2.readEntity(compoundTag.getCompound(StructureComponent2.decodeString(CrashReport2Placeholder.decode(""))), worldServer);
            if (vehicle != null) {
                // forceSpawn is raised only around spawnEntity and cleared afterward, so the
                // vehicle keeps its normal flag once it exists in the world.
                vehicle.forceSpawn = true;
                worldServer.spawnEntity(vehicle);
                // Mounting happens after the vehicle is in the world, so the player is seated on a
                // spawned entity.
                player.mount(vehicle);
                vehicle.forceSpawn = false;
            }
        }
    }

    /**
     * Every objective is sent first. Then each of the 19 display slots is checked, and the
     * tracking packets of a slot's objective go out only the first time that objective is seen.
     * The set records objectives already handled, so an objective shown in slots 0 and 1 is sent
     * once, when slot 0 is visited. Empty slots return null and are skipped.
     */
    protected void sendScoreboard(final ServerScoreboardSync scoreboard, final ServerPlayer entityplayermp)
    {
        final Set set = Sets.newHashSet();
        for (final ScoreCriteria scoreobjective : scoreboard.getObjectives())
        {
            entityplayermp.connection.sendPacket(new ChatPacket2(scoreobjective, 0));
        }
        for (int i = 0; i < 19; ++i)
        {
            final ScoreCriteria scoreobjective2 = scoreboard.getObjectiveInSlot(i);
            if (scoreobjective2 != null && !set.contains(scoreobjective2))
            {
                for (final Packet2 packet : scoreboard.buildTrackPackets(scoreobjective2))
                {
                    entityplayermp.connection.sendPacket(packet);
                }
                set.add(scoreobjective2);
            }
        }
    }

    /**
     * world is the chunk manager to leave and may be null for a first placement. The player is
     * always added to the chunk manager of its current world. Then the chunk under it is loaded:
     * posX 100 gives chunk 6, and -20 gives -20 >> 4 = -2.
     */
    public void setPlayerWorld(final ServerPlayer entityplayermp, final ServerWorld world)
    {
        final ServerWorld world2 = entityplayermp.getWorldObj();
        if (world != null)
        {
            world.getChunkManager().removePlayer(entityplayermp);
        }
        world2.getChunkManager().addPlayer(entityplayermp);
        world2.chunkProvider.getOrLoadChunk((int)entityplayermp.posX >> 4, (int)entityplayermp.posZ >> 4);
    }

    public int getTeamCount()
    {
        return PlayerChunkMap.toBlockCoord(this.getViewDistance());
    }

    public void sendPacketToAll(final Component iChatComponent, final boolean b)
    {
        this.server.a(iChatComponent);
        // The flag is sent as a single byte: 1 when b is true and 0 when it is false.
        final ItemDataPacket s02PacketChat = new ItemDataPacket(iChatComponent, b ? ((byte)1) : ((byte)0));
        this.broadcastPacket(s02PacketChat);
    }

    /**
     * With no team the message goes to all players. Otherwise it goes only to players whose team
     * is a different object from the sender's, so members of the sender's team are skipped.
     */
    public void sendPacketToTeam(final PlayerEntity entityplayer, final Component iChatComponent)
    {
        final AbstractModelKey scoreTeam = entityplayer.getTeam();
        if (scoreTeam == null)
        {
            this.sendPacketToAll(iChatComponent);
        }
        else
        {
            for (int i = 0; i < this.players.size(); ++i)
            {
                final ServerPlayer entityplayermp = this.players.get(i);
                if (entityplayermp.getTeam() != scoreTeam)
                {
                    entityplayermp.sendMessage(iChatComponent);
                }
            }
        }
    }

    /**
     * Team members are looked up by name among online players. Offline members resolve to null and
     * are skipped, and so is the sender.
     */
    public void sendMessageToTeamMembers(final PlayerEntity entityplayer, final Component iChatComponent)
    {
        final AbstractModelKey scoreTeam = entityplayer.getTeam();
        if (scoreTeam == null)
        {
            return;
        }
        final Iterator iterator = scoreTeam.getChildren().iterator();
        while (iterator.hasNext())
        {
            final ServerPlayer member = this.getPlayerByUsername((String) iterator.next());
            if (member != null && member != entityplayer)
            {
                member.sendMessage(iChatComponent);
            }
        }
    }

    /**
     * Replaces a player with a new ServerPlayer object. First the old object is fully detached:
     * trackers, chunk manager, players list and world. Then a new object is built in the target
     * dimension that reuses the connection, entity id and profile and copies state from the old
     * one. The spawn point and forced flag are read before player.dimension changes. The old
     * playersByUuid entry is not removed up front; the put at the end replaces it when the UUIDs
     * match. Callers must use the returned player from then on.
     */
    public ServerPlayer respawnPlayer(ServerPlayer player, int dimension, boolean keepInventory) {
        player.getWorldObj().getTracker().untrackEntity(player);
        player.getWorldObj().getTracker().untrackPlayer((Entity2) player);
        player.getWorldObj().getChunkManager().removePlayer(player);
        this.players.remove(player);
        this.server.a(player.dimension).removeEntity(player);
        BlockPos2 spawnPoint = player.getSpawnPoint();
        boolean spawnForced = player.hasSpawnForced();
        player.dimension = dimension;
        PlayerInteractionManager playerInteractionManager;
        // The branch on server.W() picks DemoWorld or a plain PlayerInteractionManager, as in
        // createFakePlayer.
        if (this.server.W()) {
            playerInteractionManager = new DemoWorld(this.server.a(player.dimension));
        } else {
            playerInteractionManager = new PlayerInteractionManager(this.server.a(player.dimension));
        }
        ServerPlayer newPlayer = new ServerPlayer(this.server, this.server.a(player.dimension), player.getGameProfile(), playerInteractionManager);
        newPlayer.connection = player.connection;
        newPlayer.copyFrom(player, keepInventory);
        // Reusing the entity id lets the client keep treating the new object as the same entity.
        newPlayer.setEntityId(player.getEntityId());
        newPlayer.setFromPlayer((Entity2) player);
        ServerWorld targetWorld = this.server.a(player.dimension);
        this.copyPlayerSpawn(newPlayer, player, targetWorld);
        if (spawnPoint != null) {
            BlockPos2 respawnPosition = PlayerEntity.findRespawnPosition(this.server.a(player.dimension), spawnPoint, spawnForced);
            if (respawnPosition != null) {
                // Offsets place the player at the center of the block and slightly above it. For
                // example, block (10, 64, -3) becomes (10.5, 64.1, -2.5).
                newPlayer.setLocationAndAngles(respawnPosition.getX() + 0.5f, respawnPosition.getY() + 0.1f, respawnPosition.getZ() + 0.5f, 0.0f, 0.0f);
                newPlayer.setSpawnPoint(spawnPoint, spawnForced);
            } else {
                // Sent when the saved spawn gives no usable position; the player then keeps the
                // location set by setFromPlayer.
                newPlayer.connection.sendPacket(new ExperiencePacket(0, 0.0f));
            }
        }
        // The chunk under the player is loaded before the collision loop so that the loop tests
        // against loaded blocks.
        targetWorld.chunkProvider.getOrLoadChunk((int)newPlayer.posX >> 4, (int)newPlayer.posZ >> 4);
        // move the player up until there is room for it
        while (!targetWorld.getCollidingBoundingBoxes(newPlayer, newPlayer.getBoundingBox()).isEmpty() && newPlayer.posY < 256.0) {
            newPlayer.setPosition(newPlayer.posX, newPlayer.posY + 1.0, newPlayer.posZ);
        }
        newPlayer.connection.sendPacket(new BlockPlacePacket(newPlayer.dimension, newPlayer.worldObj.getDifficulty(), newPlayer.worldObj.getWorldInfo().getTerrainType(), newPlayer.interactionManager.getGameType()));
        BlockPos2 spawnPoint2 = targetWorld.getSpawnPoint();
        newPlayer.connection.setPlayerLocation(newPlayer.posX, newPlayer.posY, newPlayer.posZ, newPlayer.rotationYaw, newPlayer.rotationPitch);
        newPlayer.connection.sendPacket(new ItemPacket(spawnPoint2));
        newPlayer.connection.sendPacket(new FloatValuePacket(newPlayer.saturation, newPlayer.totalExperience, newPlayer.foodLevel));
        this.sendWorldInfo(newPlayer, targetWorld);
        // The player joins the new world's chunk manager and entity list only after every client
        // packet above has been sent.
        targetWorld.getChunkManager().addPlayer(newPlayer);
        targetWorld.spawnEntity(newPlayer);
        this.players.add(newPlayer);
        this.playersByUuid.put(newPlayer.getUUID(), newPlayer);
        newPlayer.sendPlayerAbilities();
        newPlayer.setHealth(newPlayer.getHealth());
        return newPlayer;
    }

    public void sendToNearbyPlayers(final double n, final double n2, final double n3, final double n4, final int n5, final Packet2 packet)
    {
        this.sendToNearbyPlayers(null, n, n2, n3, n4, n5, packet);
    }

    /**
     * Compares squared distances, so no square root is needed. Example: range 16 gives a limit of
     * 256, and a player 10 blocks away in both X and Z has 200 < 256 and receives the packet. A
     * distance exactly equal to the range is excluded. Passing null as entityplayer excludes no
     * one, and players in other dimensions are always skipped.
     */
    public void sendToNearbyPlayers(final PlayerEntity entityplayer, final double n, final double n2, final double n3, final double n4, final int n5, final Packet2 packet)
    {
        for (int i = 0; i < this.players.size(); ++i)
        {
            final ServerPlayer entityplayermp = this.players.get(i);
            if (entityplayermp != entityplayer && entityplayermp.dimension == n5)
            {
                final double n6 = n - entityplayermp.posX;
                final double n7 = n2 - entityplayermp.posY;
                final double n8 = n3 - entityplayermp.posZ;
                if (n6 * n6 + n7 * n7 + n8 * n8 < n4 * n4)
                {
                    entityplayermp.connection.sendPacket(packet);
                }
            }
        }
    }

    public void sendPacketToAllInDimension(final Packet2 packet, final int dimension)
    {
        for (int i = 0; i < this.players.size(); ++i)
        {
            final ServerPlayer entityplayermp = this.players.get(i);
            if (entityplayermp.dimension == dimension)
            {
                entityplayermp.connection.sendPacket(packet);
            }
        }
    }

    /**
     * Data is saved before any removal, so the file reflects the player's final state. The leave
     * packet is broadcast only after the player has left the players list, so only the remaining
     * players receive it. A ridden entity is removed from the world along with the player.
     */
    public void removeFromWorld(final ServerPlayer entityplayermp)
    {
        entityplayermp.triggerAchievement(ObjectRegistry.LEAVE_GAME);
        this.savePlayerData(entityplayermp);
        final ServerWorld world = entityplayermp.getWorldObj();
        if (entityplayermp.riding != null)
        {
            world.removeEntity(entityplayermp.riding);
            PlayerList.LOGGER.debug(StructureComponent2.decodeString(Alt.xorDecodeReversed("")));
        }
        world.removePlayerEntity(entityplayermp);
        world.getChunkManager().removePlayer(entityplayermp);
        this.players.remove(entityplayermp);
        this.playersByUuid.remove(entityplayermp.getUUID());
        this.playerDataMap.remove(entityplayermp.getUUID());
        this.broadcastPacket(new PlayerListPacket(PlayerListAction.REMOVE_PLAYER, entityplayermp));
    }

    /**
     * Returns null when the login may proceed, otherwise the message to show. The checks run in a
     * fixed order: profile ban, whitelist and op access via canPlayerLogin, IP ban, then capacity.
     * The first failing check decides the message. For example, with maxPlayers 8 and 8 players
     * online, the last check rejects the login.
     */
    public String checkLoginAllowed(final SocketAddress socketAddress, final GameProfile gameProfile)
    {
        if (this.bannedPlayers.isBanned(gameProfile))
        {
            final ProfileWhitelistEntry userListBansEntry = (ProfileWhitelistEntry)this.bannedPlayers.getEntry(gameProfile);
            String string = TextLabel.unscrambleD(CrashReport2Placeholder.decode("")) + userListBansEntry.getReason();
            // A ban with no expiry date gets no date suffix; otherwise the date is formatted with
            // DATE_FORMAT.
            if (userListBansEntry.getExpires() != null)
            {
                string = string + StructureComponent2.decodeString(Alt.xorDecodeReversed("")) + PlayerList.DATE_FORMAT.format(userListBansEntry.getExpires());
            }
            return string;
        }
        if (!this.canPlayerLogin(gameProfile))
        {
            return TextLabel.unscrambleD(CrashReport2Placeholder.decode(""));
        }
        if (this.bannedIps.isBanned(socketAddress))
        {
            final IpBanEntry ipBanEntry = this.bannedIps.getEntry(socketAddress);
            String string2 = StructureComponent2.decodeString(Alt.xorDecodeReversed("")) + ipBanEntry.getReason();
            if (ipBanEntry.getExpires() != null)
            {
                string2 = string2 + TextLabel.unscrambleD(CrashReport2Placeholder.decode("")) + PlayerList.DATE_FORMAT.format(ipBanEntry.getExpires());
            }
            return string2;
        }
        return (this.players.size() >= this.maxPlayers) ? StructureComponent2.decodeString(Alt.xorDecodeReversed("")) : null;
    }

    /**
     * Builds a new player object in world 0 for the profile, without adding it to the players
     * list. Every online player with the same UUID is disconnected first. Matching players are
     * collected into a separate list and disconnected afterward, so the players list is not walked
     * while the disconnects run.
     */
    public ServerPlayer createFakePlayer(final GameProfile gameProfile)
    {
        final UUID uUID = PlayerEntity.getUUID(gameProfile);
        final List list = Lists.newArrayList();
        for (int i = 0; i < this.players.size(); ++i)
        {
            final ServerPlayer entityplayermp = this.players.get(i);
            if (entityplayermp.getUUID().equals(uUID))
            {
                list.add(entityplayermp);
            }
        }
        final Iterator iterator = list.iterator();
        while (iterator.hasNext())
        {
            ((ServerPlayer)iterator.next()).connection.disconnect(TextLabel.unscrambleD(Alt.xorDecodeReversed("")));
        }
        PlayerInteractionManager playerInteractionManager;
        if (this.server.W())
        {
            playerInteractionManager = new DemoWorld(this.server.a(0));
        }
        else
        {
            playerInteractionManager = new PlayerInteractionManager(this.server.a(0));
        }
        return new ServerPlayer(this.server, this.server.a(0), gameProfile, playerInteractionManager);
    }

    /**
     * For a player whose name equals server.R(), the player data stored in world 0's info takes
     * priority when it exists. Everyone else, or that player when there is no such data, is read
     * through the player data manager. Either way the tag read is returned so onPlayerJoin can
     * restore a vehicle.
     */
    public CompoundTag loadPlayerSkin(ServerPlayer toLoad) {
        CompoundTag compoundTag = this.server.c[0].getWorldInfo().getPlayerData();
        if (toLoad.getName().equals(this.server.R()) && compoundTag != null) {
            toLoad.readFromNBT(compoundTag);
            PlayerList.LOGGER.debug(TextLabel.unscrambleD(Alt.xorDecodeReversed("")));
            return compoundTag;
        }
        return this.playerDataManager.readPlayerData(toLoad);
    }

    /**
     * The stats file is flushed only if one was created for this UUID through
     * getOrCreatePlayerData.
     */
    protected void savePlayerData(ServerPlayer player) {
        this.playerDataManager.saveData(player);
        ServerStatsFile playerNBTManager = (ServerStatsFile) this.playerDataMap.get(player.getUUID());
        if (playerNBTManager != null) {
            playerNBTManager.flush();
        }
    }

    public void saveAllPlayerData() {
        for (int i = 0; i < this.players.size(); ++i) {
            this.savePlayerData(this.players.get(i));
        }
    }

    public boolean canPlayerLogin(GameProfile profile) {
        // With the whitelist off everyone passes. With it on, only ops or listed profiles pass.
        return !this.whitelistEnabled || this.ops.isOp(profile) || this.whitelist.isWhitelisted(profile);
    }

    public boolean canSendCommands(GameProfile profile) {
        // Any one of three grants commands: being an op; server.S() being true, world 0 allowing
        // commands and the name matching server.R() ignoring case; or the allowAnyLogin flag set
        // by setBypassWhitelist.
        return this.ops.isOp(profile)
                || (this.server.S() && this.server.c[0].getWorldInfo().areCommandsAllowed() && this.server.R().equalsIgnoreCase(profile.getName()))
                || this.allowAnyLogin;
    }

    /**
     * A linear, case-insensitive search that returns the first match or null.
     */
    public ServerPlayer getPlayerByUsername(String name) {
        for (ServerPlayer player : this.players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public ServerPlayer getPlayerByUUID(UUID uuid) {
        return (ServerPlayer) this.playersByUuid.get(uuid);
    }

    /**
     * Exact string comparison against each player's IP text; the result is empty when no player
     * matches.
     */
    public List getPlayersMatchingAddress(String address) {
        List list = Lists.newArrayList();
        for (ServerPlayer player : this.players) {
            if (player.getPlayerIP().equals(address)) {
                list.add(player);
            }
        }
        return list;
    }

    /**
     * The border always comes from world 0, whatever world is passed. Time and weather come from
     * the given world. The rain packets are sent only while that world is raining, with strengths
     * sampled at partial tick 1.0.
     */
    public void sendWorldInfo(ServerPlayer player, ServerWorld world) {
        WorldBorder2 worldBorder = this.server.c[0].getWorldBorder();
        player.connection.sendPacket(new ShapeState(worldBorder, ShapeStateAction.INITIALIZE));
        player.connection.sendPacket(new LongPairPacket(world.getWorldTime(), world.getTotalTime(), world.getGameRules().getBoolean(StructureComponent2.decodeString(CrashReport2Placeholder.decode("")))));
        if (world.isRaining()) {
            player.connection.sendPacket(new ExperiencePacket(1, 0.0f));
            player.connection.sendPacket(new ExperiencePacket(7, world.getRainStrength(1.0f)));
            player.connection.sendPacket(new ExperiencePacket(8, world.getThunderStrength(1.0f)));
        }
    }

    /**
     * Sends the full inventory contents, clears sleeping and sends the selected hotbar slot.
     */
    public void resetPlayerState(ServerPlayer player) {
        player.sendContainerContents(player.defaultWatcher);
        player.resetSleeping();
        player.connection.sendPacket(new HeldItemChangePacket(player.inventory.currentSlot));
    }

    public int getPlayerCount() {
        return this.players.size();
    }

    public int getMaxPlayers() {
        return this.maxPlayers;
    }

    /**
     * Arrays are sized from the current list, and entries follow the order of the players list.
     * The same holds for getOnlinePlayerNames.
     */
    public GameProfile[] getPlayerProfiles() {
        final GameProfile[] gameProfiles = new GameProfile[this.players.size()];
        for (int i = 0; i < this.players.size(); ++i) {
            gameProfiles[i] = this.players.get(i).getGameProfile();
        }
        return gameProfiles;
    }

    public String[] getOnlinePlayerNames() {
        final String[] names = new String[this.players.size()];
        for (int i = 0; i < this.players.size(); ++i) {
            names[i] = this.players.get(i).getName();
        }
        return names;
    }

    /**
     * The separator goes before every name except the first. An empty list gives an empty string,
     * and one player gives just that name.
     */
    public String getPlayerNamesAsString() {
        String names = "";
        for (int i = 0; i < this.players.size(); ) {
            if (i > 0) {
                names = names + TextLabel.unscrambleD(CrashReport2Placeholder.decode(""));
            }
            names = names + this.players.get(i++).getName();
        }
        return names;
    }

    public String[] getAvailablePlayerData() {
        return this.server.c[0].getDataManager().getPlayerDataManager().getAvailablePlayerNames();
    }

    public ProfileBanList getWhitelist() {
        return this.whitelist;
    }

    public String[] getWhitelistNames() {
        return this.whitelist.getNames();
    }

    public OpList getOpList() {
        return this.ops;
    }

    public String[] getPlayerNames() {
        return this.ops.getNames();
    }

    public void reloadWhitelist() {
    }

    public void addOp(GameProfile profileEntry) {
        this.ops.add(new OpEntry(profileEntry, this.server.p()));
    }

    public void removeOp(GameProfile profile) {
        this.ops.remove(profile);
    }

    public void addWhitelist(GameProfile profile) {
        this.whitelist.addEntry(new ProfileBanEntry(profile));
    }

    public void removeWhitelist(GameProfile profile) {
        this.whitelist.remove(profile);
    }

    public void setWhitelistEnabled(boolean whitelistEnabled) {
        this.whitelistEnabled = whitelistEnabled;
    }

    public ProfileWhitelist getBannedPlayers() {
        return this.bannedPlayers;
    }

    public IpBanList getBannedIps() {
        return this.bannedIps;
    }

    public void setBypassWhitelist(boolean enabled) {
        this.allowAnyLogin = enabled;
    }

    public void sendPacketToAll(Component component) {
        sendPacketToAll(component, true);
    }

    /**
     * Despite its name, this only asks the chunk manager of the player's world to update for the
     * player's movement; it removes nothing from the list.
     */
    public void removePlayer(ServerPlayer player) {
        player.getWorldObj().getChunkManager().updateMovingPlayer(player);
    }

    /**
     * The player is added to the list before the broadcast, so it also receives its own ADD_PLAYER
     * packet. It is spawned and registered with its world's chunk manager with no previous world.
     * The loop then sends the new player one entry for every online player, itself included.
     */
    public void addPlayer(ServerPlayer player) {
        this.players.add(player);
        this.playersByUuid.put(player.getUUID(), player);
        this.broadcastPacket(new PlayerListPacket(PlayerListAction.ADD_PLAYER, player));
        this.server.a(player.dimension).spawnEntity(player);
        this.setPlayerWorld(player, (ServerWorld) null);
        // tell the new player about everyone already online
        for (int i = 0; i < this.players.size(); ++i) {
            ServerPlayer other = this.players.get(i);
            player.connection.sendPacket(new PlayerListPacket(PlayerListAction.ADD_PLAYER, new ServerPlayer[] { other }));
        }
    }

    public void onTick() {
        // refresh the player list every 600 ticks
        if (++this.tickCounter > 600) {
            this.broadcastPacket(new PlayerListPacket(PlayerListAction.UPDATE_LATENCY, this.players));
            this.tickCounter = 0;
        }
    }

    public MinecraftServer getServer() {
        return this.server;
    }

    public void disconnectAll() {
        for (int i = 0; i < this.players.size(); ++i) {
            this.players.get(i).connection.disconnect(TextLabel.unscrambleD(CrashReport2Placeholder.decode("")));
        }
    }

    public int getViewDistance() {
        return this.viewDistance;
    }

    public void broadcastPacket(Packet2 packet) {
        for (int i = 0; i < this.players.size(); ++i) {
            this.players.get(i).connection.sendPacket(packet);
        }
    }

    /**
     * The value is stored even when the server has no worlds yet. Null entries in the world array
     * are skipped.
     */
    public void setViewDistance(int n)
    {
        this.viewDistance = n;
        if (this.server.c == null)
        {
            return;
        }
        for (final ServerWorld world : this.server.c)
        {
            if (world != null)
            {
                world.getChunkManager().setViewDistance(n);
            }
        }
    }

    public CompoundTag getDefaultMode()
    {
        return null;
    }

    public void setDataManager(final ChatComponent iSaveHandler)
    {
        this.dataManager = iSaveHandler;
    }

    /**
     * The game type comes from the previous player object when there is one (respawn), otherwise
     * from dataManager when that is set. initializeGameType is then applied with the world's game
     * type in every case.
     */
    private void copyPlayerSpawn(final ServerPlayer player, final ServerPlayer oldPlayer, final ServerWorld world)
    {
        if (oldPlayer != null)
        {
            player.interactionManager.setGameType(oldPlayer.interactionManager.getGameType());
        }
        else if (this.dataManager != null)
        {
            player.interactionManager.setGameType(this.dataManager);
        }
        player.interactionManager.initializeGameType(world.getWorldInfo().getGameType());
    }

    /**
     * Returns the cached stats file for the player's UUID, creating and loading it on first use.
     * When no UUID-named file exists but a file named after the player does, that file is renamed
     * to the UUID name first, so older name-based stats carry over to the UUID file.
     */
    public ServerStatsFile getOrCreatePlayerData(final PlayerEntity entityhuman)
    {
        final UUID uuid = entityhuman.getUUID();
        ServerStatsFile iPlayerFileData = (uuid == null) ? null : (ServerStatsFile) this.playerDataMap.get(uuid);
        if (iPlayerFileData == null)
        {
            final File directory = new File(this.server.a(0).getDataManager().getSaveDir(), StructureComponent2.decodeString(Alt.xorDecodeReversed("")));
            File file = new File(directory, uuid.toString() + TextLabel.unscrambleD(CrashReport2Placeholder.decode("")));
            final File file2 = new File(directory, entityhuman.getName() + StructureComponent2.decodeString(Alt.xorDecodeReversed("")));
            if (!file.exists() && file2.exists() && file2.isFile())
            {
                file2.renameTo(file);
            }
            iPlayerFileData = new ServerStatsFile(this.server, file);
            iPlayerFileData.load();
            // Cached so later calls and savePlayerData reuse the same loaded object until
            // removeFromWorld drops it.
            this.playerDataMap.put(uuid, iPlayerFileData);
        }

        return iPlayerFileData;
    }

    // the names other server classes call these by
    private boolean commandsAllowedForAll;

    /**
     * The members from here to the end only forward to the methods above, under the names other
     * classes use, so behavior lives in a single place.
     */
    public int B() {
        return this.getViewDistance();
    }

    public int D() {
        return this.getMaxPlayers();
    }

    public int e_4() {
        return this.getPlayerCount();
    }

    public String[] e_3() {
        return this.getWhitelistNames();
    }

    public String[] B_4() {
        return this.getAvailablePlayerData();
    }

    public String[] H_15() {
        return this.getPlayerNames();
    }

    public ProfileBanList H_11() {
        return this.getWhitelist();
    }

    public OpList H_9() {
        return this.getOpList();
    }

    public void H_6() {
        this.reloadWhitelist();
    }

    public void H_14(GameProfile profile) {
        this.removeOp(profile);
    }

    public void e_5(GameProfile profile) {
        this.addWhitelist(profile);
    }

    public void D(GameProfile profile) {
        this.removeWhitelist(profile);
    }

    public void D(ServerPlayer player) {
        this.removeFromWorld(player);
    }

    public void H(int viewDistance) {
        this.setViewDistance(viewDistance);
    }

    public void H(boolean whitelistEnabled) {
        this.setWhitelistEnabled(whitelistEnabled);
    }

    public void H(ChatComponent gameType) {
        this.dataManager = gameType;
    }

    public void e(boolean commandsAllowedForAll) {
        this.commandsAllowedForAll = commandsAllowedForAll;
    }

    public void e() {
        this.saveAllPlayerData();
    }

    public void H(ServerWorld[] worlds) {
        this.initWorlds(worlds);
    }

    public String H(SocketAddress address, GameProfile profile) {
        return this.checkLoginAllowed(address, profile);
    }

    public ServerPlayer H(GameProfile profile) {
        return this.createFakePlayer(profile);
    }

    public void H(PacketConnection connection, ServerPlayer player) {
        this.onPlayerJoin(connection, player);
    }

    public ServerPlayer H(UUID uuid) {
        return this.getPlayerByUUID(uuid);
    }

    public ServerPlayer H_7(String name) {
        return this.getPlayerByUsername(name);
    }

    public void H(Packet2 packet) {
        this.broadcastPacket(packet);
    }

    public void H(Component message) {
        this.sendPacketToAll(message);
    }

    public void broadcastMessage(Component message) {
        this.sendPacketToAll(message);
    }

    public void sendMessage(Component message) {
        this.sendPacketToAll(message);
    }

    public void broadcastState(Packet2 packet) {
        this.broadcastPacket(packet);
    }

    public void sendPacketToAll(Packet2 packet) {
        this.broadcastPacket(packet);
    }

    public void sendToAll(Packet2 packet) {
        this.broadcastPacket(packet);
    }

    public void sendPacketToAllPlayersInDimension(Packet2 packet, int dimension) {
        this.sendPacketToAllInDimension(packet, dimension);
    }

    public void sendToAllNear(double x, double y, double z, double range, int dimension, Packet2 packet) {
        this.sendToNearbyPlayers(x, y, z, range, dimension, packet);
    }

    public CompoundTag getPlayerNBT() {
        return this.getDefaultMode();
    }

    public ServerStatsFile getPlayerStatsFile(PlayerEntity player) {
        return this.getOrCreatePlayerData(player);
    }

    public int getViewDistanceSlots() {
        // Example: a view distance of 10 gives 10 * 16 - 16 = 144, and 0 gives -16.
        return this.getViewDistance() * 16 - 16;
    }

    public ServerPlayer recreatePlayerEntity(ServerPlayer player, int dimension, boolean keepInventory) {
        return this.respawnPlayer(player, dimension, keepInventory);
    }

    public void serverUpdateMovingPlayer(ServerPlayer player) {
    }

    public void serverUpdateMountedMovingPlayer(ServerPlayer player) {
    }

    public void sendMessageToAllTeamMembers(ServerPlayer player, Component message) {
        this.sendMessageToTeamMembers(player, message);
    }

    public void sendMessageToTeamOrAllPlayers(ServerPlayer player, Component message) {
        this.sendPacketToTeam(player, message);
    }

    public void preparePlayer(ServerPlayer player, ServerWorld oldWorld) {
        this.setPlayerWorld(player, oldWorld);
    }

    public void updateTimeAndWeatherForPlayer(ServerPlayer player, ServerWorld world) {
        this.sendWorldInfo(player, world);
    }

    public void syncPlayerInventory(ServerPlayer player) {
        this.resetPlayerState(player);
    }

    public ServerPlayer getPlayerByName(String name) {
        return this.getPlayerByUsername(name);
    }

    public void playerLoggedOut(ServerPlayer player) {
        this.removeFromWorld(player);
    }

    public void sendChatMsg(Component message) {
        this.sendPacketToAll(message);
    }

    public void sendChatMsgImpl(Component message, boolean system) {
        this.sendPacketToAll(message, system);
    }

    public void sendPacketToAllPlayers(Packet2 packet) {
        this.broadcastPacket(packet);
    }

    static {
        // Runs once at class load, before any instance exists. The constructor needs these files
        // to be set, and checkLoginAllowed formats ban expiry dates with DATE_FORMAT.
        bannedPlayersFile = new File(TextLabel.unscrambleD(Alt.xorDecodeReversed("")));
        bannedIpsFile = new File(StructureComponent2.decodeString(CrashReport2Placeholder.decode("")));
        opsFile = new File(TextLabel.unscrambleD(Alt.xorDecodeReversed("")));
        whitelistFile = new File(StructureComponent2.decodeString(CrashReport2Placeholder.decode("")));
        LOGGER = LogManager.getLogger();
        DATE_FORMAT = new SimpleDateFormat(TextLabel.unscrambleD(Alt.xorDecodeReversed("")));
    }
}
