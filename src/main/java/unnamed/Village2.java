/*
 * Tracks one village as a list of door records whose origins are summed, so the center and radius
 * can be recomputed as their average and spread. tick drives the per-tick work: it drops doors
 * that are gone or stale, expires aggressors, recounts villagers and iron golems at fixed
 * intervals, and may spawn a golem near the center. Player reputation lives in a name-keyed map
 * clamped to a fixed range, and aggressors are kept as timestamped entries. readFromNBT and
 * writeToNBT move the counters, center, door sum, doors and reputations to and from compound tags.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import net.minecraft.command.CommandException;
import net.minecraft.item.crafting.RecipesFood;
import net.minecraft.util.ClassInheratanceMultiMap;

public class Village2
{
    private World world;
    /**
     * Last tick value passed to tick; aggressor age, door staleness, time since aggression and
     * siege cooldown are all measured against it.
     */
    private int tickCount;
    private int villagerCount;
    /**
     * Set from the newest added door's limit in addDoor; getTimeSinceAggression subtracts it from
     * tickCount.
     */
    private int lastAggressionTick;
    private int golemCount;
    /**
     * Zero means no siege recorded yet, which canStartSiege treats as ready.
     */
    private int lastSiegeTick;
    /**
     * Horizontal reach of the village; isInVillageRange compares squared distance against its
     * square, and updateBounds never sets it below 32 while any door exists.
     */
    private int radius;
    private final List doors = Lists.newArrayList();
    /**
     * Running sum of every door origin in doors, so updateBounds can take the average without
     * re-adding; addDoor adds and updateDoors subtracts to keep it in step with the list.
     */
    private BlockPos2 doorPosSum;
    private BlockPos2 center;
    /**
     * Player name to reputation; as a TreeMap, iteration and the saved order follow sorted names.
     */
    private TreeMap reputations;
    /**
     * VillageAggressor entries, at most one per entity, pruned by removeStaleAggressors.
     */
    private List aggressors;

    /**
     * Restores the fields writeToNBT writes; each key comes from passing a string through the
     * helper calls, so these keys must equal the written ones for values to round-trip. The center
     * and door sum are read back directly rather than recomputed, and doors and reputations are
     * added to whatever the collections already hold.
     */
    public void readFromNBT(CompoundTag data) {
        String A = ClassInheratanceMultiMap.e("");
        String unscrambledA = NodeProcessor2.unscrambleA("");
        String b = ClassInheratanceMultiMap.e("");
        String unscrambledB = NodeProcessor2.unscrambleA("");
        String c = ClassInheratanceMultiMap.e("");
        String unscrambledC = NodeProcessor2.unscrambleA("");
        this.villagerCount = data.getInt(CommandException.e(ClassInheratanceMultiMap.e("")));
        this.radius = data.getInt(RecipesFood.H(unscrambledC));
        this.golemCount = data.getInt(CommandException.e(c));
        this.lastAggressionTick = data.getInt(RecipesFood.H(unscrambledB));
        this.tickCount = data.getInt(CommandException.e(b));
        this.lastSiegeTick = data.getInt(RecipesFood.H(unscrambledA));
        this.center = new BlockPos2(data.getInt(CommandException.e(NodeProcessor2.unscrambleA(""))), data.getInt(RecipesFood.H(ClassInheratanceMultiMap.e(""))), data.getInt(CommandException.e(NodeProcessor2.unscrambleA(""))));
        this.doorPosSum = new BlockPos2(data.getInt(RecipesFood.H(ClassInheratanceMultiMap.e(""))), data.getInt(CommandException.e(NodeProcessor2.unscrambleA(""))), data.getInt(RecipesFood.H(ClassInheratanceMultiMap.e(""))));
        // Type 10 selects compound entries; each rebuilds a door from its origin, two extent
        // values and a fourth int passed as the last constructor argument.
        ListTag list = data.getList(CommandException.e(A), 10);
        int i = 0;
        while (i < list.size()) {
            CompoundTag entry = list.getCompound(i);
            BlockPos2 origin = new BlockPos2(entry.getInt(""), entry.getInt(RecipesFood.H(NodeProcessor2.unscrambleA(""))), entry.getInt(CommandException.e(ClassInheratanceMultiMap.e(""))));
            int dx = entry.getInt(RecipesFood.H(NodeProcessor2.unscrambleA("")));
            int dy = entry.getInt(CommandException.e(ClassInheratanceMultiMap.e("")));
            int loudness = entry.getInt(RecipesFood.H(NodeProcessor2.unscrambleA("")));
            DirectionalBounds doorInfo = new DirectionalBounds(origin, dx, dy, loudness);
            this.doors.add(doorInfo);
            ++i;
        }
        // Each reputation entry supplies a name and an int; put replaces any value already held
        // for that name.
        ListTag repList = data.getList(CommandException.e(ClassInheratanceMultiMap.e("")), 10);
        int i2 = 0;
        while (i2 < repList.size()) {
            CompoundTag repTag = repList.getCompound(i2);
            this.reputations.put(repTag.getString(RecipesFood.H(NodeProcessor2.unscrambleA(""))), repTag.getInt(CommandException.e(ClassInheratanceMultiMap.e(""))));
            ++i2;
        }
    }

    /**
     * Counts TradingVillager entities in a box reaching radius blocks horizontally and 4 up and
     * down from the center; with center y 64 that covers y 60 to 68. When none are found the
     * reputations are wiped, so an emptied village forgets every player.
     */
    private void updateVillagerCount() {
        int bound = 4;
        this.villagerCount = this.world.getEntitiesWithinAABB(TradingVillager.class, new AxisAlignedBB2(this.center.getX() - this.radius, this.center.getY() - bound, this.center.getZ() - this.radius, this.center.getX() + this.radius, this.center.getY() + bound, this.center.getZ() + this.radius)).size();
        if (this.villagerCount == 0) {
            this.reputations.clear();
        }
    }

    /**
     * Scores each door: beyond a value of 256 from getProjectionFromOrigin the score is that value
     * times 1000, otherwise the door's counter, and the lowest score wins. A door at 300 scores
     * 300000 while a near door with counter 3 scores 3, so near doors beat far ones unless a
     * counter is huge. Ties keep the earlier door; an empty list returns null.
     */
    public DirectionalBounds getBestDoor(BlockPos2 entityBlockPos) {
        DirectionalBounds bestDoor = null;
        int bestScore = Integer.MAX_VALUE;
        Iterator iterator = this.doors.iterator();
        while (iterator.hasNext()) {
            DirectionalBounds doorInfo = (DirectionalBounds)iterator.next();
            int distance = doorInfo.getProjectionFromOrigin(entityBlockPos);
            int distanceWeight = 1000;
            int maxDistance = 256;
            int distanceScore = distance > maxDistance ? distance * distanceWeight : doorInfo.getCounter();
            if (distanceScore >= bestScore) continue;
            bestDoor = doorInfo;
            bestScore = distanceScore;
        }
        return bestDoor;
    }

    public int getDoorCount() {
        return this.doors.size();
    }

    /**
     * Stamps the current tick so canStartSiege waits out its cooldown from here.
     */
    public void markSiegeStart() {
        this.lastSiegeTick = this.tickCount;
    }

    public Village2(World world) {
        this.doorPosSum = BlockPos2.ORIGIN;
        this.center = BlockPos2.ORIGIN;
        this.reputations = new TreeMap();
        this.aggressors = Lists.newArrayList();
        this.world = world;
    }

    /**
     * Doors are pruned first so the counts and golem check below use the current center and
     * radius.
     */
    public void tick(int tickCount) {
        this.tickCount = tickCount;
        this.updateDoors();
        this.removeStaleAggressors();
        if (tickCount % 20 == 0) {
            this.updateVillagerCount();
        }
        if (tickCount % 30 == 0) {
            this.updateGolemCount();
        }
        // One golem is wanted per ten villagers, rounding down: 35 villagers need 3. A spawn is
        // tried only if fewer exist, more than 20 doors remain and a 1-in-7000 roll hits.
        int neededGolems = this.villagerCount / 10;
        if (this.golemCount >= neededGolems || this.doors.size() <= 20 || this.world.rand.nextInt(7000) != 0) return;
        // The 2 by 4 by 2 box must be clear for a golem; null means all ten tries failed, so
        // nothing spawns this tick.
        SpawnLocation vec3 = this.findRandomSpawnPos(this.center, 2, 4, 2);
        if (vec3 == null) return;
        EntityIronGolem ironGolem = new EntityIronGolem(this.world);
        ironGolem.setPosition(vec3.x, vec3.y, vec3.z);
        this.world.spawnEntity(ironGolem);
        // Counting the new golem at once stops further spawns before the next 30-tick recount.
        ++this.golemCount;
    }

    /**
     * Only names whose reputation is at or below -15 are considered, and names with no loaded
     * player are skipped. Because the test accepts a distance equal to the best, the later name in
     * sorted order wins ties. Returns null if none qualifies.
     */
    public PlayerEntity getNearestReputablePlayer(EntityLivingBase2 creature) {
        double closest = Double.MAX_VALUE;
        PlayerEntity closestPlayer = null;
        Iterator iterator = this.reputations.keySet().iterator();
        while (iterator.hasNext()) {
            double dSq;
            String name = (String)iterator.next();
            if (!this.isBadReputation(name)) continue;
            PlayerEntity player = this.world.getPlayerEntityByName(name);
            if (player == null || !((dSq = player.getDistanceSqToEntity(creature)) <= closest)) continue;
            closestPlayer = player;
            closest = dSq;
        }
        return closestPlayer;
    }

    /**
     * Drops an aggressor once its entity is dead or its timestamp is more than 300 ticks from
     * tickCount; the absolute value also expires entries if the tick count jumps backwards.
     * Removal goes through the iterator so the loop stays valid.
     */
    private void removeStaleAggressors() {
        Iterator iterator = this.aggressors.iterator();
        while (iterator.hasNext()) {
            VillageAggressor agg = (VillageAggressor)iterator.next();
            if (agg.entity.isEntityAlive() && Math.abs(this.tickCount - agg.timestamp) <= 300) continue;
            iterator.remove();
        }
    }

    /**
     * Entities are matched by identity, so a repeat attack only refreshes the timestamp and the
     * list never gains a second entry for one entity.
     */
    public void addOrUpdateAggressor(EntityLivingBase2 entity) {
        Iterator iterator = this.aggressors.iterator();
        while (iterator.hasNext()) {
            VillageAggressor aggressor = (VillageAggressor)iterator.next();
            if (aggressor.entity != entity) continue;
            aggressor.timestamp = this.tickCount;
            return;
        }
        this.aggressors.add(new VillageAggressor(this, entity, this.tickCount));
    }

    public void setWorld(World world) {
        this.world = world;
    }

    /**
     * Tries up to ten points offset from center by -8 to 7 on x and z and -3 to 2 on y; a point
     * must lie inside the village radius and pass canSpawnAt with a w by h by d box. Returns null
     * if none of the ten does.
     */
    private SpawnLocation findRandomSpawnPos(BlockPos2 center, int w, int h, int d) {
        int maxAttempts = 10;
        int attempt = 0;
        while (attempt < maxAttempts) {
            BlockPos2 pos = center.offset(this.world.rand.nextInt(16) - 8, this.world.rand.nextInt(6) - 3, this.world.rand.nextInt(16) - 8);
            if (this.isInVillageRange(pos) && this.canSpawnAt(new BlockPos2(w, h, d), pos)) {
                return new SpawnLocation(pos.getX(), pos.getY(), pos.getZ());
            }
            ++attempt;
        }
        return null;
    }

    /**
     * Returns the live list, so callers that change it directly leave doorPosSum and the bounds
     * unchanged.
     */
    public List getDoors() {
        return this.doors;
    }

    public int getVillagerCount() {
        return this.villagerCount;
    }

    public boolean hasNoDoors() {
        return this.doors.isEmpty();
    }

    /**
     * Picks the door with the smallest getProjectionFromOrigin value, keeping the first on ties;
     * null when there are no doors.
     */
    public DirectionalBounds getClosestDoor(BlockPos2 entityBlockPos) {
        DirectionalBounds closestDoor = null;
        int closest = Integer.MAX_VALUE;
        Iterator iterator = this.doors.iterator();
        while (iterator.hasNext()) {
            DirectionalBounds doorInfo = (DirectionalBounds)iterator.next();
            int distance = doorInfo.getProjectionFromOrigin(entityBlockPos);
            if (distance >= closest) continue;
            closestDoor = doorInfo;
            closest = distance;
        }
        return closestDoor;
    }

    /**
     * Only a door block made of wood counts; any other block, or a door of another material, gives
     * false, which makes updateDoors drop that door.
     */
    private boolean isWoodenDoorAt(BlockPos2 pos) {
        Block3 block = this.world.getBlockState(pos).getBlock();
        if (block instanceof BlockDoor) {
            return block.getMaterial() == Material2.WOOD;
        }
        return false;
    }

    /**
     * Clamps the new value to -30..10 and stores it even for an unseen name, which starts from 0:
     * 8 plus 5 gives 10, -28 minus 5 gives -30.
     */
    public int adjustReputation(String playerName, int amount) {
        int minValue = -30;
        int maxValue = 10;
        int newValue = MathHelper2.clampInt(this.getReputation(playerName) + amount, minValue, maxValue);
        this.reputations.put(playerName, newValue);
        return newValue;
    }

    /**
     * The origin is added to doorPosSum before updateBounds, because the center is that sum
     * divided by the door count; the door's limit then becomes lastAggressionTick.
     */
    public void addDoor(DirectionalBounds doorInfo) {
        this.doors.add(doorInfo);
        this.doorPosSum = this.doorPosSum.add3(doorInfo.getOrigin());
        this.updateBounds();
        this.lastAggressionTick = doorInfo.getLimit();
    }

    /**
     * Strict comparison of squared distances, so with radius 0 no position is in range.
     */
    public boolean isInVillageRange(BlockPos2 pos) {
        return this.center.distanceSq(pos) < (double)(this.radius * this.radius);
    }

    /**
     * On one call in 50 on average every door's counter is reset before the staleness check.
     */
    private void updateDoors() {
        boolean needsBoundsUpdate = false;
        int decayInterval = 50;
        boolean shouldDecay = this.world.rand.nextInt(decayInterval) == 0;
        Iterator iterator = this.doors.iterator();
        while (iterator.hasNext()) {
            DirectionalBounds doorInfo = (DirectionalBounds)iterator.next();
            if (shouldDecay) {
                doorInfo.resetCounter();
            }
            // A door stays only while a wooden door is still at its origin and its limit is within
            // 1200 ticks of tickCount.
            if (this.isWoodenDoorAt(doorInfo.getOrigin()) && Math.abs(this.tickCount - doorInfo.getLimit()) <= 1200) continue;
            // Subtracting the origin keeps doorPosSum equal to the sum of the doors that remain.
            this.doorPosSum = this.doorPosSum.add3(doorInfo.getOrigin().multiply(-1));
            needsBoundsUpdate = true;
            doorInfo.setDone(true);
            iterator.remove();
        }
        // Bounds are recomputed once after the loop, and only if some door was removed.
        if (!needsBoundsUpdate) return;
        this.updateBounds();
    }

    /**
     * Needs a solid top surface below pos, then checks a box starting half its width and depth
     * back from pos and rising from pos.y; for size 2,4,2 at x 10 it covers x 9 and 10 and y up to
     * y+3, and any normal cube inside rejects the spot.
     */
    private boolean canSpawnAt(BlockPos2 size, BlockPos2 pos) {
        if (!World.doesBlockHaveSolidTopSurface(this.world, pos.down())) {
            return false;
        }
        int startX = pos.getX() - size.getX() / 2;
        int startZ = pos.getZ() - size.getZ() / 2;
        int x = startX;
        while (x < startX + size.getX()) {
            int y = pos.getY();
            while (y < pos.getY() + size.getY()) {
                int z = startZ;
                while (z < startZ + size.getZ()) {
                    if (this.world.getBlockState(new BlockPos2(x, y, z)).getBlock().isNormalCube()) {
                        return false;
                    }
                    ++z;
                }
                ++y;
            }
            ++x;
        }
        return true;
    }

    /**
     * Names never recorded read as 0.
     */
    public int getReputation(String playerName) {
        Integer reputation = (Integer)this.reputations.get(playerName);
        if (reputation != null) {
            return reputation;
        }
        return 0;
    }

    public int getRadius() {
        return this.radius;
    }

    /**
     * Writes the fields readFromNBT reads; each door entry stores its origin coordinates, dx, dy
     * and limit, and reputations are written in sorted name order.
     */
    public void writeToNBT(CompoundTag data) {
        String doorPosZKey = NodeProcessor2.unscrambleA("");
        String doorPosYKey = ClassInheratanceMultiMap.e("");
        String doorPosXKey = NodeProcessor2.unscrambleA("");
        String centerZKey = ClassInheratanceMultiMap.e("");
        String centerYKey = NodeProcessor2.unscrambleA("");
        String centerXKey = ClassInheratanceMultiMap.e("");
        String lastSiegeTickKey = NodeProcessor2.unscrambleA("");
        String tickCountKey = ClassInheratanceMultiMap.e("");
        String lastAggressionTickKey = NodeProcessor2.unscrambleA("");
        String golemCountKey = ClassInheratanceMultiMap.e("");
        String radiusKey = NodeProcessor2.unscrambleA("");
        data.putInt(RecipesFood.H(ClassInheratanceMultiMap.e("")), this.villagerCount);
        data.putInt(CommandException.e(radiusKey), this.radius);
        data.putInt(RecipesFood.H(golemCountKey), this.golemCount);
        data.putInt(CommandException.e(lastAggressionTickKey), this.lastAggressionTick);
        data.putInt(RecipesFood.H(tickCountKey), this.tickCount);
        data.putInt(CommandException.e(lastSiegeTickKey), this.lastSiegeTick);
        data.putInt(RecipesFood.H(centerXKey), this.center.getX());
        data.putInt(CommandException.e(centerYKey), this.center.getY());
        data.putInt(RecipesFood.H(centerZKey), this.center.getZ());
        data.putInt(CommandException.e(doorPosXKey), this.doorPosSum.getX());
        data.putInt(RecipesFood.H(doorPosYKey), this.doorPosSum.getY());
        data.putInt(CommandException.e(doorPosZKey), this.doorPosSum.getZ());
        ListTag doorList = new ListTag();
        Iterator iterator = this.doors.iterator();
        while (iterator.hasNext()) {
            DirectionalBounds doorInfo = (DirectionalBounds)iterator.next();
            CompoundTag doorTag = new CompoundTag();
            String limitKey = NodeProcessor2.unscrambleA("");
            String loudnessKey = ClassInheratanceMultiMap.e("");
            String dsKey = NodeProcessor2.unscrambleA("");
            String heightKey = ClassInheratanceMultiMap.e("");
            String dyKey = NodeProcessor2.unscrambleA("");
            doorTag.putInt("", doorInfo.getOrigin().getX());
            doorTag.putInt(RecipesFood.H(dyKey), doorInfo.getOrigin().getY());
            doorTag.putInt(CommandException.e(heightKey), doorInfo.getOrigin().getZ());
            doorTag.putInt(RecipesFood.H(dsKey), doorInfo.getDx());
            doorTag.putInt(CommandException.e(loudnessKey), doorInfo.getDy());
            doorTag.putInt(RecipesFood.H(limitKey), doorInfo.getLimit());
            doorList.add(doorTag);
        }
        data.put(CommandException.e(ClassInheratanceMultiMap.e("")), doorList);
        ListTag repList = new ListTag();
        Iterator iterator2 = this.reputations.keySet().iterator();
        while (iterator2.hasNext()) {
            String name = (String)iterator2.next();
            CompoundTag repTag = new CompoundTag();
            String valueKey = NodeProcessor2.unscrambleA("");
            repTag.putString(RecipesFood.H(ClassInheratanceMultiMap.e("")), name);
            repTag.putInt(CommandException.e(valueKey), ((Integer)this.reputations.get(name)).intValue());
            repList.add(repTag);
        }
        data.put(RecipesFood.H(NodeProcessor2.unscrambleA("")), repList);
    }

    /**
     * The test accepts a distance equal to the best, so on ties the later aggressor wins; with no
     * aggressors null is returned.
     */
    public EntityLivingBase2 getClosestAggressor(EntityLivingBase2 entity) {
        double closest = Double.MAX_VALUE;
        VillageAggressor closestAggressor = null;
        int i = 0;
        while (i < this.aggressors.size()) {
            double dSq;
            VillageAggressor aggressor = (VillageAggressor)this.aggressors.get(i);
            if (!((dSq = aggressor.entity.getDistanceSqToEntity(entity)) > closest)) {
                closestAggressor = aggressor;
                closest = dSq;
            }
            ++i;
        }
        if (closestAggressor != null) return closestAggressor.entity;
        return null;
    }

    /**
     * Center is the door-sum average with integer division truncating toward zero: an x sum of 61
     * over 3 doors gives 20. Radius is the truncated square root of the largest
     * getProjectionFromOrigin value plus one, but at least 32: a largest value of 2000 gives 44
     * plus 1, so 45. With no doors center and radius go back to zero.
     */
    private void updateBounds() {
        int doorCount = this.doors.size();
        if (doorCount == 0) {
            this.center = new BlockPos2(0, 0, 0);
            this.radius = 0;
            return;
        }
        this.center = new BlockPos2(this.doorPosSum.getX() / doorCount, this.doorPosSum.getY() / doorCount, this.doorPosSum.getZ() / doorCount);
        int maxDistance = 0;
        Iterator iterator = this.doors.iterator();
        while (iterator.hasNext()) {
            DirectionalBounds doorInfo = (DirectionalBounds)iterator.next();
            maxDistance = Math.max(doorInfo.getProjectionFromOrigin(this.center), maxDistance);
        }
        this.radius = Math.max(32, (int)Math.sqrt((double)maxDistance) + 1);
    }

    /**
     * Reputations of -15 and below count as bad.
     */
    public boolean isBadReputation(String playerName) {
        int threshold = -15;
        return this.getReputation(playerName) <= threshold;
    }

    public int getTimeSinceAggression() {
        return this.tickCount - this.lastAggressionTick;
    }

    /**
     * A lastSiegeTick of 0 means never sieged; otherwise 3600 ticks must have passed, so last 1000
     * and now 4500 gives 3500 and false.
     */
    public boolean canStartSiege() {
        int cooldown = 3600;
        return this.lastSiegeTick == 0 || this.tickCount - this.lastSiegeTick >= cooldown;
    }

    /**
     * Adds amount to every stored reputation through adjustReputation, so each result is clamped;
     * putting a value for an existing TreeMap key leaves the map's structure unchanged, so the key
     * iterator stays valid.
     */
    public void decayReputations(int amount) {
        Iterator iterator = this.reputations.keySet().iterator();
        while (iterator.hasNext()) {
            String name = (String)iterator.next();
            this.adjustReputation(name, amount);
        }
    }

    /**
     * Leaves world null; setWorld must be called before tick or any method that reads blocks or
     * entities.
     */
    public Village2() {
        this.doorPosSum = BlockPos2.ORIGIN;
        this.center = BlockPos2.ORIGIN;
        this.reputations = new TreeMap();
        this.aggressors = Lists.newArrayList();
    }

    /**
     * Searches only when pos is within the radius; a door matches on exact x and z with y up to
     * one block above or below its origin.
     */
    public DirectionalBounds getDoorAtPosition(BlockPos2 pos) {
        if (this.center.distanceSq(pos) > (double)(this.radius * this.radius)) {
            return null;
        }
        Iterator iterator = this.doors.iterator();
        while (iterator.hasNext()) {
            DirectionalBounds doorInfo = (DirectionalBounds)iterator.next();
            if (doorInfo.getOrigin().getX() != pos.getX() || doorInfo.getOrigin().getZ() != pos.getZ() || Math.abs(doorInfo.getOrigin().getY() - pos.getY()) > 1) continue;
            return doorInfo;
        }
        return null;
    }

    /**
     * Uses the same box as updateVillagerCount: radius blocks horizontally and 4 vertically around
     * the center.
     */
    private void updateGolemCount() {
        int bound = 4;
        this.golemCount = this.world.getEntitiesWithinAABB(EntityIronGolem.class, new AxisAlignedBB2(this.center.getX() - this.radius, this.center.getY() - bound, this.center.getZ() - this.radius, this.center.getX() + this.radius, this.center.getY() + bound, this.center.getZ() + this.radius)).size();
    }

    // XORs characters from the end with two alternating keys
    public static String decryptStringA(String scrambled) {
        // Fills the result from the last index backward, applying the first expression at the last
        // index and the second at the one before, alternating; the break handles odd lengths, and
        // an empty input gives an empty string.
        char[] characters = new char[scrambled.length()];
        int i = characters.length - 1;
        while (i >= 0) {
            characters[i] = (char)(scrambled.charAt(i) ^ (3 ^ 5) << 3 ^ (3 ^ 5));
            if (--i < 0) break;
            characters[i] = (char)(scrambled.charAt(i) ^ 5 << 4 ^ (2 ^ 5) << 1);
            --i;
        }
        return new String(characters);
    }

    // XORs characters from the end with two alternating keys
    public static String decryptStringB(String scrambled) {
        // Same backward alternating walk as decryptStringA, with a different pair of expressions.
        char[] characters = new char[scrambled.length()];
        int i = characters.length - 1;
        while (i >= 0) {
            characters[i] = (char)(scrambled.charAt(i) ^ 2 << 3 ^ 5);
            if (--i < 0) break;
            characters[i] = (char)(scrambled.charAt(i) ^ 2 << 3 ^ 2);
            --i;
        }
        return new String(characters);
    }

    public BlockPos2 getCenter() {
        return this.center;
    }

    // the names the villagers use
    private int matingSeasonEndTick;
    /**
     * These one-line methods forward to the methods above under other names; endMatingSeason only
     * stamps the current tick into matingSeasonEndTick.
     */
    public void addAggressor(EntityLivingBase2 entity) { this.addOrUpdateAggressor(entity); }
    public int modifyReputation(String playerName, int amount) { return this.adjustReputation(playerName, amount); }
    public void setDefaultReputation(int amount) { this.decayReputations(amount); }
    public void endMatingSeason() { this.matingSeasonEndTick = this.tickCount; }
    public DirectionalBounds getNearestDoor(BlockPos2 entityBlockPos) { return this.getClosestDoor(entityBlockPos); }
}
