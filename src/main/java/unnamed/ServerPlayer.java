/*
 * Represents a connected player on the server and turns changes in that player's state into
 * packets sent through `connection`. Each tick, `onUpdate` drains two queues: entity ids queued by
 * `removeEntity`, and chunks in `pendingChunks`. `onUpdateEntity` runs the entity tick and resends
 * health, food, experience and scoreboard values only when they differ from cached `last*` fields;
 * several methods reset those caches to force a resend. Window methods give each opened container
 * an id from a counter that cycles through 1 to 100 and register this player as its listener. Game
 * type, spectating target, damage grace period and dimension travel are also handled here, and
 * most of them send packets as they change state.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerPlayer extends PlayerEntity implements ContainerListener
{
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Replaced by the value from `handleClientSettings` once the client reports its settings.
     */
    private String language = wb.e("");
    /**
     * Public and used without null checks by most senders; only `wakeUpPlayer` and
     * `sendPlayerAbilities` tolerate it being null.
     */
    public PlayerPacketHandler connection;
    public final MinecraftServer server;
    public final PlayerInteractionManager interactionManager;
    public double cameraBobZ;
    public double cameraBobX;
    /**
     * Chunk positions waiting to be sent; `onUpdate` sends at most 10 per tick and leaves unloaded
     * or unpopulated ones queued.
     */
    public final List pendingChunks = Lists.newLinkedList();
    /**
     * Ids of removed non-player entities, batched into one packet per tick by `onUpdate` and
     * carried over by `copyFrom`.
     */
    private final List pendingStatsIds = Lists.newLinkedList();
    private final ServerStatsFile statsFile;
    /**
     * Last health-plus-absorption total pushed to health objectives; any change from it triggers a
     * scoreboard refresh.
     */
    private float lastScore = Float.MIN_VALUE;
    /**
     * Sentinels for health, food level, zero-saturation flag and experience total; values no real
     * state produces, so the first `onUpdateEntity` sends everything, and `-1` resets force a
     * resend later.
     */
    private float lastHealth = -1.0E8F;
    private int lastFoodLevel = -99999999;
    private boolean lastFlags = true;
    private int lastExperience = -99999999;
    /**
     * Counted down once per `onUpdate`; while it is above zero `attackEntityFrom` rejects most
     * damage, giving a grace period of 60 updates after creation.
     */
    private int respawnTimer = 60;
    private ChatVisibility difficulty;
    private boolean spawnForced = true;
    /**
     * Set at construction and by `markPlayerActive`; read back through `getLastActiveTime`.
     */
    private long lastLoginTime = System.currentTimeMillis();
    /**
     * Null means the player views through itself; `getSpectatingEntity` maps null to `this`.
     */
    private Entity2 spectatingEntity = null;
    /**
     * Window id counter advanced by `getNextWindowId`; stays in the range 1 to 100 after the first
     * advance.
     */
    private int containerId;
    /**
     * When true, `sendSlotContents` and `updateHeldItem` send nothing, so callers can batch slot
     * changes.
     */
    public boolean isChangingQuantityOnly;
    /**
     * Set when leaving dimension 1 from dimension 1 in `travelToDimension`.
     */
    public boolean invulnerableDim;
    public int ping;
    
    public ServerPlayer(final MinecraftServer server, final ServerWorld world, final GameProfile gameProfile, final PlayerInteractionManager interactionManager) {
        super(world, gameProfile);
        interactionManager.player = this;
        this.interactionManager = interactionManager;
        // Starts at the world spawn and, outside adventure mode in worlds without a ceiling, is
        // scattered randomly around it.
        BlockPos2 spawn = world.getSpawnPoint();
        if (!world.provider.hasCeiling() && world.getWorldInfo().getGameType() != ChatComponent.ADVENTURE) {
            // The radius is shrunk to the distance to the world border so the scatter stays inside
            // it. For example, with a spawn radius of 16 the radius is max(5, 10) = 10; with a
            // border 4 blocks away it becomes 4, giving offsets from -4 to 3.
            int radius = Math.max(5, server.getSpawnRadius() - 6);
            final int distance = MathHelper2.floorDoubleToInt(world.getWorldBorder().getClosestDistance(spawn.getX(), spawn.getZ()));
            if (distance < radius) {
                radius = distance;
            }
            // A border distance of zero or less would make `nextInt(radius * 2)` throw, so the
            // radius is forced to 1, giving offsets of -1 or 0.
            if (distance <= 1) {
                radius = 1;
            }
            // Each offset is `nextInt(2r) - r`, so it falls in `[-r, r-1]`, and the block is then
            // lifted to the top solid or liquid block.
            spawn = world.getTopSolidOrLiquidBlock(spawn.add(this.rand.nextInt(radius * 2) - radius, 0, this.rand.nextInt(radius * 2) - radius));
        }
        this.server = server;
        // The stats file is looked up through the player list using this partly built player.
        this.statsFile = server.getPlayerList().getPlayerStatsFile(this);
        this.stepHeight = 0.0f;
        this.moveToBlockPosAndAngles(spawn, 0.0f, 0.0f);
        // move up until the player no longer collides with anything
        while (!world.getCollidingBoundingBoxes(this, this.getEntityBoundingBox()).isEmpty() && this.posY < 255.0) {
            this.setPosition(this.posX, this.posY + 1.0, this.posZ);
        }
    }
    
    public void handleClientSettings(final ScoreboardPacket2 packet) {
        // Copies the packet's objective into `language`, its mode into `difficulty` and its
        // visibility flag into `spawnForced`.
        this.language = packet.getObjective();
        this.difficulty = packet.getMode();
        this.spawnForced = packet.isVisible();
        // The packet's score is narrowed to a byte and written to data watcher slot 10, which
        // syncs it to watchers of this entity.
        this.getDataWatcher().updateObject(10, Byte.valueOf((byte)packet.getScore()));
    }
    
    @Override
    public BlockPos2 getPosition() {
        // Lifts Y by half a block before the position is turned into a block position.
        return new BlockPos2(this.posX, this.posY + 0.5, this.posZ);
    }
    
    @Override
    public void onUpdate() {
        this.interactionManager.updateBlockRemoving();
        --this.respawnTimer;
        if (this.hurtResistantTime > 0) {
            --this.hurtResistantTime;
        }
        // Pushes pending container changes first, then drops to the default container if the open
        // one may no longer be used, sending a close packet through `closeScreen`.
        this.activeWatcher.detectAndSendChanges();
        if (!this.world.isRemote && !this.activeWatcher.canInteractWith(this)) {
            this.closeScreen();
            this.activeWatcher = this.defaultWatcher;
        }
        // Drains the whole queue into one packet; the count is capped at `Integer.MAX_VALUE`, so
        // one pass of the outer loop empties the list.
        while (!this.pendingStatsIds.isEmpty()) {
            final int count = Math.min(this.pendingStatsIds.size(), Integer.MAX_VALUE);
            final int[] ids = new int[count];
            final Iterator iterator = this.pendingStatsIds.iterator();
            int index = 0;
            while (iterator.hasNext() && index < count) {
                ids[index++] = (Integer) iterator.next();
                iterator.remove();
            }
            this.connection.sendPacket(new IntArrayPacket(ids));
        }
        if (!this.pendingChunks.isEmpty()) {
            final List chunks = Lists.newArrayList();
            final Iterator chunkIterator = this.pendingChunks.iterator();
            final List tileEntities = Lists.newArrayList();
            // Only sent chunks count toward the limit of 10; skipped entries do not use up slots.
            while (chunkIterator.hasNext() && chunks.size() < 10) {
                final ChunkPos chunkPos = (ChunkPos) chunkIterator.next();
                if (chunkPos != null) {
                    // Chunk coordinates are shifted by 4 to get the block coordinates of the chunk
                    // corner, e.g. chunk 2 becomes block X 32. Chunks not loaded stay queued for a
                    // later tick.
                    if (this.world.isBlockLoaded(new BlockPos2(chunkPos.chunkX << 4, 0, chunkPos.chunkZ << 4))) {
                        final Chunk chunk = this.world.getChunkFromChunkCoords(chunkPos.chunkX, chunkPos.chunkZ);
                        // Loaded but unpopulated chunks are skipped without removal, so they are
                        // retried on later ticks.
                        if (!chunk.isPopulated()) {
                            continue;
                        }
                        chunks.add(chunk);
                        // Collects block entities in the 16-by-256-by-16 box of this chunk, e.g. X
                        // 32 to 48 for chunk 2, so their data can follow the chunk data.
                        tileEntities.addAll(((ServerWorld)this.world).getTileEntitiesInArea(chunkPos.chunkX * 16, 0, chunkPos.chunkZ * 16, chunkPos.chunkX * 16 + 16, 256, chunkPos.chunkZ * 16 + 16));
                        chunkIterator.remove();
                    }
                }
                else {
                    // Null entries are dropped so they never block the queue.
                    chunkIterator.remove();
                }
            }
            if (!chunks.isEmpty()) {
                // A single chunk goes in a `ChunkDataPacket` with `true` and mask 65535; several
                // go in one bulk packet.
                if (chunks.size() == 1) {
                    this.connection.sendPacket(new ChunkDataPacket((Chunk) chunks.get(0), true, 65535));
                }
                else {
                    this.connection.sendPacket(new MapChunkBulkPacket(chunks));
                }
                // Block entity updates and chunk entities are sent only after the chunk packet, so
                // the client already has the chunks they belong to.
                final Iterator<BlockEntity> tileEntityIterator = tileEntities.iterator();
                while (tileEntityIterator.hasNext()) {
                    this.sendTileEntityUpdate(tileEntityIterator.next());
                }
                final Iterator<Chunk> sentChunkIterator = chunks.iterator();
                while (sentChunkIterator.hasNext()) {
                    this.getServerWorld().getTeleporter().sendChunkEntities(this, sentChunkIterator.next());
                }
            }
        }
        // While spectating another entity, the player copies that entity's position and rotation
        // every tick. The spectated entity dying or the player sneaking returns the view to the
        // player itself.
        final Entity2 spectated = this.getSpectatingEntity();
        if (spectated != this) {
            if (!spectated.isEntityAlive()) {
                this.setSpectatingEntity(this);
            }
            else {
                this.setPositionAndRotation(spectated.posX, spectated.posY, spectated.posZ, spectated.rotYaw, spectated.rotPitch);
                this.server.getPlayerList().serverUpdateMountedMovingPlayer(this);
                if (this.isSneaking()) {
                    this.setSpectatingEntity(this);
                }
            }
        }
    }
    
    /**
     * Null block entities and block entities without an update packet send nothing.
     */
    private void sendTileEntityUpdate(final BlockEntity tileEntity) {
        if (tileEntity != null) {
            final Packet2 packet = tileEntity.getUpdatePacket();
            if (packet != null) {
                this.connection.sendPacket(packet);
            }
        }
    }
    
    /**
     * Runs the inherited entity tick, then syncs per-player state to the client. Map items send
     * data packets, health, food and saturation go out together when any differ from the cache,
     * and health objectives and experience follow the same pattern. Any throwable is wrapped in a
     * crash report with this entity's details and rethrown as `WrappedException`.
     */
    public void onUpdateEntity() {
        try {
            super.onUpdate();
            for (int i = 0; i < this.inventory.getSizeInventory(); ++i) {
                final ItemStack2 stack = this.inventory.getStackInSlot(i);
                if (stack != null) {
                    if (stack.getItem().isMap()) {
                        final Packet2 packet = ((ItemAxe2)stack.getItem()).createMapDataPacket(stack, this.world, this);
                        if (packet != null) {
                            this.connection.sendPacket(packet);
                        }
                    }
                }
            }
            // Saturation is tracked only as whether it equals zero, so changes between nonzero
            // saturation values alone send no packet.
            if (this.getHealth() != this.lastHealth || this.lastFoodLevel != this.foodStats.getFoodLevel() || (this.foodStats.getSaturationLevel() == 0.0f) != this.lastFlags) {
                this.connection.sendPacket(new FloatPairPacket(this.getHealth(), this.foodStats.getFoodLevel(), this.foodStats.getSaturationLevel()));
                this.lastHealth = this.getHealth();
                this.lastFoodLevel = this.foodStats.getFoodLevel();
                this.lastFlags = (this.foodStats.getSaturationLevel() == 0.0f);
            }
            if (this.getHealth() + this.getAbsorptionAmount() != this.lastScore) {
                this.lastScore = this.getHealth() + this.getAbsorptionAmount();
                // Each health-criteria objective is pushed only to this player.
                for (final ScoreCriteria objective : this.getWorldScoreboard().getObjectivesFromCriteria(IScoreCriteria.HEALTH)) {
                    this.getWorldScoreboard().getValueFromObjective(this.getName(), objective).updateForPlayers(Arrays.asList(new PlayerEntity[]{this}));
                }
            }
            if (this.experienceTotal != this.lastExperience) {
                this.lastExperience = this.experienceTotal;
                this.connection.sendPacket(new FloatValuePacket(this.experience, this.experienceTotal, this.experienceLevel));
            }
            // `%` and `*` share precedence and evaluate left to right, so this is `(ticksExisted %
            // 20) * 5`. The biome check runs only while the achievement is still locked.
            if (this.ticksExisted % 20 * 5 == 0 && !this.getStatFile().hasAchievementUnlocked(AchievementList.EXPLORE_ALL_BIOMES)) {
                this.checkBiomeAchievements();
            }
        }
        catch (Throwable t) {
            final CrashReport report = CrashReport.wrapThrowable(t, vu.H(wb.e("")));
            this.addEntityCrashInfo(report.addCategory(qi.H(aob.H(""))));
            throw new WrappedException(report);
        }
    }
    
    /**
     * Records the biome under the player's column in the achievement's progress set, created
     * lazily. The set-size test skips the full comparison until enough names are stored. Because
     * names of other biomes also add to the size, each exploration biome is then removed by name
     * match, and the achievement triggers only if none remain. For example, with 3 exploration
     * biomes and visited names {A, B, X}, one biome stays and nothing triggers.
     */
    protected void checkBiomeAchievements() {
        final String biomeName = this.world.getBiome(new BlockPos2(MathHelper2.floorDoubleToInt(this.posX), 0, MathHelper2.floorDoubleToInt(this.posZ))).name;
        JsonStringSet visited = (JsonStringSet)this.getStatFile().getProgress((StatBase)AchievementList.EXPLORE_ALL_BIOMES);
        if (visited == null) {
            visited = (JsonStringSet)this.getStatFile().setProgress(AchievementList.EXPLORE_ALL_BIOMES, new JsonStringSet());
        }
        visited.add(biomeName);
        if (this.getStatFile().canUnlockAchievement(AchievementList.EXPLORE_ALL_BIOMES) && visited.size() >= Biome.EXPLORATION_BIOMES.size()) {
            final Set<Biome> remaining = Sets.newHashSet(Biome.EXPLORATION_BIOMES);
            for (final String visitedName : visited) {
                final Iterator<Biome> biomeIterator = remaining.iterator();
                while (biomeIterator.hasNext()) {
                    if (biomeIterator.next().name.equals(visitedName)) {
                        biomeIterator.remove();
                    }
                }
                // Stops scanning visited names once every exploration biome has been matched.
                if (remaining.isEmpty()) {
                    break;
                }
            }
            if (remaining.isEmpty()) {
                this.triggerAchievement(AchievementList.EXPLORE_ALL_BIOMES);
            }
        }
    }
    
    /**
     * Left empty so the inherited movement code does not apply landing; `handleFalling` calls the
     * parent's `onLanded` with its own block choice.
     */
    @Override
    protected void onLanded(final double distance, final boolean onGround, final Block3 block, final BlockPos2 pos) {
    }
    
    public void handleFalling(final double distance, final boolean onGround) {
        final int floorX = MathHelper2.floorDoubleToInt(this.posX);
        // The sample point is 0.2 below the feet, so a player standing on a block surface finds
        // that block.
        final int floorY = MathHelper2.floorDoubleToInt(this.posY - 0.20000000298023224);
        final int floorZ = MathHelper2.floorDoubleToInt(this.posZ);
        BlockPos2 pos = new BlockPos2(floorX, floorY, floorZ);
        Block3 block = this.world.getBlockState(pos).getBlock();
        // When the sampled block is air and a fence, pane or fence gate is directly below, landing
        // uses that block and position, since those blocks reach above their block space.
        if (block.getMaterial() == Material2.AIR) {
            final Block3 below = this.world.getBlockState(pos.down()).getBlock();
            if (below instanceof BlockFence || below instanceof ConnectingPaneBlock || below instanceof BlockFenceGate) {
                block = this.world.getBlockState(pos = pos.down()).getBlock();
            }
        }
        super.onLanded(distance, onGround, block, pos);
    }
    
    public ServerWorld getServerWorld() {
        return (ServerWorld)this.world;
    }
    
    /**
     * Sends the menu's full inventory list through `updateCraftingInventory`.
     */
    public void sendContainerContents(final Menu menu) {
        this.updateCraftingInventory(menu, menu.getInventory());
    }
    
    public void sendProgressBar(final Menu menu, final int id, final int value) { this.sendProgressBarUpdate(menu, id, value); }

    public void sendInventory(final Menu menu, final ItemContainer container) { this.sendAllWindowProperties(menu, container); }

    public void sendAllContents(final Menu menu, final List items) { this.updateCraftingInventory(menu, items); }

    @Override
    public void sendSlotContents(final Menu menu, final int slot, final ItemStack2 stack) {
        if (menu.getSlot(slot) instanceof FurnaceResultSlot2) {
            return;
        }
        if (this.isChangingQuantityOnly) {
            return;
        }
        this.connection.sendPacket(new ItemStackPacket2(menu.windowId, slot, stack));
    }
    
    @Override
    public void updateCraftingInventory(final Menu menu, final List items) {
        // After the window's items, the inventory's `getItemStack()` stack is sent with window -1
        // and slot -1.
        this.connection.sendPacket(new ItemArrayPacket(menu.windowId, items));
        this.connection.sendPacket(new ItemStackPacket2(-1, -1, this.inventory.getItemStack()));
    }
    
    @Override
    public void sendProgressBarUpdate(final Menu menu, final int id, final int value) {
        this.connection.sendPacket(new BlockPositionPacket(menu.windowId, id, value));
    }
    
    @Override
    public void sendAllWindowProperties(final Menu menu, final ItemContainer container) {
        // Sends one packet per container field, each carrying the field index and its current
        // value.
        for (int i = 0; i < container.getFieldCount(); ++i) {
            this.connection.sendPacket(new BlockPositionPacket(menu.windowId, i, container.getField(i)));
        }
    }
    
    public void loadResourcePack(final String url, final String hash) {
        this.connection.sendPacket(new TextPacket(url, hash));
    }
    
    @Override
    public void onCriticalHit(final Entity2 target) {
        // Status 4 and, below, status 5 go to every tracker of this player and to the player
        // itself, with the target as subject.
        this.getServerWorld().getTeleporter().sendToTrackingAndSelf(this, new EntityStatusPacket(target, 4));
    }
    
    @Override
    public void onEnchantmentCritical(final Entity2 target) {
        this.getServerWorld().getTeleporter().sendToTrackingAndSelf(this, new EntityStatusPacket(target, 5));
    }
    
    @Override
    public void removeExperienceLevel(final int levels) {
        super.removeExperienceLevel(levels);
        // `-1` forces the next `onUpdateEntity` to resend experience.
        this.lastExperience = -1;
    }
    
    @Override
    protected void onChangedPotionEffect(final PotionEffectState effect, final boolean reapply) {
        super.onChangedPotionEffect(effect, reapply);
        this.connection.sendPacket(new PlayerPositionPacket(this.getEntityId(), effect));
    }
    
    @Override
    protected void onFinishedPotionEffect(final PotionEffectState effect) {
        super.onFinishedPotionEffect(effect);
        this.connection.sendPacket(new ExperiencePacket2(this.getEntityId(), effect));
    }
    
    @Override
    protected void onItemUseFinish() {
        // The status packet is sent before the inherited finish logic runs.
        this.connection.sendPacket(new EntityActionPacket(this, (byte)9));
        super.onItemUseFinish();
    }
    
    /**
     * Applied only while riding. Strafe and forward values outside -1 to 1 are ignored and keep
     * their previous values, while jumping and sneaking are always taken.
     */
    public void setEntityActionState(final float strafe, float forward, final boolean jumping, final boolean sneaking) {
        if (this.ridingEntity == null) {
            return;
        }
        if (strafe >= -1.0f && strafe <= 1.0f) {
            this.moveStrafing = strafe;
        }
        if (forward >= -1.0f && forward <= 1.0f) {
            this.moveForward = forward;
        }
        this.isJumping = jumping;
        this.setSneaking(sneaking);
    }
    
    @Override
    public boolean canCommandSenderUseCommand(final int level, final String command) {
        // One listed command is allowed for everyone when the server is not dedicated. A small set
        // of listed commands, including the empty command, is allowed for everyone. Any other
        // command needs command permission from the player list, then an operator level at least
        // `level`, taken from the player's op entry or, without one, the server's default op
        // level.
        if (qi.H(wb.e("")).equals(command) && !this.server.isDedicatedServer()) {
            return true;
        }
        if (!vu.H(aob.H("")).equals(command) && !qi.H(wb.e("")).equals(command) && !"".equals(command) && !vu.H(aob.H("")).equals(command)) {
            if (this.server.getPlayerList().canSendCommands(this.getGameProfile())) {
                final OpEntry opEntry = (OpEntry)this.server.getPlayerList().getOpList().getEntry((Object)this.getGameProfile());
                if (opEntry != null) {
                    return opEntry.getLevel() >= level;
                }
                return this.server.getOpPermissionLevel() >= level;
            }
            return false;
        }
        return true;
    }
    
    public Component getTabName() {
        return null;
    }
    
    public String getPlayerIP() {
        // Cuts the remote address text after the first occurrence of one separator and before the
        // first occurrence of another. If the second is absent, `indexOf` returns -1 and
        // `substring` throws `StringIndexOutOfBoundsException`.
        String address = this.connection.connection.getRemoteAddress().toString();
        address = address.substring(address.indexOf(vu.H(aob.H(""))) + 1);
        return address.substring(0, address.indexOf(qi.H(wb.e(""))));
    }
    
    public void markPlayerActive() {
        this.lastLoginTime = MinecraftServer.getCurrentTimeMillis();
    }
    
    public ServerStatsFile getStatFile() {
        return this.statsFile;
    }
    
    @Override
    public void takeStat(final StatBase stat) {
        if (stat == null) {
            return;
        }
        // Resets the stat to 0 and zeroes every scoreboard objective with the stat's criteria.
        // Stats are sent to the client only if the file is marked dirty. A null stat does nothing.
        this.statsFile.setStat(this, stat, 0);
        for (final ScoreCriteria objective : this.getWorldScoreboard().getObjectivesFromCriteria(stat.getCriteria())) {
            this.getWorldScoreboard().getValueFromObjective(this.getName(), objective).setScorePoints(0);
        }
        if (this.statsFile.isDirty()) {
            this.statsFile.sendStats(this);
        }
    }
    
    @Override
    public void addStat(final StatBase stat, final int amount) {
        if (stat == null) {
            return;
        }
        // Same flow as `takeStat`, but adds `amount` to the stat and to each matching objective.
        this.statsFile.increaseStat(this, stat, amount);
        for (final ScoreCriteria objective : this.getWorldScoreboard().getObjectivesFromCriteria(stat.getCriteria())) {
            this.getWorldScoreboard().getValueFromObjective(this.getName(), objective).increaseScore(amount);
        }
        if (this.statsFile.isDirty()) {
            this.statsFile.sendStats(this);
        }
    }
    
    public void mountEntityAndWakeUp() {
        // Calls `mountEntity(this)` on whatever rides this player, then wakes the player if
        // sleeping, without updating the world or spawn.
        if (this.riddenByEntity != null) {
            this.riddenByEntity.mountEntity(this);
        }
        if (this.sleeping) {
            this.wakeUpPlayer(true, false, false);
        }
    }
    
    @Override
    protected void onDeathUpdate() {
        // Spectators skip the inherited death handling and have their watcher reset and spectating
        // flag set instead. Visibility is refreshed in both cases.
        if (this.isSpectator()) {
            this.resetWatcher();
            this.setSpectating(true);
        }
        else {
            super.onDeathUpdate();
        }
        this.getServerWorld().getTeleporter().updateVisibility(this);
    }
    
    public void removeEntity(final Entity2 entity) {
        // Players are removed on the client at once; other entities are queued and batched by the
        // next `onUpdate`.
        if (entity instanceof PlayerEntity) {
            this.connection.sendPacket(new IntArrayPacket(entity.getEntityId()));
        }
        else {
            this.pendingStatsIds.add(Integer.valueOf(entity.getEntityId()));
        }
    }
    
    public Entity2 getSpectatingEntity() {
        return (this.spectatingEntity == null) ? this : this.spectatingEntity;
    }
    
    public void setSpectatingEntity(final Entity2 entity) {
        final Entity2 previous = this.getSpectatingEntity();
        // Passing null selects this player. A packet and a location sync are sent only when the
        // target actually changes.
        this.spectatingEntity = ((entity == null) ? this : entity);
        if (previous != this.spectatingEntity) {
            this.connection.sendPacket(new EntityIdPacket(this.spectatingEntity));
            this.moveTo(this.spectatingEntity.posX, this.spectatingEntity.posY, this.spectatingEntity.posZ);
        }
    }
    
    @Override
    public void attackTargetEntityWithCurrentItem(final Entity2 target) {
        // In spectator mode an attack selects the target as the viewed entity instead of hitting
        // it.
        if (this.interactionManager.getGameType() == ChatComponent.SPECTATOR) {
            this.setSpectatingEntity(target);
        }
        else {
            super.attackTargetEntityWithCurrentItem(target);
        }
    }
    
    public void updateHeldItem() {
        if (this.isChangingQuantityOnly) {
            return;
        }
        // Same window -1, slot -1 packet that ends `updateCraftingInventory`.
        this.connection.sendPacket(new ItemStackPacket2(-1, -1, this.inventory.getItemStack()));
    }
    
    @Override
    public void sendEndCombat() {
        super.sendEndCombat();
        this.connection.sendPacket(new ScorePacket(this.getCombatTracker(), ScoreAction.END_COMBAT));
    }
    
    @Override
    public void sendEnterCombat() {
        super.sendEnterCombat();
        this.connection.sendPacket(new ScorePacket(this.getCombatTracker(), ScoreAction.ENTER_COMBAT));
    }
    
    @Override
    public void moveTo(final double posX, final double posY, final double posZ) {
        // Does not change the position directly; it asks the connection to place the player at the
        // given position with the current rotation.
        this.connection.setPlayerLocation(posX, posY, posZ, this.rotYaw, this.rotPitch);
    }
    
    @Override
    public void wakeUpPlayer(final boolean immediately, final boolean updateWorld, final boolean setSpawn) {
        // Status 2 is broadcast only if the player was sleeping before the inherited wake-up runs.
        // The location sync is skipped while `connection` is null.
        if (this.isPlayerSleeping()) {
            this.getServerWorld().getTeleporter().sendToTrackingAndSelf(this, new EntityStatusPacket(this, 2));
        }
        super.wakeUpPlayer(immediately, updateWorld, setSpawn);
        if (this.connection != null) {
            this.connection.setPlayerLocation(this.posX, this.posY, this.posZ, this.rotYaw, this.rotPitch);
        }
    }
    
    @Override
    public boolean attackEntityFrom(final DamageSource source, final float amount) {
        // Checks run in order: invulnerability, then the post-spawn grace period, then
        // player-versus-player rules for direct attackers and for players who shot an arrow. Only
        // damage passing all checks reaches the inherited handler.
        if (this.isEntityInvulnerable(source)) {
            return false;
        }
        // The grace period is bypassed only on a dedicated server with PVP on for one specific
        // damage type, or by out-of-world damage.
        final boolean allowed = this.server.isDedicatedServer() && this.canPlayersAttack() && vu.H(aob.H("")).equals(source.damageType);
        if (!allowed && this.respawnTimer > 0 && source != DamageSource.OUT_OF_WORLD) {
            return false;
        }
        if (source instanceof EntityDamageSource) {
            final Entity2 attacker = source.getEntity();
            if (attacker instanceof PlayerEntity && !this.canAttackPlayer((PlayerEntity)attacker)) {
                return false;
            }
            if (attacker instanceof ArrowEntity) {
                final ArrowEntity arrow = (ArrowEntity)attacker;
                if (arrow.shootingEntity instanceof PlayerEntity && !this.canAttackPlayer((PlayerEntity)arrow.shootingEntity)) {
                    return false;
                }
            }
        }
        return super.attackEntityFrom(source, amount);
    }
    
    @Override
    public boolean canAttackPlayer(final PlayerEntity other) {
        // Both players' rules must allow it, and the server-wide PVP setting must be on.
        return this.canPlayersAttack() && super.canAttackPlayer(other);
    }
    
    private boolean canPlayersAttack() {
        return this.server.isPVPEnabled();
    }
    
    @Override
    public void onDeath(final DamageSource source) {
        // A death message goes out only when a game rule is on. With no team or `ALWAYS` it goes
        // to everyone, with `HIDE_FOR_OTHER_TEAMS` it goes to team members, with
        // `HIDE_FOR_OWN_TEAM` it goes through `sendMessageToTeamOrAllPlayers`, and any other
        // visibility sends none.
        if (this.world.getGameRules().getBoolean(qi.H(wb.e("")))) {
            final AbstractModelKey team = this.getTeam();
            if (team == null || team.getDeathMessageVisibility() == RenderType.ALWAYS) {
                this.server.getPlayerList().sendChatMsg(this.getCombatTracker().getDeathMessage());
            }
            else if (team.getDeathMessageVisibility() == RenderType.HIDE_FOR_OTHER_TEAMS) {
                this.server.getPlayerList().sendMessageToAllTeamMembers(this, this.getCombatTracker().getDeathMessage());
            }
            else if (team.getDeathMessageVisibility() == RenderType.HIDE_FOR_OWN_TEAM) {
                this.server.getPlayerList().sendMessageToTeamOrAllPlayers(this, this.getCombatTracker().getDeathMessage());
            }
        }
        // Items are dropped unless another game rule is on.
        if (!this.world.getGameRules().getBoolean(vu.H(aob.H("")))) {
            this.inventory.dropAllItems();
        }
        for (final ScoreCriteria objective : this.world.getScoreboard().getObjectivesFromCriteria(IScoreCriteria.DEATH_COUNT)) {
            this.getWorldScoreboard().getValueFromObjective(this.getName(), objective).increment();
        }
        final EntityLivingBase2 attacker = this.getAttackingEntity();
        if (attacker != null) {
            // If the killer's entity id has egg info, its `secondaryPart` stat is triggered as an
            // achievement.
            final VariantHolder eggInfo = (VariantHolder)EntityRegistry2.ENTITY_EGGS.get(EntityRegistry2.getEntityID(attacker));
            if (eggInfo != null) {
                this.triggerAchievement(eggInfo.secondaryPart);
            }
            attacker.addToPlayerScore(this, this.scoreValue);
        }
        // The time-since-death stat is reset through `takeStat`. The combat tracker is reset last
        // because the death message above reads from it.
        this.triggerAchievement(ObjectRegistry.DEATHS);
        this.takeStat(ObjectRegistry.TIME_SINCE_DEATH);
        this.getCombatTracker().reset();
    }
    
    @Override
    public void addChatMessage(final Component message) {
        this.connection.sendPacket(new ItemDataPacket(message));
    }
    
    public void closeContainer() {
        // Notifies the open container before switching back to the default one.
        this.activeWatcher.onContainerClosed(this);
        this.activeWatcher = this.defaultWatcher;
    }
    
    @Override
    public void closeScreen() {
        // The close packet must use the current window id, so it is sent before `closeContainer`
        // replaces the active container.
        this.connection.sendPacket(new ClientStatusPacket(this.activeWatcher.windowId));
        this.closeContainer();
    }
    
    @Override
    public void setGameType(final ChatComponent gameType) {
        // Switching to spectator dismounts the player; any other mode stops spectating and returns
        // the view to the player. Abilities and potion visibility are then refreshed.
        this.interactionManager.setGameType(gameType);
        this.connection.sendPacket(new ExperiencePacket(3, gameType.getId()));
        if (gameType == ChatComponent.SPECTATOR) {
            this.mountEntity((Entity2) null);
        }
        else {
            this.setSpectatingEntity(this);
        }
        this.sendPlayerAbilities();
        this.markPotionsDirty();
    }
    
    @Override
    public void writeEntityToNBT(final CompoundTag tag) {
        super.writeEntityToNBT(tag);
        // The game type id is saved so `readEntityFromNBT` can restore it.
        tag.setInteger(vu.H(wb.e("")), this.interactionManager.getGameType().getId());
    }
    
    @Override
    public void readEntityFromNBT(final CompoundTag tag) {
        super.readEntityFromNBT(tag);
        // Restores the game type only if the tag has a numeric entry under the key. A server that
        // forces its game mode overrides the saved value with the server's own type.
        if (tag.hasKey(vu.H(wb.e("")), 99)) {
            if (MinecraftServer.getServer().getForceGamemode()) {
                this.interactionManager.setGameType(MinecraftServer.getServer().getGameType());
            }
            else {
                this.interactionManager.setGameType(ChatComponent.getById(tag.getInteger(qi.H(aob.H("")))));
            }
        }
    }
    
    @Override
    public void travelToDimension(int dimensionId) {
        // Leaving dimension 1 for dimension 1 ends the game for this player. The player is removed
        // from the world, flagged with `invulnerableDim`, and sent packet (4, 0) with no dimension
        // transfer.
        if (this.dimension == 1 && dimensionId == 1) {
            this.triggerAchievement(AchievementList.WIN_GAME);
            this.world.removeEntity(this);
            this.invulnerableDim = true;
            this.connection.sendPacket(new ExperiencePacket(4, 0.0f));
            return;
        }
        if (this.dimension == 0 && dimensionId == 1) {
            this.triggerAchievement(AchievementList.ENTER_END);
            // Going from dimension 0 to 1 places the player at the target world's spawn
            // coordinate, when it has one, before the transfer.
            final BlockPos2 spawnCoordinate = this.server.worldServerForDimension(dimensionId).getSpawnCoordinate();
            if (spawnCoordinate != null) {
                this.connection.setPlayerLocation(spawnCoordinate.getX(), spawnCoordinate.getY(), spawnCoordinate.getZ(), 0.0f, 0.0f);
            }
            dimensionId = 1;
        }
        else {
            this.triggerAchievement(AchievementList.PORTAL);
        }
        this.server.getPlayerList().transferPlayerToDimension(this, dimensionId);
        // Resets the caches so health, food and experience are resent after the transfer.
        this.lastExperience = -1;
        this.lastHealth = -1.0f;
        this.lastFoodLevel = -1;
    }
    
    @Override
    public boolean isSpectator() {
        return this.interactionManager.getGameType() == ChatComponent.SPECTATOR;
    }
    
    @Override
    public boolean isSpectatedByPlayer(final ServerPlayer player) {
        // A spectating viewer sees this player only while this player is not viewing through
        // another entity. Non-spectators never see a spectator, and otherwise the inherited rule
        // applies.
        if (player.isSpectator()) {
            return this.getSpectatingEntity() == this;
        }
        if (this.isSpectator()) {
            return false;
        }
        return super.isSpectatedByPlayer(player);
    }
    
    public void resendContainer() {
        // Re-adding this player as listener to the open container makes it send its contents
        // again.
        this.activeWatcher.addListener(this);
    }
    
    @Override
    protected void onNewPotionEffect(final PotionEffectState effect) {
        super.onNewPotionEffect(effect);
        this.connection.sendPacket(new PlayerPositionPacket(this.getEntityId(), effect));
    }
    
    public ChatVisibility getDifficulty() {
        return this.difficulty;
    }
    
    private void getNextWindowId() {
        // Cycles the id through 1 to 100 and never yields 0. For example, 0 becomes 1, 99 becomes
        // 100, and 100 becomes 1.
        this.containerId = this.containerId % 100 + 1;
    }
    
    @Override
    public void displayTradeGui(final Merchant merchant) {
        this.getNextWindowId();
        this.activeWatcher = new ContainerBrewingStand(this.inventory, merchant, this.world);
        this.activeWatcher.windowId = this.containerId;
        this.activeWatcher.addListener(this);
        final ItemContainer tradeInventory = ((ContainerBrewingStand)this.activeWatcher).getContainerInventory();
        final Component displayName = merchant.getDisplayName();
        this.connection.sendPacket(new CustomPayloadPacket(this.containerId, qi.H(aob.H("")), displayName, tradeInventory.getSizeInventory()));
        final MerchantOfferList recipes = merchant.getRecipes(this);
        if (recipes != null) {
            final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
            buffer.writeInt(this.containerId);
            recipes.writeToBuffer(buffer);
            this.connection.sendPacket(new CustomPayloadPacket2(vu.H(wb.e("")), buffer));
        }
    }
    
    @Override
    public void displayGui(final MenuProvider provider) {
        this.getNextWindowId();
        // The open-window packet goes out before the container is created; the container then
        // takes the same id.
        this.connection.sendPacket(new CustomPayloadPacket(this.containerId, provider.getGuiID(), provider.getDisplayName()));
        this.activeWatcher = provider.createContainer(this.inventory, this);
        this.activeWatcher.windowId = this.containerId;
        this.activeWatcher.addListener(this);
    }
    
    @Override
    public void displayGUIChest(final ItemContainer container) {
        // Any non-default container is closed first so the client receives its close packet.
        if (this.activeWatcher != this.defaultWatcher) {
            this.closeScreen();
        }
        // A locked named container opens only if the player's check against the lock code passes
        // or the player is a spectator. Otherwise the player gets a message with type 2 and a
        // sound at their position, and no window opens.
        if (container instanceof NamedContainer && ((NamedContainer)container).isLocked() && !this.canOpen(((NamedContainer)container).getLockCode()) && !this.isSpectator()) {
            this.connection.sendPacket(new ItemDataPacket(new FormattedComponent(qi.H(wb.e("")), container.getDisplayName()), (byte)2));
            this.connection.sendPacket(new NamedSoundPacket(vu.H(aob.H("")), this.posX, this.posY, this.posZ, 1.0f, 1.0f));
        }
        else {
            this.getNextWindowId();
            // Containers that provide their own menu supply the GUI id and container; all others
            // open as `ChestContainer`.
            if (container instanceof MenuProvider) {
                this.connection.sendPacket(new CustomPayloadPacket(this.containerId, ((MenuProvider)container).getGuiID(), container.getDisplayName(), container.getSizeInventory()));
                this.activeWatcher = ((MenuProvider)container).createContainer(this.inventory, this);
            }
            else {
                this.connection.sendPacket(new CustomPayloadPacket(this.containerId, qi.H(wb.e("")), container.getDisplayName(), container.getSizeInventory()));
                this.activeWatcher = new ChestContainer(this.inventory, container, this);
            }
            this.activeWatcher.windowId = this.containerId;
            this.activeWatcher.addListener(this);
        }
    }
    
    @Override
    public void displayGUIHorse(final EntityCat horse, final ItemContainer horseInventory) {
        if (this.activeWatcher != this.defaultWatcher) {
            this.closeScreen();
        }
        this.getNextWindowId();
        // The open-window packet also carries the ridden entity's id so the client can link the
        // window to it.
        this.connection.sendPacket(new CustomPayloadPacket(this.containerId, qi.H(aob.H("")), horseInventory.getDisplayName(), horseInventory.getSizeInventory(), horse.getEntityId()));
        this.activeWatcher = new ContainerFurnace(this.inventory, horseInventory, horse, this);
        this.activeWatcher.windowId = this.containerId;
        this.activeWatcher.addListener(this);
    }
    
    @Override
    public void openBook(final ItemStack2 stack) {
        // Only the written book sends a payload, and its buffer is empty.
        if (stack.getItem() == RegistryEntries.WRITTEN_BOOK) {
            this.connection.sendPacket(new CustomPayloadPacket2(vu.H(aob.H("")), new PacketBuffer(Unpooled.buffer())));
        }
    }
    
    @Override
    public void mountEntity(final Entity2 entity) {
        final Entity2 previousRiding = this.ridingEntity;
        super.mountEntity(entity);
        // A packet and a location sync are sent only when the mount target changed from the one
        // before the inherited call.
        if (entity != previousRiding) {
            this.connection.sendPacket(new PositionPacket2(0, this, this.ridingEntity));
            this.connection.setPlayerLocation(this.posX, this.posY, this.posZ, this.rotYaw, this.rotPitch);
        }
    }
    
    @Override
    public void addExperienceLevel(final int levels) {
        super.addExperienceLevel(levels);
        this.lastExperience = -1;
    }
    
    @Override
    public void setItemInUse(final ItemStack2 stack, final int duration) {
        super.setItemInUse(stack, duration);
        // Status 3 is broadcast only when the item's use action is eating; null stacks or items
        // send nothing.
        if (stack != null && stack.getItem() != null && stack.getItem().getItemUseAction(stack) == EnumAction.EAT) {
            this.getServerWorld().getTeleporter().sendToTrackingAndSelf(this, new EntityStatusPacket(this, 3));
        }
    }
    
    @Override
    public void addChatComponentMessage(final Component message) {
        this.connection.sendPacket(new ItemDataPacket(message));
    }
    
    public long getLastActiveTime() {
        return this.lastLoginTime;
    }
    
    @Override
    public void openEditSign(final Sign sign) {
        // The editing player is recorded before the client is told to open the editor at the
        // sign's position.
        sign.setEditingPlayer(this);
        this.connection.sendPacket(new ItemStackPacket(sign.getPos()));
    }
    
    @Override
    public SleepResult trySleep(final BlockPos2 pos) {
        final SleepResult result = super.trySleep(pos);
        // On success, the same packet goes to every tracker, then the location is synced, and then
        // the packet is sent to the player itself.
        if (result == SleepResult.OK) {
            final ContainerSlotPacket packet = new ContainerSlotPacket(this, pos);
            this.getServerWorld().getTeleporter().sendToAllTrackingEntity(this, packet);
            this.connection.setPlayerLocation(this.posX, this.posY, this.posZ, this.rotYaw, this.rotPitch);
            this.connection.sendPacket(packet);
        }
        return result;
    }
    
    public void resetLastHealth() {
        // Restores the initial sentinel so health is resent on the next `onUpdateEntity`.
        this.lastHealth = -1.0E8f;
    }
    
    @Override
    public void onItemPickup(final Entity2 item, final int quantity) {
        super.onItemPickup(item, quantity);
        // Syncs the open container right away instead of waiting for the next `onUpdate`.
        this.activeWatcher.detectAndSendChanges();
    }
    
    @Override
    public void copyFrom(final PlayerEntity oldPlayer, final boolean respawnFromEnd) {
        super.copyFrom(oldPlayer, respawnFromEnd);
        // Resets the caches so the new player entity resends its state, and keeps removals queued
        // on the old entity. `oldPlayer` must be a `ServerPlayer` or the cast throws.
        this.lastExperience = -1;
        this.lastHealth = -1.0f;
        this.lastFoodLevel = -1;
        this.pendingStatsIds.addAll(((ServerPlayer)oldPlayer).pendingStatsIds);
    }
    
    @Override
    public void sendPlayerAbilities() {
        // Nothing is sent while no connection is attached.
        if (this.connection == null) {
            return;
        }
        this.connection.sendPacket(new PlayerAbilitiesPacket(this.abilities));
        this.onDeathUpdate();
    }

    public void setResourcePack(final String url, final String hash) {
        // Delegates to `loadResourcePack`, which sends the URL and hash in one packet.
        this.loadResourcePack(url, hash);
    }
}
