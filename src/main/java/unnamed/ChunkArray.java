/*
 * Keeps a fixed ring of render chunks around the viewer in one flat array indexed (z * sizeY + y)
 * * sizeX + x. The constructor sizes the grid from the render distance and fills it through the
 * factory. updateAround moves each slot's origin so the grid follows the player along X and Z.
 * getChunk and updateRange map block positions to slots by floor-dividing by 16 and wrapping with
 * a modulo. sizeX equals sizeZ and sizeY is 16, and every indexing method relies on those three
 * fields matching the array length.
 */
package unnamed;

public class ChunkArray {

    /**
     * Flat grid of slots with X varying fastest, then Y, then Z. With render distance 2 the grid
     * is 5 by 16 by 5, which is 400 entries, and slot (1, 2, 3) sits at (3 * 16 + 2) * 5 + 1 =
     * 251.
     */
    public RenderChunk[] chunks;
    protected int sizeX;
    protected int sizeY;
    protected int sizeZ;
    protected final ChunkProvider chunkProvider;
    protected final World world;

    // XOR-decodes the string from its last character backwards, alternating between two keys
    public static String decodeXorA(String input) {
        int v = 5 << 4 ^ 1;
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 4 ^ 1;
        int index = length - 1;
        int firstKey = (2 ^ 5) << 4 ^ 2 << 1;

        // Each pass handles two characters from the end. For length 4, indices 3 and 1 use
        // firstKey and indices 2 and 0 use secondKey. For length 3, indices 2 and 0 use firstKey,
        // and the break stops the second step once index 0 is done.
        while(index >= 0) {
            chars[index] = (char) (input.charAt(index--) ^ firstKey);
            if(index < 0) break;
            chars[index] = (char) (input.charAt(index--) ^ secondKey);
        }
        return new String(chars);
    }

    public ChunkArray(World world, int renderDistance, ChunkProvider chunkProvider, RenderChunkFactory generator) {
        this.chunkProvider = chunkProvider;
        this.world = world;
        // initSize must run before initChunks, which reads sizeX, sizeY and sizeZ to allocate and
        // fill the array. Both are protected, so a subclass can override either one.
        this.initSize(renderDistance);
        this.initChunks(generator);
    }

    /**
     * Returns null only when the section's Y falls outside 0 to sizeY - 1; X and Z never miss
     * because they wrap. With sizeX 5, a block at X 100 lands in column 100 / 16 = 6, which is
     * slot 6 % 5 = 1.
     */
    protected RenderChunk getChunk(BlockPos2 pos) {
        int chunkX = MathHelper2.floorDivide(pos.getX(), 16);
        int chunkY = MathHelper2.floorDivide(pos.getY(), 16);
        int chunkZ = MathHelper2.floorDivide(pos.getZ(), 16);

        if (chunkY >= 0 && chunkY < sizeY) {
            chunkX = chunkX % sizeX;
            chunkZ = chunkZ % sizeZ;

            // Java's % keeps the sign of the dividend, so column -2 gives -2 % 5 = -2, and adding
            // sizeX moves it to slot 3.
            if (chunkX < 0) {
                chunkX += sizeX;
            }

            if (chunkZ < 0) {
                chunkZ += sizeZ;
            }

            int index = (chunkZ * sizeY + chunkY) * sizeX + chunkX;
            return this.chunks[index];
        }
        return null;
    }

    protected void initSize(int renderDistance) {
        // Render distance r gives 2r + 1 columns along X and Z: the player's column plus r on each
        // side.
        sizeX = sizeZ = renderDistance * 2 + 1;
        sizeY = 16;
    }

    /**
     * Bounds are block coordinates, inclusive at both ends, and are turned into section indices
     * first. Unlike getChunk, Y wraps here too, so a Y range outside the grid still marks slots. A
     * span wider than the grid reaches the same slot again, which only sets the flag twice. If any
     * from value exceeds its to value, nothing is marked.
     */
    public void updateRange(int fromX, int fromY, int fromZ, int toX, int toY, int toZ) {
        fromX = MathHelper2.floorDivide(fromX, 16);
        fromY = MathHelper2.floorDivide(fromY, 16);
        fromZ = MathHelper2.floorDivide(fromZ, 16);
        toX = MathHelper2.floorDivide(toX, 16);
        toY = MathHelper2.floorDivide(toY, 16);
        toZ = MathHelper2.floorDivide(toZ, 16);

        for (int x = fromX; x <= toX; ++x) {
            int wrappedX = x % sizeX;

            if (wrappedX < 0) {
                wrappedX += sizeX;
            }

            for (int y = fromY; y <= toY; ++y) {
                int wrappedY = y % sizeY;

                if (wrappedY < 0) {
                    wrappedY += sizeY;
                }

                for (int z = fromZ; z <= toZ; ++z) {
                    int wrappedZ = z % sizeZ;

                    if (wrappedZ < 0) {
                        wrappedZ += sizeZ;
                    }

                    int index = (wrappedZ * sizeY + wrappedY) * sizeX + wrappedX;
                    RenderChunk renderchunk = this.chunks[index];
                    renderchunk.setNeedsUpdate(true);
                }
            }
        }
    }

