/*
 * Groups several block-state changes inside one chunk. The chunk coordinates are sent once, then
 * each ChunkEntry follows as a packed short position and a state id. Entries keep a reference back
 * to this packet and turn their short into a world position through chunkPos, so chunkPos must be
 * set before any entry resolves its position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChunkBulkPacket implements Packet2 {
	ChunkPos chunkPos;
	private ChunkEntry[] entries;

	public ChunkBulkPacket() {
	}

	public void write(PacketBuffer buf) {
		// Wire order is chunk x, chunk z, a varint count, then one short position and one varint
		// state id per entry.
		buf.writeInt(this.chunkPos.chunkX);
		buf.writeInt(this.chunkPos.chunkZ);
		buf.writeVarInt(this.entries.length);
		ChunkEntry[] values;
		int count = (values = this.entries).length;

		for (int index = 0; index < count; ++index) {
			ChunkEntry entry = values[index];
			buf.writeShort(entry.getEncodedPos());
			buf.writeVarInt(Block3.stateIds.getId(entry.getState()));
		}

	}

	public void handle(ComponentVisitor visitor) {
		this.handle((PacketVisitor) visitor);
	}

	/**
	 * Reads positions[0] to positions[count - 1], so positions must hold at least count values.
	 */
	public ChunkBulkPacket(int count, short[] positions, Chunk chunk) {
		// Set before the entries are built, because each ChunkEntry constructor reads chunkPos at
		// once to look up its block state.
		this.chunkPos = new ChunkPos(chunk.xPosition, chunk.zPosition);
		this.entries = new ChunkEntry[count];

		for (int index = 0; index < this.entries.length; ++index) {
			this.entries[index] = new ChunkEntry(this, positions[index], chunk);
		}

	}

	public void handle(PacketVisitor visitor) {
		visitor.visit(this);
	}

	public void read(PacketBuffer buf) {
		this.chunkPos = new ChunkPos(buf.readInt(), buf.readInt());
		int count = buf.readVarInt();
		// Rejects a negative count from the stream before any entry is read; a count of zero gives
		// an empty array.
		if (count < 0) {
			throw new IllegalArgumentException("Negative array size: " + count);
		}

		List<ChunkEntry> values = new ArrayList<ChunkEntry>();

		for (int index = 0; index < count; ++index) {
			// Reads the short position before the state id, matching write.
			values.add(new ChunkEntry(this, buf.readShort(), (BlockState) Block3.stateIds.getById(buf.readVarInt())));
		}

		this.entries = values.toArray(new ChunkEntry[values.size()]);

	}

	public ChunkEntry[] getEntries() {
		return entries;
	}
}
