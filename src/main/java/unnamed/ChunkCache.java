/*
 * Caches a rectangle of chunks around two block corners so that block, tile-entity and light
 * lookups are answered by array indexing instead of through the world. The constructor fills the
 * array once. Every cached lookup turns a block position into an index by shifting x and z right
 * by 4 and subtracting the stored minimum chunk coordinates. Spawn category and spawn list queries
 * go straight to the world. The packed light query combines sky and block light read from the
 * cached chunks.
 */
package unnamed;

public class ChunkCache implements SpawnQuery
{
    /** stores the x coordinate offset for this world chunk cache. */
    protected int chunkMinX;

    /** The world object pointer. */
    protected World world;

    /** stores the Z coordinate offset for this world chunk cache. */
    protected int chunkMinZ;
    /**
     * Indexed as [chunkX - chunkMinX][chunkZ - chunkMinZ]. The constructor and getTile check slots
     * for null before use.
     */
    protected Chunk[][] chunks;
    /**
     * Starts true and can only be cleared in the constructor; isPeaceful reports it as is.
     */
    protected boolean emptyRegion;

    public ChunkCache(World world, BlockPos2 from, BlockPos2 to, int padding)
    {
        this.world = world;
        // Subtraction binds tighter than the shift, so this is (x - padding) >> 4. The arithmetic
        // shift floors toward negative infinity: x = 20 with padding 8 gives 12 >> 4 = 0, and x =
        // -1 with padding 0 gives -1.
        this.chunkMinX = from.getX() - padding >> 4;
        this.chunkMinZ = from.getZ() - padding >> 4;
        int chunkMaxX = to.getX() + padding >> 4;
        int chunkMaxZ = to.getZ() + padding >> 4;
        // Sized inclusively at both ends, so a minimum chunk of 0 and a maximum of 3 give 4
        // columns.
        this.chunks = new Chunk[chunkMaxX - this.chunkMinX + 1][chunkMaxZ - this.chunkMinZ + 1];
        this.emptyRegion = true;
        int chunkX;
        int chunkZ;

        for (chunkX = this.chunkMinX; chunkX <= chunkMaxX; ++chunkX)
        {
            for (chunkZ = this.chunkMinZ; chunkZ <= chunkMaxZ; ++chunkZ)
            {
                this.chunks[chunkX - this.chunkMinX][chunkZ - this.chunkMinZ] = world.getChunk(chunkX, chunkZ);
            }
        }

        // This second pass covers only the unpadded range, so padding chunks never affect the
        // flag. Any non-null chunk whose isAreaLoaded check fails for the y span clears it.
        for (chunkX = from.getX() >> 4; chunkX <= to.getX() >> 4; ++chunkX)
        {
            for (chunkZ = from.getZ() >> 4; chunkZ <= to.getZ() >> 4; ++chunkZ)
            {
                Chunk chunk = this.chunks[chunkX - this.chunkMinX][chunkZ - this.chunkMinZ];

                if (chunk != null && !chunk.isAreaLoaded(from.getY(), to.getY()))
                {
                    this.emptyRegion = false;
                }
            }
        }
    }

    /**
     * Returns the light value of the specified type at the specified BlockPos.
     */
    public int getLightFor(LightType type, BlockPos2 pos)
    {
        // Heights outside 0..255 get the type's default without touching a chunk.
        if (pos.getY() >= 0 && pos.getY() < 256)
        {
            int x = (pos.getX() >> 4) - this.chunkMinX;
            int z = (pos.getZ() >> 4) - this.chunkMinZ;
            return this.chunks[x][z].getLightLevel(type, pos);
        }
        else
        {
            return type.defaultValue;
        }
    }

    @Override
    public BlockState getTile(BlockPos2 pos)
    {
        if (pos.getY() >= 0 && pos.getY() < 256)
        {
            int x = (pos.getX() >> 4) - this.chunkMinX;
            int z = (pos.getZ() >> 4) - this.chunkMinZ;

            // Positions outside the cached rectangle, or in a null slot, read as the default air
            // state instead of indexing past the array.
            if (x >= 0 && x < this.chunks.length && z >= 0 && z < this.chunks[x].length)
            {
                Chunk chunk = this.chunks[x][z];

                if (chunk != null)
                {
                    return chunk.getBlockState(pos);
                }
            }
        }

        return Blocks2.AIR.getDefaultState();
    }

    @Override
    public BlockEntity getTileState(BlockPos2 pos)
    {
        int x = (pos.getX() >> 4) - this.chunkMinX;
        int z = (pos.getZ() >> 4) - this.chunkMinZ;
        return this.chunks[x][z].getTileEntity(pos, TileEntityCreateType.IMMEDIATE);
    }

    @Override
    public SpawnCategory getCategory()
    {
        return this.world.getCategory();
    }

    @Override
    public Biome getSpawnList(BlockPos2 pos)
    {
        return this.world.getSpawnList(pos);
    }

    @Override
    public boolean isPeaceful()
    {
        return this.emptyRegion;
    }

    @Override
    public int countByType(BlockPos2 pos, EnumFacing2 side)
    {
        // Strong power is asked of the block at pos, with this cache passed in as the block
        // access.
        BlockState state = this.getTile(pos);
        return state.getBlock().getStrongPower(this, pos, state, side);
    }

    @Override
    public boolean canSpawnAt(BlockPos2 pos)
    {
        return this.getTile(pos).getBlock().getMaterial() == Material2.AIR;
    }

    @Override
    public int countAt(BlockPos2 pos, int minBlockLight)
    {
        int skyLight = this.computeLightLevel(LightType.SKY, pos);
        int blockLight;

        // Block light is raised to at least minBlockLight before packing; sky light is not.
        if ((blockLight = this.computeLightLevel(LightType.BLOCK, pos)) < minBlockLight)
        {
            blockLight = minBlockLight;
        }

        // Sky light goes to bit 20 and up, block light to bit 4 and up. Sky 15, block 3 and
        // minimum 5 give 15 << 20 | 5 << 4 = 15728720.
        return skyLight << 20 | blockLight << 4;
    }

    private int computeLightLevel(LightType type, BlockPos2 pos)
    {
        // A provider with a ceiling yields zero sky light at every position, checked before the
        // height range.
        if (type == LightType.SKY && this.world.provider.hasCeiling())
        {
            return 0;
        }
        else if (pos.getY() >= 0 && pos.getY() < 256)
        {
            // Blocks flagged to use neighbour brightness take the brightest neighbour over all
            // EnumFacing2 values, read through getLightFor. The loop stops early once 15 is
            // reached.
            if (this.getTile(pos).getBlock().getUseNeighborBrightness())
            {
                int brightest = 0;
                EnumFacing2[] directions;
                int count = (directions = EnumFacing2.values()).length;

                for (int index = 0; index < count; ++index)
                {
                    EnumFacing2 direction = directions[index];
                    int neighbourLight = this.getLightFor(type, pos.offset(direction));

                    if (neighbourLight > brightest)
                    {
                        brightest = neighbourLight;
                    }

                    if (brightest >= 15)
                    {
                        return brightest;
                    }
                }

                return brightest;
            }
            else
            {
                int x = (pos.getX() >> 4) - this.chunkMinX;
                int z = (pos.getZ() >> 4) - this.chunkMinZ;
                return this.chunks[x][z].getLightLevel(type, pos);
            }
        }
        else
        {
            return type.defaultValue;
        }
    }
}
