/*
 * Manages a region file that holds up to 32 by 32 chunks in 4096-byte sectors. The first sector
 * stores 1024 packed entries, each a start sector in the upper bits and a sector count in the low
 * 8 bits, and the second stores 1024 per-chunk timestamps; both are mirrored in the offsets and
 * timestamps arrays, and the constructor builds a per-sector free list from them. Reads go through
 * getChunkInputStream, which decompresses a chunk's payload, while writes go through a
 * RegionChunkOutputStream whose close hands the deflated bytes to writeChunkData for sector
 * allocation. Reading and writing chunk data are synchronized because they share one
 * RandomAccessFile position.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.server.MinecraftServer;

public class RegionFile
{
    /**
     * One sector of zeros, written once per sector when the file has to grow.
     */
    private static final byte[] batchExpansion = new byte[4096];
    private final File regionFile;

    /**
     * Offsets and lengths of all chunks found in this file
     */
    private final int[] offsets = new int[1024];
    /**
     * Per-chunk timestamps, indexed like offsets and mirrored in the file's second sector.
     */
    private final int[] timestamps = new int[1024];

    /**
     * Free flags of every sector in the file.
     */
    private List sectorFree;

    /** The number of bytes added to the region file */
    private int sectorCount;

    /** The last modified timestamp of the region file */
    private long lastModified;

    /** The random access file that holds the region (and allows I/O) */
    private RandomAccessFile file;

    public RegionFile(File fileEntry)
    {
        this.regionFile = fileEntry;
        this.sectorCount = 0;

        try
        {
            if (fileEntry.exists())
            {
                this.lastModified = fileEntry.lastModified();
            }

            this.file = new RandomAccessFile(fileEntry, NetworkPlayerInfo2.decodeReversedXor(ScaledResolution.e("")));

            // A file shorter than one sector gets a fresh zeroed header of two sectors written
            // from the start, 1024 offset ints and then 1024 timestamp ints.
            if (this.file.length() < 4096L)
            {
                int i;

                for (i = 0; i < 1024; ++i)
                {
                    this.file.writeInt(0);
                }

                for (i = 0; i < 1024; ++i)
                {
                    this.file.writeInt(0);
                }

                // Counts bytes added by this object: 8192 for a new header here, plus 4096 for
                // each sector appended in writeChunkData.
                this.sectorCount += 8192;
            }

            int i;

            if ((this.file.length() & 4095L) != 0L)
            {
                for (i = 0; (long)i < (this.file.length() & 4095L); ++i)
                {
                    this.file.write(0);
                }
            }

            // The sector count is the file length divided by 4096; every sector starts free and
            // the two header sectors are then marked used.
            i = (int)this.file.length() / 4096;
            this.sectorFree = Lists.newArrayListWithCapacity(i);
            int k;

            for (k = 0; k < i; ++k)
            {
                this.sectorFree.add(Boolean.valueOf(true));
            }

            this.sectorFree.set(0, Boolean.valueOf(false));
            this.sectorFree.set(1, Boolean.valueOf(false));
            // Rewinds to the header so the 1024 offsets and then the 1024 timestamps are read in
            // file order.
            this.file.seek(0L);
            int l;

            for (k = 0; k < 1024; ++k)
            {
                l = this.file.readInt();
                this.offsets[k] = l;

                // An entry of 0x302 means start sector 3 and count 2, so sectors 3 and 4 are
                // marked used; entries that would run past the end of the file keep their value in
                // offsets but mark no sectors.
                if (l != 0 && (l >> 8) + (l & 255) <= this.sectorFree.size())
                {
                    for (int i1 = 0; i1 < (l & 255); ++i1)
                    {
                        this.sectorFree.set((l >> 8) + i1, Boolean.valueOf(false));
                    }
                }
            }

            for (k = 0; k < 1024; ++k)
            {
                l = this.file.readInt();
                this.timestamps[k] = l;
            }
        }
        catch (IOException ioexception)
        {
            // An I/O failure is only printed and the constructor still returns, leaving the header
            // state read so far.
            ioexception.printStackTrace();
        }
    }

    private boolean isInvalidCoordinate(int x, int y)
    {
        // Chunk coordinates are local to the region, valid from 0 to 31 on each axis.
        return x < 0 || x >= 32 || y < 0 || y >= 32;
    }

    /**
     * Returns the packed sector offset and sector count of the chunk.
     *  
     * @param x The x-coordinate of the chunk.
     * @param y The y-coordinate of the chunk.
     */
    private int getOffset(int x, int y)
    {
        // Entries are stored row by row, so (3, 2) maps to index 3 + 2 * 32 = 67.
        return this.offsets[x + y * 32];
    }

    public boolean hasChunk(int x, int y)
    {
        return this.getOffset(x, y) != 0;
    }

    /**
     * Writes the data length, the compression type and the data starting at the given sector
     */
    private void writeSectors(int sectorIndex, byte[] data, int length) throws IOException
    {
        this.file.seek((long)(sectorIndex * 4096));
        // The stored length also counts the compression byte, so a 1000-byte payload records 1001;
        // type 2 is the zlib format that getChunkInputStream inflates.
        this.file.writeInt(length + 1);
        this.file.writeByte(2);
        this.file.write(data, 0, length);
    }

    /**
     * Writes the offset for this chunk to the header
     * 
     * @param x The x-coordinate of the chunk.
     * @param y The y-coordinate of the chunk.
     * @param offset The sector offset and sector count of the chunk.
     */
    private void setOffset(int x, int y, int offset) throws IOException
    {
        this.offsets[x + y * 32] = offset;
        // Each header entry is 4 bytes, so the file copy of entry 67 sits at byte 268.
        this.file.seek((long)((x + y * 32) * 4));
        this.file.writeInt(offset);
    }

    /**
     * Writes the chunk timestamp to the header
     * 
     * @param x The x-coordinate of the chunk.
     * @param y The y-coordinate of the chunk.
     * @param value The timestamp for the chunk.
     */
    private void setTimestamp(int x, int y, int value) throws IOException
    {
        this.timestamps[x + y * 32] = value;
        // Timestamps live in the second sector, starting at byte 4096.
        this.file.seek((long)(4096 + (x + y * 32) * 4));
        this.file.writeInt(value);
    }

    /**
     * Reads a chunk from the regionfile
     * 
     * @param x The x coordinate of the chunk.
     * @param y The y coordinate of the chunk.
     */
    public synchronized DataInputStream getChunkInputStream(int x, int y)
    {
        if (this.isInvalidCoordinate(x, y))
        {
            return null;
        }
        else
        {
            try
            {
                int chunkOffset = this.getOffset(x, y);

                if (chunkOffset == 0)
                {
                    return null;
                }
                else
                {
                    int sectorOffset = chunkOffset >> 8;
                    int sectorLength = chunkOffset & 255;

                    // Entries pointing past the current end of the file are treated as absent.
                    if (sectorOffset + sectorLength > this.sectorFree.size())
                    {
                        return null;
                    }
                    else
                    {
                        this.file.seek((long)(sectorOffset * 4096));
                        int skipLength = this.file.readInt();

                        // The stored length must be positive and fit the allocated sectors, e.g.
                        // at most 8192 for a two-sector chunk; otherwise null is returned.
                        if (skipLength > 4096 * sectorLength)
                        {
                            return null;
                        }
                        else if (skipLength <= 0)
                        {
                            return null;
                        }
                        else
                        {
                            byte headerByte = this.file.readByte();

                            // Type 1 payloads are GZIP and type 2 are zlib; the payload is length
                            // - 1 bytes because the length includes the type byte, and it is
                            // buffered in memory before decompression.
                            if (headerByte == 1)
                            {
                                byte[] skipBuffer = new byte[skipLength - 1];
                                this.file.read(skipBuffer);
                                return new DataInputStream(new BufferedInputStream(new GZIPInputStream(new ByteArrayInputStream(skipBuffer))));
                            }
                            else if (headerByte == 2)
                            {
                                byte[] skipBuffer = new byte[skipLength - 1];
                                this.file.read(skipBuffer);
                                return new DataInputStream(new BufferedInputStream(new InflaterInputStream(new ByteArrayInputStream(skipBuffer))));
                            }
                            else
                            {
                                return null;
                            }
                        }
                    }
                }
            }
            catch (IOException ioexception)
            {
                // Any read error is reported as a missing chunk.
                return null;
            }
        }
    }

    public DataOutputStream getChunkOutputStream(int chunkX, int chunkZ)
    {
        // Closing the returned stream finishes the deflater, after which
        // RegionChunkOutputStream.close passes its buffer to writeChunkData; out-of-range
        // coordinates give null.
        return this.isInvalidCoordinate(chunkX, chunkZ) ? null : new DataOutputStream(new DeflaterOutputStream(new RegionChunkOutputStream(this, chunkX, chunkZ)));
    }

    protected synchronized void writeChunkData(int x, int y, byte[] chunkData, int length)
    {
        try
        {
            int offset = this.getOffset(x, y);
            int sectorOffset = offset >> 8;
            int sectorLength = offset & 255;
            // Sectors needed for the 4-byte length, the type byte and the data: a 1000-byte
            // payload gives 1005 / 4096 + 1 = 1 sector, and 5000 bytes give 5005 / 4096 + 1 = 2.
            int totalSputdeezectorLengthcount = (length + 5) / 4096 + 1;

            // The count must fit the 8-bit field of a header entry, so payloads needing 256 or
            // more sectors are dropped without writing anything, the timestamp included.
            if (totalSputdeezectorLengthcount >= 256)
            {
                return;
            }

            // An existing allocation of exactly the needed size is overwritten in place without
            // touching the header entry.
            if (sectorOffset != 0 && sectorLength == totalSputdeezectorLengthcount)
            {
                this.writeSectors(sectorOffset, chunkData, length);
            }
            else
            {
                int l;

                // The old sectors are released before the search so the chunk can reuse them; for
                // a chunk not yet stored sectorLength is 0 and nothing is freed.
                for (l = 0; l < sectorLength; ++l)
                {
                    this.sectorFree.set(sectorOffset + l, Boolean.valueOf(true));
                }

                l = this.sectorFree.indexOf(Boolean.valueOf(true));
                int firstFreeSector = 0;
                int k1;

                // First-fit search: l becomes the start of the current run of free sectors and
                // firstFreeSector counts that run's length; a used sector resets it to 0, and the
                // loop stops once the run is long enough.
                if (l != -1)
                {
                    for (int freeSectorCount = l; freeSectorCount < this.sectorFree.size(); ++freeSectorCount)
                    {
                        if (firstFreeSector != 0)
                        {
                            if (((Boolean)this.sectorFree.get(freeSectorCount)).booleanValue())
                            {
                                ++firstFreeSector;
                            }
                            else
                            {
                                firstFreeSector = 0;
                            }
                        }
                        else if (((Boolean)this.sectorFree.get(freeSectorCount)).booleanValue())
                        {
                            l = freeSectorCount;
                            firstFreeSector = 1;
                        }

                        if (firstFreeSector >= totalSputdeezectorLengthcount)
                        {
                            break;
                        }
                    }
                }

                // A long enough run is claimed: the header entry is updated, its sectors marked
                // used, and the data written there.
                if (firstFreeSector >= totalSputdeezectorLengthcount)
                {
                    sectorOffset = l;
                    this.setOffset(x, y, l << 8 | totalSputdeezectorLengthcount);

                    for (k1 = 0; k1 < totalSputdeezectorLengthcount; ++k1)
                    {
                        this.sectorFree.set(sectorOffset + k1, Boolean.valueOf(false));
                    }

                    this.writeSectors(sectorOffset, chunkData, length);
                }
                else
                {
                    // Otherwise the file grows by zeroed sectors at its end, and the chunk starts
                    // at the old sector count, which is the previous file length in sectors.
                    this.file.seek(this.file.length());
                    sectorOffset = this.sectorFree.size();

                    for (k1 = 0; k1 < totalSputdeezectorLengthcount; ++k1)
                    {
                        this.file.write(batchExpansion);
                        this.sectorFree.add(Boolean.valueOf(false));
                    }

                    this.sectorCount += 4096 * totalSputdeezectorLengthcount;
                    this.writeSectors(sectorOffset, chunkData, length);
                    this.setOffset(x, y, sectorOffset << 8 | totalSputdeezectorLengthcount);
                }
            }

            // The timestamp is the value of MinecraftServer.ax() divided by 1000 and truncated to
            // int, written to the second header sector.
            this.setTimestamp(x, y, (int)(MinecraftServer.ax() / 1000L));
        }
        catch (IOException ioexception)
        {
            ioexception.printStackTrace();
        }
    }

    public void close() throws IOException
    {
        // The file stays null when the constructor failed before opening it.
        if (this.file != null)
        {
            this.file.close();
        }
    }
}
