/*
 * A BlockPos2 whose coordinates sit in public fields that can be changed in place. The getters are
 * overridden to read those fields.
 */
package unnamed;

/**
 * A modifiable position
 */
public final class MutablePos extends BlockPos2 {
	public int x2;
	public int y2;
	public int z2;

	@Override
	public int getX() {
		return this.x2;
	}

	@Override
	public int getY() {
		return this.y2;
	}

	@Override
	public int getZ() {
		return this.z2;
	}

	MutablePos(int x, int y, int z) {
		// The superclass gets zeros; the real coordinates exist only in x2, y2 and z2 and are read
		// through the getters.
		super(0, 0, 0);
		this.x2 = x;
		this.y2 = y;
		this.z2 = z;
	}

	@Override
	public Vector3i crossProduct(Vector3i other) {
		return super.cross(other);
	}
}
