/*
 * Batches several chunk columns. It sends a sky-light flag and a VarInt count, then every chunk's
 * x, z and 16-bit section mask, and only after all of those, every chunk's data bytes. read
 * follows the same two passes and sizes each data array with ChunkDataPacket.calculateSize, always
 * assuming ground-up data. The list constructor builds each buffer with that assumption through
 * ChunkDataPacket.buildChunkData, so both sides agree on lengths.
 */
package unnamed;

import java.util.List;

public class MapChunkBulkPacket implements Packet2 {
    private int[] chunkX;
    private ChunkBuffer[] chunkBuffers;
    private boolean skyLight;
    private int[] chunkZ;

    @Override
    public void read(PacketBuffer buf) {
        this.skyLight = buf.readBoolean();
        int i;
        this.chunkX = new int[i = buf.readVarInt()];
        this.chunkZ = new int[i];
        this.chunkBuffers = new ChunkBuffer[i];

        for (int j = 0; j < i; ++j) {
            this.chunkX[j] = buf.readInt();
            this.chunkZ[j] = buf.readInt();
            this.chunkBuffers[j] = new ChunkBuffer();
            // The & 0xffff keeps the mask unsigned, so section 15 does not turn it negative.
            this.chunkBuffers[j].size = buf.readShort() & '\uffff';
            // No length is sent; the size comes from the mask, e.g. mask 0x0003 with sky light
            // gives 2 × 12288 + 256 = 24832 bytes.
            this.chunkBuffers[j].data = new byte[ChunkDataPacket.calculateSize(Integer.bitCount(this.chunkBuffers[j].size), this.skyLight, true)];
        }

        for (int k = 0; k < i; ++k) {
            // Data is read only after all headers, matching write's layout of headers first, then
            // payloads.
            buf.readBytes(this.chunkBuffers[k].data);
        }

    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public MapChunkBulkPacket(List list) {
        int size;
        this.chunkX = new int[size = list.size()];
        this.chunkZ = new int[size];
        this.chunkBuffers = new ChunkBuffer[size];
        // The sky-light flag comes from the first chunk's world and applies to all; an empty list
        // makes get(0) throw IndexOutOfBoundsException.
        this.skyLight = !((Chunk) list.get(0)).getWorld().provider.hasCeiling();

        for (int i = 0; i < size; ++i) {
            Chunk chunk;
            // Mask 0xffff selects every section, and ground-up mode still drops null or empty
            // ones.
            ChunkBuffer chunkdatapacket$chunkbuffer = ChunkDataPacket.buildChunkData(chunk = (Chunk) list.get(i), true, this.skyLight, '\uffff');
            this.chunkX[i] = chunk.xPosition;
            this.chunkZ[i] = chunk.zPosition;
            this.chunkBuffers[i] = chunkdatapacket$chunkbuffer;
        }

    }

    public int getChunkX(int index) {
        return this.chunkX[index];
    }

    public byte[] getData(int index) {
        return this.chunkBuffers[index].data;
    }

    public MapChunkBulkPacket() {
    }

    public int size() {
        return this.chunkX.length;
    }

    public int getChunkZ(int index) {
        return this.chunkZ[index];
    }

    public int getDataSize(int index) {
        return this.chunkBuffers[index].size;
    }

    @Override
    public void handle(ComponentVisitor visitor) {
        this.accept((PacketVisitor) visitor);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeBoolean(this.skyLight);
        buf.writeVarInt(this.chunkBuffers.length);

        int i;
        for (i = 0; i < this.chunkX.length; ++i) {
            buf.writeInt(this.chunkX[i]);
            buf.writeInt(this.chunkZ[i]);
            buf.writeShort((short) (this.chunkBuffers[i].size & '\uffff'));
        }

        for (i = 0; i < this.chunkX.length; ++i) {
            buf.writeBytes(this.chunkBuffers[i].data);
        }

    }

    // the names the client handler uses for these
    public int getChunkCount() {
        return this.chunkX.length;
    }

    public byte[] getChunkData(int index) {
        return this.chunkBuffers[index].data;
    }

    public int getPrimaryBitmask(int index) {
        return this.chunkBuffers[index].size;
    }
}
