/*
 * Adapts a Frustum to the FrustumCheck interface by shifting world-space boxes into
 * camera-relative coordinates before testing them. setPosition should be called with the camera
 * position first; until then the offset is zero, so boxes are tested as given.
 */
package unnamed;

public class FrustumCuller implements FrustumCheck {
	private Frustum frustum;
	private double cameraY;
	private double cameraZ;
	private double cameraX;

	public FrustumCuller(Frustum frustum) {
		this.frustum = frustum;
	}

	@Override
	public boolean intersects(AxisAlignedBB2 box) {
		return this.isBoxVisible(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
	}

	/**
	 * Uses the shared GlFrustum. getInstance recomputes its planes from the GL matrices current at
	 * construction time.
	 */
	public FrustumCuller() {
		this(GlFrustum.getInstance());
	}

	public boolean isBoxVisible(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		// Subtracting the camera position puts the box in the same camera-relative space the
		// planes were built in.
		return this.frustum.isBoxInFrustum(minX - this.cameraX, minY - this.cameraY, minZ - this.cameraZ, maxX - this.cameraX,
				maxY - this.cameraY, maxZ - this.cameraZ);
	}

	@Override
	public void setPosition(double posX, double posY, double posZ) {
		this.cameraX = posX;
		this.cameraY = posY;
		this.cameraZ = posZ;
	}
}
