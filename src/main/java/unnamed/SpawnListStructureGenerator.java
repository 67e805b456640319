/*
 * Decides where the room structure appears and which mobs are listed for it. canSpawnAt picks at
 * most one chunk in each 16 by 16 chunk region from the world seed, and createStart builds a
 * RoomAssemblyStart there using the shared random.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.shader.Shader;
import net.minecraft.optifine.ReflectorField;

public class SpawnListStructureGenerator extends StructureGenerator {
    /**
     * Filled with four entries by the constructor; getSpawnEntries returns this same list rather
     * than a copy.
     */
    private List spawnEntries = Lists.newArrayList();

    public List getSpawnEntries() {
        return this.spawnEntries;
    }

    public SpawnListStructureGenerator() {
        this.spawnEntries.add(new SpawnListEntry(Blaze2.class, 10, 2, 3));
        this.spawnEntries.add(new SpawnListEntry(AngerableMonster.class, 5, 4, 4));
        this.spawnEntries.add(new SpawnListEntry(Skeleton.class, 10, 4, 4));
        this.spawnEntries.add(new SpawnListEntry(MagmaCube.class, 3, 4, 4));
    }

    @Override
    public String getStructureName() {
        return ReflectorField.e(Shader.e(""));
    }

    @Override
    protected boolean canSpawnAt(int chunkX, int chunkZ) {
        // Region coordinates; >> 4 rounds down, so chunk -1 falls in region -1.
        int k = chunkX >> 4;
        int l = chunkZ >> 4;
        // Reseeding from the region and the world seed gives the same answer on every call for a
        // chunk; << binds tighter than ^.
        this.random.setSeed(k ^ l << 4 ^ this.world.getSeed());
        this.random.nextInt();
        // A region qualifies one time in three, and the chosen chunk sits 4 to 11 chunks into it
        // on each axis. For example, chunkX 37 is in region 2, whose candidates run from 36 to 43.
        return this.random.nextInt(3) != 0 ? false : (chunkX != (k << 4) + 4 + this.random.nextInt(8) ? false : chunkZ == (l << 4) + 4 + this.random.nextInt(8));
    }

    @Override
    protected StructureStart2 createStart(int chunkX, int chunkZ) {
        return new RoomAssemblyStart(this.world, this.random, chunkX, chunkZ);
    }
}
