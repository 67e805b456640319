/*
 * Holds one block change inside a ChunkBulkPacket: a short that packs local x, z and y, plus the
 * block state. The world position is not stored; it is computed on demand from the owner's chunk
 * coordinates. The class also carries two static string decoders.
 */
package unnamed;

public class ChunkEntry {
	final ChunkBulkPacket owner;
	private final short encodedPos;
	private final BlockState state;

	public BlockPos2 getPos() {
		// x sits in bits 12 to 15, z in bits 8 to 11 and y in bits 0 to 7. For example, 0x5A40
		// gives x 5, z 10 and y 64. The masks stop sign extension of a negative short from leaking
		// in, so 0xF000 still gives x 15.
		return new BlockPos2(owner.chunkPos.toBlockPos(encodedPos >> 12 & 15, encodedPos & 255, encodedPos >> 8 & 15));
	}

	public short getEncodedPos() {
		return encodedPos;
	}

	public ChunkEntry(ChunkBulkPacket owner, short encodedPos, Chunk chunk) {
		this.owner = owner;
		this.encodedPos = encodedPos;
		// Resolves the state from the chunk right away, so owner.chunkPos must already be set.
		this.state = chunk.getBlockState(this.getPos());
	}

	// Decodes a string by XOR-ing its characters from the end with two alternating keys.
	public static String unscrambleLeft(String encoded) {
		int key0 = 4 << 3;
		int length = encoded.length();
		char[] cs = new char[length];
		int keyEven = 4 << 4 ^ 4 << 1;

		int keyOdd = (2 ^ 5) << 3 ^ 2;
		// Works from the last character backwards. The last character takes keyOdd, the one before
		// it keyEven, and so on. For an odd length the break ends the loop after index 0, which
		// then also takes keyOdd.
		for (int i = length - 1; i >= 0;) {
			cs[i] = (char) (encoded.charAt(i--) ^ keyOdd);
			if (i < 0) {
				break;
			}

			cs[i] = (char) (encoded.charAt(i--) ^ keyEven);
		}

		return new String(cs);
	}

	// Decodes a string by XOR-ing its characters from the end with two alternating keys.
	public static String unscrambleRight(String encoded) {
		int key0 = 2 << 3 ^ (3 ^ 5);
		int length = encoded.length();
		char[] cs = new char[length];
		int keyEven = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;

		int keyOdd = 4 << 4 ^ (2 << 2 ^ 1);
		for (int i = length - 1; i >= 0;) {
			cs[i] = (char) (encoded.charAt(i--) ^ keyOdd);
			if (i < 0) {
				break;
			}

			cs[i] = (char) (encoded.charAt(i--) ^ keyEven);
		}

		return new String(cs);
	}

	/**
	 * Used when decoding: the state is taken as given rather than looked up in a chunk.
	 */
	public ChunkEntry(ChunkBulkPacket owner, short encodedPos, BlockState state) {
		this.owner = owner;
		this.encodedPos = encodedPos;
		this.state = state;
	}

	public BlockState getState() {
		return state;
	}
}
