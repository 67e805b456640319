/*
 * Holds one 16x16x16 section of a chunk: block state ids in a 4096-entry char array indexed
 * y<<8|z<<4|x, block light in one nibble array and, if requested at construction, sky light in
 * another. setBlockState keeps blockRefCount (non-air blocks) and tickRefCount (randomly ticking
 * blocks) in step with each write. setData swaps the array without touching the counts;
 * recalculateCounts rebuilds both by scanning every cell.
 */
package unnamed;

public class ExtendedBlockStorage2 {
	/**
	 * One char per block, holding the id from Block3.stateIds; an id with no registered state
	 * reads back as air.
	 */
	private char[] data;
	private int yLocation;
	/**
	 * Null when the section was built without sky light; the sky light getters and setters then
	 * throw NullPointerException.
	 */
	private NibbleArray2 skylightArray;
	private NibbleArray2 blocklightArray;
	private int blockRefCount;
	private int tickRefCount;

	public static String decodeString(String s) {
		char c = 2 << 3 ^ 2; int len = s.length(); char[] result = new char[len];
		int iC = 4 << 4 ^ (2 << 2 ^ 1);
		for (int i = len - 1; i >= 0; i--) {
			result[i] = (char) (s.charAt(i) ^ c);
			if (--i < 0)
				break;
			result[i] = (char) (s.charAt(i) ^ iC);
		}
		return new String(result);
	}

	public static String decodeStringB(String s) {
		char c = 4 << 3; int len = s.length(); char[] result = new char[len];
		int iC = 1 << 3 ^ 3;
		for (int i = len - 1; i >= 0; i--) {
			result[i] = (char) (s.charAt(i) ^ c);
			if (--i < 0)
				break;
			result[i] = (char) (s.charAt(i) ^ iC);
		}
		return new String(result);
	}

	public void setBlocklightValue(int x, int y, int z, int value) {
		this.blocklightArray.setNibbleAt(x, y, z, value);
	}

	public void recalculateCounts() {
		this.blockRefCount = 0;
		this.tickRefCount = 0;

		// Visits all 4096 cells, passing i as x, j as y and k as z; the order does not change the
		// totals.
		for(int i = 0; i < 16; ++i) {
			for(int j = 0; j < 16; ++j) {
				for(int k = 0; k < 16; ++k) {
					Block3 b;
					if((b = getBlock(i, j, k)) != Registry.AIR) {
						++this.blockRefCount;
						if(b.getTickRandomly()) {
							++this.tickRefCount;
						}
					}
				}
			}
		}
	}

	public NibbleArray2 getBlocklightArray() {
		return this.blocklightArray;
	}

	public void setSkylightArray(NibbleArray2 skylightArray) {
		this.skylightArray = skylightArray;
	}

	public BlockState getBlockState(int x, int y, int z) {
		BlockState b;
		// Index example: x 3, y 2, z 1 gives 512 + 16 + 3 = 531. A missing state falls back to
		// air's default state.
		return (b = (BlockState) Block3.stateIds.getById((int) this.data[y << 8 | z << 4 | x])) != null ? b : Registry.AIR.getDefaultState();
	}

	public void setSkylightValue(int x, int y, int z, int value) {
		this.skylightArray.setNibbleAt(x, y, z, value);
	}

	public boolean isEmpty() {
		return this.blockRefCount == 0;
	}

	public NibbleArray2 getSkylightArray() {
		return this.skylightArray;
	}

	//Set block state in sub-chunk
	public void setBlockState(int x, int y, int z, BlockState state) {
		// The old block's contribution is removed before the new one's is added, so writing a
		// block over itself leaves both counts unchanged.
		Block3 oldb = this.getBlockState(x, y, z).getBlock();
		Block3 newb = state.getBlock();
		if(oldb != Registry.AIR) {
			--this.blockRefCount;
			if(oldb.getTickRandomly()) {
				--this.tickRefCount;
			}
		}

		if(newb != Registry.AIR) {
			++this.blockRefCount;
			if(newb.getTickRandomly()) {
				++this.tickRefCount;
			}
		}

		// The state id is narrowed to char, so it must fit in 16 bits to read back correctly.
		this.data[y << 8 | z << 4 | x] = (char) Block3.stateIds.getId(state);
	}

	public char[] getData() {
		return this.data;
	}

	public void setBlocklightArray(NibbleArray2 blocklightArray) {
		this.blocklightArray = blocklightArray;
	}

	public void setData(char[] data) {
		this.data = data;
	}

	public Block3 getBlock(int x, int y, int z) {
		return this.getBlockState(x, y, z).getBlock();
	}

	public int getYLocation() {
		return this.yLocation;
	}

	public boolean needsRandomTick() {
		return this.tickRefCount > 0;
	}

	public int getBlocklightValue(int x, int y, int z) {
		return this.blocklightArray.getNibbleAt(x, y, z);
	}

	public int getMetadata(int x, int y, int z) {
		BlockState b;
		// Reads the state once and asks its own block to encode it as metadata.
		return (b = this.getBlockState(x, y, z)).getBlock().getMetaFromState(b);
	}

	public ExtendedBlockStorage2(int y, boolean storeSkylight) {
		this.yLocation = y;
		this.data = new char[4096];
		this.blocklightArray = new NibbleArray2();
		if(storeSkylight) {
			this.skylightArray = new NibbleArray2();
		}
	}

	public int getSkylightValue(int x, int y, int z) {
		return this.skylightArray.getNibbleAt(x, y, z);
	}
}
