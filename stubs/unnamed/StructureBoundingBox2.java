// Stand-in for the host game's structure bounding box: a box of whole blocks, from its least to its greatest corner.
package unnamed;

/**
 * Holds an inclusive box of blocks as six public corners, which offset, move and expandTo change
 * in place. createEmpty sets every min to Integer.MAX_VALUE and every max to Integer.MIN_VALUE, so
 * the first expandTo takes the other box's corners outright. createOriented and its four aliases
 * place the box by facing: NORTH grows toward lower z, WEST and EAST swap the x and z roles, and
 * any other facing keeps them; at (0,0,0) with size 3,2,5 facing NORTH it runs from (0,0,-4) to
 * (2,1,0). The per-axis sizes count blocks (min 0, max 2 gives 3), while getSize gives the bare
 * difference (2).
 */
public class StructureBoundingBox2 {
	public int minX;
	public int minY;
	public int minZ;
	public int maxX;
	public int maxY;
	public int maxZ;

	public StructureBoundingBox2() {
	}

	public StructureBoundingBox2(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public StructureBoundingBox2(int minX, int minZ, int maxX, int maxZ) {
		this(minX, 1, minZ, maxX, 512, maxZ);
	}

	public StructureBoundingBox2(int[] bounds) {
		if (bounds.length == 6) {
			this.minX = bounds[0];
			this.minY = bounds[1];
			this.minZ = bounds[2];
			this.maxX = bounds[3];
			this.maxY = bounds[4];
			this.maxZ = bounds[5];
		}
	}

	public StructureBoundingBox2(Vector3i from, Vector3i to) {
		this(Math.min(from.getX(), to.getX()), Math.min(from.getY(), to.getY()), Math.min(from.getZ(), to.getZ()),
				Math.max(from.getX(), to.getX()), Math.max(from.getY(), to.getY()), Math.max(from.getZ(), to.getZ()));
	}

	public StructureBoundingBox2(StructureBoundingBox2 other) {
		this(other.minX, other.minY, other.minZ, other.maxX, other.maxY, other.maxZ);
	}

	public static StructureBoundingBox2 createEmpty() {
		return new StructureBoundingBox2(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE,
				Integer.MIN_VALUE, Integer.MIN_VALUE);
	}

	/** A box of the given size at the given offset from (x, y, z), turned to face the given way. */
	public static StructureBoundingBox2 createOriented(int x, int y, int z, int offsetX, int offsetY, int offsetZ,
			int sizeX, int sizeY, int sizeZ, EnumFacing2 facing) {
		if (facing == EnumFacing2.NORTH) {
			return new StructureBoundingBox2(x + offsetX, y + offsetY, z - sizeZ + 1 + offsetZ, x + sizeX - 1 + offsetX,
					y + sizeY - 1 + offsetY, z + offsetZ);
		} else if (facing == EnumFacing2.WEST) {
			return new StructureBoundingBox2(x - sizeZ + 1 + offsetZ, y + offsetY, z + offsetX, x + offsetZ,
					y + sizeY - 1 + offsetY, z + sizeX - 1 + offsetX);
		} else if (facing == EnumFacing2.EAST) {
			return new StructureBoundingBox2(x + offsetZ, y + offsetY, z + offsetX, x + sizeZ - 1 + offsetZ,
					y + sizeY - 1 + offsetY, z + sizeX - 1 + offsetX);
		}
		return new StructureBoundingBox2(x + offsetX, y + offsetY, z + offsetZ, x + sizeX - 1 + offsetX,
				y + sizeY - 1 + offsetY, z + sizeZ - 1 + offsetZ);
	}

	public static StructureBoundingBox2 createBox(int x, int y, int z, int offsetX, int offsetY, int offsetZ,
			int sizeX, int sizeY, int sizeZ, EnumFacing2 facing) {
		return createOriented(x, y, z, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, facing);
	}

	public static StructureBoundingBox2 createBoundingBox(int x, int y, int z, int offsetX, int offsetY, int offsetZ,
			int sizeX, int sizeY, int sizeZ, EnumFacing2 facing) {
		return createOriented(x, y, z, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, facing);
	}

	public static StructureBoundingBox2 createOrientedBox(int x, int y, int z, int offsetX, int offsetY, int offsetZ,
			int sizeX, int sizeY, int sizeZ, EnumFacing2 facing) {
		return createOriented(x, y, z, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, facing);
	}

	public static StructureBoundingBox2 getComponentToAddBoundingBox(int x, int y, int z, int offsetX, int offsetY,
			int offsetZ, int sizeX, int sizeY, int sizeZ, EnumFacing2 facing) {
		return createOriented(x, y, z, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, facing);
	}

	public boolean intersects(StructureBoundingBox2 other) {
		return this.maxX >= other.minX && this.minX <= other.maxX && this.maxZ >= other.minZ && this.minZ <= other.maxZ
				&& this.maxY >= other.minY && this.minY <= other.maxY;
	}

	public boolean intersectsWith(StructureBoundingBox2 other) {
		return this.intersects(other);
	}

	public boolean intersects(int minX, int minZ, int maxX, int maxZ) {
		return this.maxX >= minX && this.minX <= maxX && this.maxZ >= minZ && this.minZ <= maxZ;
	}

	public void expandTo(StructureBoundingBox2 other) {
		this.minX = Math.min(this.minX, other.minX);
		this.minY = Math.min(this.minY, other.minY);
		this.minZ = Math.min(this.minZ, other.minZ);
		this.maxX = Math.max(this.maxX, other.maxX);
		this.maxY = Math.max(this.maxY, other.maxY);
		this.maxZ = Math.max(this.maxZ, other.maxZ);
	}

	public void offset(int x, int y, int z) {
		this.minX += x;
		this.minY += y;
		this.minZ += z;
		this.maxX += x;
		this.maxY += y;
		this.maxZ += z;
	}

	public boolean isVecInside(Vector3i pos) {
		return pos.getX() >= this.minX && pos.getX() <= this.maxX && pos.getZ() >= this.minZ && pos.getZ() <= this.maxZ
				&& pos.getY() >= this.minY && pos.getY() <= this.maxY;
	}

	public boolean isInside(Vector3i pos) {
		return this.isVecInside(pos);
	}

	public boolean contains(Vector3i pos) {
		return this.isVecInside(pos);
	}

	public Vector3i getSize() {
		return new Vector3i(this.maxX - this.minX, this.maxY - this.minY, this.maxZ - this.minZ);
	}

	public Vector3i getDimensions() {
		return this.getSize();
	}

	public int getXSize() {
		return this.maxX - this.minX + 1;
	}

	public int getYSize() {
		return this.maxY - this.minY + 1;
	}

	public int getZSize() {
		return this.maxZ - this.minZ + 1;
	}

	public Vector3i getCenter() {
		return new BlockPos2(this.minX + (this.maxX - this.minX + 1) / 2, this.minY + (this.maxY - this.minY + 1) / 2,
				this.minZ + (this.maxZ - this.minZ + 1) / 2);
	}

	public int[] toIntArray() {
		return new int[] { this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ };
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeKey(String s) {
		return s;
	}

	public static String unscrambleValue(String s) {
		return s;
	}

	public void move(int x, int y, int z) {
		this.offset(x, y, z);
	}

	public static StructureBoundingBox2 createBox(int x1, int y1, int z1, int x2, int y2, int z2) {
		return new StructureBoundingBox2(Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2), Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2));
	}

	public boolean intersectsWith(int minX, int minZ, int maxX, int maxZ) {
		return this.maxX >= minX && this.minX <= maxX && this.maxZ >= minZ && this.minZ <= maxZ;
	}

	public boolean overlaps(StructureBoundingBox2 other) {
		return this.intersectsWith(other);
	}

	public IntArrayTag toNBTTagIntArray() {
		return new IntArrayTag(this.toIntArray());
	}
}
