/*
 * Decides which chunks start villages and builds the village there. On first use it computes a
 * fixed set of chunk positions from the world seed and caches them; canSpawnAt then reports
 * whether a chunk is one of them. The positions lie on rings around the origin and are moved
 * toward suitable biomes. createStart builds a VillageStart3 at a matching chunk, retrying until
 * the start has a linked first piece. getExtraPositions reports the cached positions at height 64.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.resources.data.IMetadataSerializer;

public class VillageGenerator extends StructureGenerator {

    /**
     * Cached village chunk positions. Their count is set by the array length, and they stay null
     * until canSpawnAt first runs.
     */
    private ChunkPos[] pieces;
    private boolean generated;
    /**
     * Number of positions per ring. canSpawnAt also uses and raises this value while it fills the
     * array.
     */
    private int villageCount;
    /**
     * Spacing scale, in chunks, between rings.
     */
    private double distance;
    /**
     * Biomes with rootHeight above 0, used as search targets when placing each position.
     */
    private List validBiomes;

    @Override
    public String getStructureName() {
        return WindowSettings.reverseXorDecode(LootEntry.xorDecodeOddAlt(""));
    }

    public VillageGenerator(Map entries) {
        this();
        Iterator iterator = entries.entrySet().iterator();
        // Each entry is matched against three setting names. An unmatched key is ignored.
        do {
            if (!iterator.hasNext()) {
                break;
            }
            java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
            if (((String)entry.getKey()).equals(IMetadataSerializer.e(ModelBox.H_3(""))))
                distance = MathHelper2.parseDoubleAtLeast((String)entry.getValue(), distance, 1.0D);
            else
            if (((String)entry.getKey()).equals(WindowSettings.reverseXorDecode(LootEntry.xorDecodeOddAlt(""))))
                pieces = new ChunkPos[MathHelper2.parseIntClamped((String)entry.getValue(), pieces.length, 1)];
            else
            if (((String)entry.getKey()).equals(IMetadataSerializer.e(ModelBox.H_3(""))))
                villageCount = MathHelper2.parseIntClamped((String)entry.getValue(), villageCount, 1);
        } while (true);
    }

    @Override
    protected boolean canSpawnAt(int i, int j) {
        if (!generated)
        {
            // Positions are spread over rings around the origin, seeded by the world seed
            Random random = new Random();
            // Seeding from the world seed makes the positions the same on every run of the same
            // world.
            random.setSeed(world.getSeed());
            // Start angle, uniform in [0, 2π).
            double d = random.nextDouble() * 3.1415926535897931D * 2D;
            int k = 1;
            int i1 = 0;
            for (; i1 < pieces.length; i1++)
            {
                // Ring radius in chunks. For k = 1, distance 32 and a draw of 0.5, the radius is
                // (1.25 + 0.5) * 32 = 56.
                double d1 = (1.25D * (double)k + random.nextDouble()) * (distance * (double)k);
                int j1 = (int)Math.round(Math.cos(d) * d1);
                int k1 = (int)Math.round(Math.sin(d) * d1);
                // Chunk coordinates become the block at the chunk centre (x16 + 8), and the search
                // uses a radius of 112 blocks. If no biome is found, the ring point is kept.
                BlockPos2 blockpos = world.getBiomeProvider().findBiomePosition((j1 << 4) + 8, (k1 << 4) + 8, 112, validBiomes, random);
                if (blockpos != null)
                {
                    // A found block position is shifted right by 4 to get its chunk.
                    j1 = blockpos.getX() >> 4;
                    k1 = blockpos.getZ() >> 4;
                }
                pieces[i1] = new ChunkPos(j1, k1);
                // With k = 1 and villageCount = 3, each step turns 2π/3, that is 120 degrees.
                d += 2D * (Math.PI * (double)k) / (double)villageCount;
                if (i1 == villageCount)
                {
                    // Moves to a farther ring and allows more positions on it.
                    k += 2 + random.nextInt(5);
                    villageCount += 1 + random.nextInt(2);
                }
            }

            generated = true;
        }
        ChunkPos achunkcoordintpair[] = pieces;
        int l1 = achunkcoordintpair.length;
        for (int i2 = 0; i2 < l1; i2++)
        {
            ChunkPos chunkcoordintpair = achunkcoordintpair[i2];
            // A chunk qualifies only when both coordinates match a cached position.
            if (i == chunkcoordintpair.chunkX && j == chunkcoordintpair.chunkZ)
                return true;
        }

        return false;
    }

    @Override
    protected StructureStart2 createStart(int i, int j) {
        VillageStart3 structurestart;
        // Builds another start whenever the result has no components or its first piece has no
        // parent piece. There is no retry limit.
        for (structurestart = new VillageStart3(world, random, i, j); structurestart.getComponents().isEmpty() || ((StartPiece2)structurestart.getComponents().get(0)).parentPiece == null;)
            structurestart = new VillageStart3(world, random, i, j);

        return structurestart;
    }

    public VillageGenerator() {
        pieces = new ChunkPos[3];
        villageCount = 3;
        distance = 32D;
        validBiomes = Lists.newArrayList();
        final Biome abiome[]; 
        int i1 = (abiome = Biome.getBiomeList()).length;
        for (int l1 = 0; l1 < i1; l1++)
        {
            Biome biomegenbase = abiome[l1];
            // Null slots in the biome list are skipped.
            if (biomegenbase != null && biomegenbase.rootHeight > 0.0F)
                validBiomes.add(biomegenbase);
        }

    }
    
    @Override
    protected List getExtraPositions()
    {
        List list = Lists.newArrayList();
        ChunkPos achunkcoordintpair[] = pieces;
        int l1 = achunkcoordintpair.length;
        for (int i2 = 0; i2 < l1; i2++)
        {
            ChunkPos chunkcoordintpair = achunkcoordintpair[i2];
            // Slots that have not been filled yet are skipped, so before canSpawnAt runs the list
            // is empty.
            if (chunkcoordintpair != null)
                list.add(chunkcoordintpair.blockPosAtY(64));
        }

        return list;
    }
}
