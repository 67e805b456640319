/*
 * Root of a village layout, holding the state shared by the whole build: the biome source, the
 * piece types and the size given at construction, plus piece and road lists that start empty. It
 * passes null as its own start to the superclass constructor. It samples the biome at (x, 0, z)
 * once, using Biome.defaultBiome as the fallback argument, and passes the resulting flag to
 * setDesertStyle.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class VillageStart5 extends VillageWatchtower
{
    public List pieceList = Lists.newArrayList();
    public boolean snowy;
    public int size;
    public BiomeSource world;
    public List roadPieces = Lists.newArrayList();
    public StructurePieceLimit currentPiece;
    public List pieceTypes;

    public VillageStart5(BiomeSource source, int type, Random rand, int x, int z, List pieceTypes, int size)
    {
        super((VillageStart5)null, 0, rand, x, z);
        this.world = source;
        this.pieceTypes = pieceTypes;
        this.size = size;
        Biome biomegenbase = source.getBiome(new BlockPos2(x, 0, z), Biome.defaultBiome);
        // True only when the sampled biome is desert or desertHills; any other biome leaves the
        // flag false.
        this.snowy = biomegenbase == Biome.desert || biomegenbase == Biome.desertHills;
        this.setDesertStyle(this.snowy);
    }

    public VillageStart5() {}

    /**
     * Gets the world chunk manager object.
     */
    public BiomeSource getWorld()
    {
        return this.world;
    }
}
