/*
 * Sends one chunk column as coordinates, a ground-up flag, a 16-bit section mask and a byte
 * payload. buildChunkData selects sections by mask, then lays out all section data, then all block
 * light, then sky light when wanted, then biomes when ground-up. calculateSize gives the exact
 * array length for that layout. MapChunkBulkPacket reuses both static methods.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ChunkDataPacket implements Packet2 {
    private int chunkX;
    private int chunkZ;
    private ChunkBuffer chunkBuffer;
    private boolean groundUp;

    public int getChunkX() {
        return this.chunkX;
    }

    public static ChunkBuffer buildChunkData(Chunk chunk, boolean groundUp, boolean hasSkylight, int mask) {
        ExtendedBlockStorage2[] aextendedblockstorage = chunk.getStorageArrays();
        ChunkBuffer chunkdatapacket$chunkbuffer = new ChunkBuffer();
        List list = Lists.newArrayList();

        for (int index = 0; index < aextendedblockstorage.length; ++index) {
            ExtendedBlockStorage2 extendedblockstorage = aextendedblockstorage[index];
            // A section is kept only if it exists, its bit is set in mask, and, for ground-up
            // sends, it is not empty; each kept section sets its bit in size.
            if (extendedblockstorage != null && (!groundUp || !extendedblockstorage.isEmpty()) && (mask & 1 << index) != 0) {
                chunkdatapacket$chunkbuffer.size |= 1 << index;
                list.add(extendedblockstorage);
            }
        }

        // The array is sized from the number of kept sections, so every later write into it must
        // stay within calculateSize's layout.
        chunkdatapacket$chunkbuffer.data = new byte[ChunkDataPacket.calculateSize(Integer.bitCount(chunkdatapacket$chunkbuffer.size), hasSkylight, groundUp)];
        int k = 0;

        for (ExtendedBlockStorage2 extendedblockstorage2 : (List<ExtendedBlockStorage2>) list) {
            char[] chars = extendedblockstorage2.getData();

            for (int index = 0; index < chars.length; ++index) {
                char c0 = chars[index];
                // Each char becomes two bytes with the low byte first, e.g. 0x1234 writes 0x34
                // then 0x12.
                chunkdatapacket$chunkbuffer.data[k++] = (byte) (c0 & 255);
                chunkdatapacket$chunkbuffer.data[k++] = (byte) (c0 >> 8 & 255);
            }
        }

        // Block light for all sections follows all section data, rather than being stored per
        // section, so readers can find each block by fixed offsets.
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            ExtendedBlockStorage2 extendedblockstorage3 = (ExtendedBlockStorage2) iterator.next();
            k = ChunkDataPacket.copyInto(extendedblockstorage3.getBlocklightArray().getData(), chunkdatapacket$chunkbuffer.data, k);
        }

        if (hasSkylight) {
            iterator = list.iterator();

            while (iterator.hasNext()) {
                ExtendedBlockStorage2 extendedblockstorage4 = (ExtendedBlockStorage2) iterator.next();
                k = ChunkDataPacket.copyInto(extendedblockstorage4.getSkylightArray().getData(), chunkdatapacket$chunkbuffer.data, k);
            }
        }

        if (groundUp) {
            // The biome array goes last and only for ground-up sends, matching the 256 bytes
            // calculateSize adds in that case.
            ChunkDataPacket.copyInto(chunk.getBiomeArray(), chunkdatapacket$chunkbuffer.data, k);
        }

        return chunkdatapacket$chunkbuffer;
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Copies all of source into dest at offset and returns the next free offset, so calls can be
     * chained.
     */
    private static int copyInto(byte[] source, byte[] dest, int offset) {
        System.arraycopy(source, 0, dest, offset, source.length);
        return offset + source.length;
    }

    public int getChunkZ() {
        return this.chunkZ;
    }

    public int getDataSize() {
        return this.chunkBuffer.size;
    }

    public ChunkDataPacket() {
    }

    public ChunkDataPacket(Chunk chunk, boolean groundUp, int mask) {
        this.chunkX = chunk.xPosition;
        this.chunkZ = chunk.zPosition;
        this.groundUp = groundUp;
        int k;
        boolean j;
        // Sky light is included only when the world's provider reports no ceiling; mask is passed
        // on unchanged either way.
        if (!chunk.getWorld().provider.hasCeiling()) {
            j = true;
            k = mask;
        } else {
            j = false;
            k = mask;
        }

        this.chunkBuffer = ChunkDataPacket.buildChunkData(chunk, groundUp, j, k);
    }

    @Override
    public void handle(ComponentVisitor visitor) {
        this.accept((PacketVisitor) visitor);
    }

    public byte[] getData() {
        return this.chunkBuffer.data;
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeInt(this.chunkX);
        buf.writeInt(this.chunkZ);
        buf.writeBoolean(this.groundUp);
        // Only the low 16 bits of the mask are sent, one per possible section.
        buf.writeShort((short) (this.chunkBuffer.size & '\uffff'));
        buf.writeByteArray(this.chunkBuffer.data);
    }

    @Override
    public void read(PacketBuffer buf) {
        this.chunkX = buf.readInt();
        this.chunkZ = buf.readInt();
        this.groundUp = buf.readBoolean();
        this.chunkBuffer = new ChunkBuffer();
        this.chunkBuffer.size = buf.readShort();
        this.chunkBuffer.data = buf.readByteArray();
    }

    /**
     * Per section: 8192 bytes of data plus 2048 of block light, plus 2048 of sky light if flag,
     * plus 256 for biomes once if flag1; e.g. 1 section with both flags gives 8192+2048+2048+256 =
     * 12544.
     */
    protected static int calculateSize(int bits, boolean flag, boolean flag1) {
        int j = flag1 ? 1 : 0;
        int k = flag ? 1 : 0;
        int l = bits * 2 * 16 * 16 * 16;
        int i1 = bits * 16 * 16 * 16 / 2;
        int j1 = k != 0 ? bits * 16 * 16 * 16 / 2 : 0;
        int k1 = j != 0 ? 256 : 0;
        return l + i1 + j1 + k1;
    }

    public boolean isGroundUp() {
        return this.groundUp;
    }

    // the names the client handler uses for these
    public boolean isFullChunk() {
        return this.isGroundUp();
    }

    public int getMask() {
        return this.getDataSize();
    }
}