    // XOR-decodes the string from its last character backwards, alternating between two keys
    public static String decodeXorB(String input) {
        int v = (3 ^ 5) << 4 ^ 4 << 1;
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = 5 << 4 ^ (2 ^ 5);
        int index = length - 1;
        int firstKey = 3 << 3 ^ 4;

        while(index >= 0) {
            chars[index] = (char) (input.charAt(index--) ^ firstKey);
            if(index < 0) break;
            chars[index] = (char) (input.charAt(index--) ^ secondKey);
        }
        return new String(chars);
    }

    /**
     * counter follows the x, y, z loop order rather than the array order. With sizeX 5, slot (0,
     * 0, 1) receives counter 1 but sits at index (1 * 16 + 0) * 5 + 0 = 80. Each chunk starts at
     * its slot coordinates times 16.
     */
    protected void initChunks(RenderChunkFactory generator) {
        this.chunks = new RenderChunk[this.sizeX * this.sizeY * this.sizeZ];
        int counter = 0;

        for (int x = 0; x < this.sizeX; ++x) {
            for (int y = 0; y < this.sizeY; ++y) {

                for (int z = 0; z < this.sizeZ; ++z) {
                    int index = (z * this.sizeY + y) * this.sizeX + x;
                    BlockPos2 pos = new BlockPos2(x * 16, y * 16, z * 16);
                    this.chunks[index] = generator.create(this.world, this.chunkProvider, pos, counter++);
                }
            }
        }
    }

    // Picks the block coordinate for a grid slot so that the grid stays centred on the player
    private int wrapCoord(int player, int wrap, int coord) {
        coord *= 16;
        // The offset is measured from the player minus half the span. When it is negative,
        // subtracting wrap - 1 makes the integer division below round down instead of toward zero.
        // With wrap 80 and playerX 92, slot 0 gives offset 0 - 92 + 40 = -52, adjusted to -131,
        // quotient -1, result 0 + 80 = 80. Slot 4 gives offset 12, quotient 0, result 64. The five
        // slots then cover 64 to 128, all inside 52 to 131.
        int offset = coord - player + wrap / 2;

        if (offset < 0)
            offset -= wrap - 1;

        return coord - wrap * (offset / wrap);
    }

    /**
     * Calls delete on every render chunk. The array and its slots stay in place.
     */
    public void tickAll() {
        for (RenderChunk renderchunk : this.chunks) {
            renderchunk.delete();
        }
    }

    public void updateAround(double x, double z) {
        // Subtracting half a section keeps each section's centre, origin + 8, within half the grid
        // span of the player.
        int playerX = MathHelper2.floorDoubleToInt(x) - 8;
        int playerZ = MathHelper2.floorDoubleToInt(z) - 8;
        // Used as the wrap span for Z as well as X, which holds only because initSize sets sizeZ
        // equal to sizeX. Y origins are not wrapped; each row stays at gridY * 16.
        int cachedSizeX = this.sizeX * 16;

        for (int gridX = 0; gridX < this.sizeX; ++gridX) {
            int capturedX = this.wrapCoord(playerX, cachedSizeX, gridX);

            for (int gridZ = 0; gridZ < this.sizeZ; ++gridZ) {
                int capturedZ = this.wrapCoord(playerZ, cachedSizeX, gridZ);

                for (int gridY = 0; gridY < this.sizeY; ++gridY) {
                    int startY = gridY * 16;
                    RenderChunk renderchunk = this.chunks[(gridZ * this.sizeY + gridY) * this.sizeX + gridX];
                    BlockPos2 origin = new BlockPos2(capturedX, startY, capturedZ);
                    // setOrigin is called only on a changed origin, so slots that stay put while
                    // the player moves inside the window are left untouched.
                    if (!origin.equals(renderchunk.getOrigin())) {
                        renderchunk.setOrigin(origin);
                    }
                }
            }
        }
    }
}
