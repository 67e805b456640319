/*
 * Runs at most one zombie siege per night: a state field goes from waiting (0) to active (1) or
 * skipped (2), returns to 0 on every daytime call, and starts at -1 so nothing happens before the
 * first daytime call. When active it picks a qualifying village near a player, chooses a point
 * near its edge, then spawns zombies there on every third call until twenty attempts are used.
 * village and spawnX, spawnY, spawnZ carry the chosen target from findVillageForSiege to
 * spawnZombie.
 */
package unnamed;

import java.util.Iterator;

public class VillageSiege2
{
    private World world;
    private int siegeState = -1;
    private int spawnDelay;
    private int spawnX;
    private int spawnY;
    private int spawnZ;
    private int cooldown;
    private boolean hasTarget;
    private Village2 village;

    /**
     * Up to ten random points at -8..7 on x and z and -3..2 on y from center; each must be inside
     * the target village and pass the on-ground spawn check. Null if all fail.
     */
    private SpawnLocation findSpawnPosition(BlockPos2 center) {
        int attempt = 0;
        while (attempt < 10) {
            BlockPos2 pos = center.offset(this.world.rand.nextInt(16) - 8, this.world.rand.nextInt(6) - 3, this.world.rand.nextInt(16) - 8);
            if (this.village.isInVillageRange(pos) && MobSpawner.canSpawnAt(SpawnMode.ON_GROUND, this.world, pos)) {
                return new SpawnLocation(pos.getX(), pos.getY(), pos.getZ());
            }
            ++attempt;
        }
        return null;
    }

    /**
     * Checks non-spectator players in turn; their nearest village needs at least 10 doors, at
     * least 20 ticks since aggression and at least 20 villagers.
     */
    private boolean findVillageForSiege() {
        Iterator iterator = this.world.playerEntities.iterator();
        while (iterator.hasNext()) {
            PlayerEntity player = (PlayerEntity)iterator.next();
            if (player.isSpectator()) continue;
            this.village = this.world.getVillageCollection().getNearestVillage(new BlockPos2(player), 1);
            if (this.village == null || this.village.getDoorCount() < 10 || this.village.getTimeSinceAggression() < 20 || this.village.getVillagerCount() < 20) continue;
            BlockPos2 center = this.village.getCenter();
            float radius = this.village.getRadius();
            boolean overlaps = false;
            int attempt = 0;
            // Each of up to ten random angles places a point at 0.9 of the radius from the center,
            // about 36 blocks out for radius 40, retried while it lies inside another village's
            // range.
            while (attempt < 10) {
                float angle = this.world.rand.nextFloat() * (float)Math.PI * 2.0f;
                this.spawnX = center.getX() + (int)((double)(MathHelper2.sinTable(angle) * radius) * 0.9);
                this.spawnY = center.getY();
                this.spawnZ = center.getZ() + (int)((double)(MathHelper2.cosTable(angle) * radius) * 0.9);
                overlaps = false;
                Iterator villages = this.world.getVillageCollection().getVillageList().iterator();
                while (villages.hasNext()) {
                    Village2 otherVillage = (Village2)villages.next();
                    if (otherVillage == this.village || !otherVillage.isInVillageRange(new BlockPos2(this.spawnX, this.spawnY, this.spawnZ))) continue;
                    overlaps = true;
                    break;
                }
                if (!overlaps) break;
                ++attempt;
            }
            // If all ten points fall inside another village the method returns false at once,
            // without trying later players.
            if (overlaps) {
                return false;
            }
            // A spawn spot near the edge point must exist before the siege starts; success allows
            // twenty spawn attempts, the first one immediate.
            SpawnLocation spawnPos = this.findSpawnPosition(new BlockPos2(this.spawnX, this.spawnY, this.spawnZ));
            if (spawnPos != null) {
                this.spawnDelay = 0;
                this.cooldown = 20;
                return true;
            }
        }
        return false;
    }

    public VillageSiege2(World world) {
        this.world = world;
    }

    // XORs characters from the end with two alternating keys
    public static String decryptStringA(String scrambled) {
        // Same backward alternating XOR walk as the village class, with its own pair of
        // expressions.
        char[] characters = new char[scrambled.length()];
        int i = characters.length - 1;
        while (i >= 0) {
            characters[i] = (char)(scrambled.charAt(i) ^ 1 << 3 ^ 1);
            if (--i < 0) break;
            characters[i] = (char)(scrambled.charAt(i) ^ (2 ^ 5) << 3 ^ 1);
            --i;
        }
        return new String(characters);
    }

    // XORs characters from the end with two alternating keys
    public static String decryptStringB(String scrambled) {
        // Same backward alternating walk as decryptStringA here, with a different pair of
        // expressions.
        char[] characters = new char[scrambled.length()];
        int i = characters.length - 1;
        while (i >= 0) {
            characters[i] = (char)(scrambled.charAt(i) ^ (2 ^ 5) << 4 ^ 4 << 1);
            if (--i < 0) break;
            characters[i] = (char)(scrambled.charAt(i) ^ (3 ^ 5) << 3 ^ (3 ^ 5));
            --i;
        }
        return new String(characters);
    }

    public void updateSiege() {
        if (this.world.isDaytime()) {
            this.siegeState = 0;
            return;
        }
        if (this.siegeState == 2) {
            return;
        }
        if (this.siegeState == 0) {
            float timeOfDay = this.world.getCelestialAngle(0.0f);
            // The siege decision is made only while the celestial angle is between 0.5 and 0.501.
            if ((double)timeOfDay < 0.5 || (double)timeOfDay > 0.501) {
                return;
            }
            // One night in ten on average becomes a siege; otherwise the state goes to 2 and the
            // night is skipped.
            this.siegeState = this.world.rand.nextInt(10) == 0 ? 1 : 2;
            this.hasTarget = false;
            if (this.siegeState == 2) {
                return;
            }
        }
        if (this.siegeState == -1) {
            return;
        }
        // The target search repeats on later calls until it succeeds.
        if (!this.hasTarget) {
            if (!this.findVillageForSiege()) {
                return;
            }
            this.hasTarget = true;
        }
        if (this.spawnDelay > 0) {
            --this.spawnDelay;
            return;
        }
        // A delay of 2 puts spawns on every third call; cooldown counts attempts, not successful
        // zombies, and at zero the siege ends for the night.
        this.spawnDelay = 2;
        if (this.cooldown > 0) {
            this.spawnZombie();
            --this.cooldown;
        } else {
            this.siegeState = 2;
        }
    }

    /**
     * Returns false when no spot near the stored edge point is found or zombie setup throws; after
     * spawning, the zombie's home area is set to the village's center and radius.
     */
    private boolean spawnZombie() {
        SpawnLocation spawnPos = this.findSpawnPosition(new BlockPos2(this.spawnX, this.spawnY, this.spawnZ));
        if (spawnPos == null) {
            return false;
        }
        EntityZombie zombie;
        try {
            zombie = new EntityZombie(this.world);
            zombie.onInitialSpawn(this.world.getDifficultyForLocation(new BlockPos2(zombie)), null);
            zombie.setArmored(false);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
        zombie.setLocationAndAngles(spawnPos.x, spawnPos.y, spawnPos.z, this.world.rand.nextFloat() * 360.0f, 0.0f);
        this.world.spawnEntity(zombie);
        zombie.setHomeArea(this.village.getCenter(), this.village.getRadius());
        return true;
    }
}
