package unnamed;

import java.io.ByteArrayOutputStream;

class RegionChunkOutputStream extends ByteArrayOutputStream
{
    private int chunkX;

    /** Stores the Z position of the return chunk output stream. */
    private int chunkZ;

    /** The reference to the RegionFile object. */
    final RegionFile regionFile;

    public RegionChunkOutputStream(RegionFile regionFile, int chunkX, int chunkZ)
    {
        super(8096);
        this.regionFile = regionFile;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    @Override
    public void close()
    {
        regionFile.writeChunkData(this.chunkX, this.chunkZ, this.buf, this.count);
    }
}
