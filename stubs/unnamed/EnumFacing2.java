// Stand-in for the host game's facing: the six directions, each with its index, its opposite and its offset.
package unnamed;

import java.util.Random;

/**
 * Six facings, each holding its index, its opposite's index, its place in the horizontal order
 * SOUTH, WEST, NORTH, EAST, its axis and its unit offset; the many aliases with the same result
 * call into byIndex, byHorizontalIndex, random, rotateY, rotateYCCW or getOpposite. Index lookups
 * wrap by absolute remainder, the rotations throw IllegalStateException for UP and DOWN, and
 * byName returns null for an unknown name.
 */
public enum EnumFacing2 implements SerializableName {
	DOWN(0, 1, -1, EnumAxis.Y, 0, -1, 0),
	UP(1, 0, -1, EnumAxis.Y, 0, 1, 0),
	NORTH(2, 3, 2, EnumAxis.Z, 0, 0, -1),
	SOUTH(3, 2, 0, EnumAxis.Z, 0, 0, 1),
	WEST(4, 5, 1, EnumAxis.X, -1, 0, 0),
	EAST(5, 4, 3, EnumAxis.X, 1, 0, 0);

	private static final EnumFacing2[] HORIZONTALS = { SOUTH, WEST, NORTH, EAST };

	private final int index;
	private final int opposite;
	private final int horizontalIndex;
	private final EnumAxis axis;
	private final int offsetX;
	private final int offsetY;
	private final int offsetZ;

	EnumFacing2(int index, int opposite, int horizontalIndex, EnumAxis axis, int offsetX, int offsetY, int offsetZ) {
		this.index = index;
		this.opposite = opposite;
		this.horizontalIndex = horizontalIndex;
		this.axis = axis;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
	}

	public static EnumFacing2 byIndex(int index) {
		return values()[Math.abs(index % values().length)];
	}

	public static EnumFacing2 fromIndex(int index) {
		return byIndex(index);
	}

	public static EnumFacing2 getByIndex(int index) {
		return byIndex(index);
	}

	public static EnumFacing2 getFront(int index) {
		return byIndex(index);
	}

	public static EnumFacing2 getById(int index) {
		return byIndex(index);
	}

	public static EnumFacing2 byHorizontalIndex(int index) {
		return HORIZONTALS[Math.abs(index % HORIZONTALS.length)];
	}

	public static EnumFacing2 fromHorizontalIndex(int index) {
		return byHorizontalIndex(index);
	}

	public static EnumFacing2 getHorizontal(int index) {
		return byHorizontalIndex(index);
	}

	public static EnumFacing2 fromMeta(int index) {
		return byHorizontalIndex(index);
	}

	public static EnumFacing2 random(Random rand) {
		return values()[rand.nextInt(values().length)];
	}

	public static EnumFacing2 byRandom(Random rand) {
		return random(rand);
	}

	public static EnumFacing2 getRandom(Random rand) {
		return random(rand);
	}

	public static EnumFacing2 byName(String name) {
		for (EnumFacing2 facing : values()) {
			if (facing.getName().equals(name)) {
				return facing;
			}
		}
		return null;
	}

	public String getName() {
		return this.name().toLowerCase();
	}

	@Override
	public String getSerializedName() {
		return this.getName();
	}

	public int getIndex() {
		return this.index;
	}

	public int getMeta() {
		return this.index;
	}

	public int getHorizontalIndex() {
		return this.horizontalIndex;
	}

	public int getHorizontalIndexBits() {
		return this.horizontalIndex;
	}

	public EnumAxis getAxis() {
		return this.axis;
	}

	public EnumFacing2 getOpposite() {
		return byIndex(this.opposite);
	}

	public EnumFacing2 rotateY() {
		switch (this) {
		case NORTH:
			return EAST;
		case EAST:
			return SOUTH;
		case SOUTH:
			return WEST;
		case WEST:
			return NORTH;
		default:
			throw new IllegalStateException(this.name());
		}
	}

	public EnumFacing2 rotateYCCW() {
		switch (this) {
		case NORTH:
			return WEST;
		case EAST:
			return NORTH;
		case SOUTH:
			return EAST;
		case WEST:
			return SOUTH;
		default:
			throw new IllegalStateException(this.name());
		}
	}

	public EnumFacing2 rotateClockwise() {
		return this.rotateY();
	}

	public EnumFacing2 rotateCounterClockwise() {
		return this.rotateYCCW();
	}

	public EnumFacing2 getLeft() {
		return this.rotateYCCW();
	}

	public EnumFacing2 getRight() {
		return this.rotateY();
	}

	public EnumFacing2 getFrontOffset() {
		return this.getOpposite();
	}

	public EnumFacing2 getRotation() {
		return this.getOpposite();
	}

	public int getFrontOffsetX() {
		return this.offsetX;
	}

	public int getFrontOffsetY() {
		return this.offsetY;
	}

	public int getFrontOffsetZ() {
		return this.offsetZ;
	}

	public int getOffsetX() {
		return this.offsetX;
	}

	public int getOffsetY() {
		return this.offsetY;
	}

	public int getOffsetZ() {
		return this.offsetZ;
	}

	public int getXOffset() {
		return this.offsetX;
	}

	public int getZOffset() {
		return this.offsetZ;
	}

	public int getStepX() {
		return this.offsetX;
	}

	public int getStepZ() {
		return this.offsetZ;
	}

	public Vector3i getDirectionVec() {
		return new Vector3i(this.offsetX, this.offsetY, this.offsetZ);
	}

	public Vector3i getNormal() {
		return this.getDirectionVec();
	}

	/** The horizontal facing nearest to a yaw angle in degrees. */
	public static EnumFacing2 fromAngle(double angle) {
		return byHorizontalIndex((int) Math.floor(angle / 90.0D + 0.5D) & 3);
	}

	public EnumFacing2 getReverse() {
		return this.getOpposite();
	}
}
