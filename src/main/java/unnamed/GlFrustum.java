/*
 * Builds frustum planes from the current OpenGL projection and modelview matrices. updateFrustum
 * reads both matrices from GL into float buffers and copies them into the inherited arrays. It
 * multiplies them into clippingMatrix, then extracts and normalizes the six planes that
 * Frustum.isBoxInFrustum tests against. One static instance is refreshed on every getInstance
 * call, so all callers share the same arrays, holding planes for whichever matrices were current
 * at the latest call.
 */
package unnamed;

import java.nio.FloatBuffer;

public class GlFrustum extends Frustum {
	/**
	 * A shared instance whose matrices and planes are overwritten on each getInstance call.
	 */
	private static GlFrustum instance = new GlFrustum();
	private FloatBuffer matrixBuffer;
	private FloatBuffer projectionBuffer = BufferUtil.createFloatBuffer(16);
	private FloatBuffer modelviewBuffer = BufferUtil.createFloatBuffer(16);

	public void updateFrustum() {
		// Clearing resets position and limit so each GL read starts writing at index 0.
		this.projectionBuffer.clear();
		this.modelviewBuffer.clear();
		this.matrixBuffer.clear();
		GlStateManager2.getFloat(2983, this.projectionBuffer);
		GlStateManager2.getFloat(2982, this.modelviewBuffer);
		float[] afloat = this.projectionMatrix;
		float[] afloat1 = this.modelviewMatrix;
		// flip switches the buffer from writing to reading, and limit(16) caps it at one 4x4
		// matrix so get fills exactly the 16-element array.
		this.projectionBuffer.flip().limit(16);
		this.projectionBuffer.get(afloat);
		this.modelviewBuffer.flip().limit(16);
		this.modelviewBuffer.get(afloat1);
		// Each entry [4i+j] is the sum over k = 0..3 of modelview[4i+k] * projection[4k+j]. For
		// example, entry [1] = mv[0]*p[1] + mv[1]*p[5] + mv[2]*p[9] + mv[3]*p[13].
		this.clippingMatrix[0] = afloat1[0] * afloat[0] + afloat1[1] * afloat[4] + afloat1[2] * afloat[8] + afloat1[3] * afloat[12];
		this.clippingMatrix[1] = afloat1[0] * afloat[1] + afloat1[1] * afloat[5] + afloat1[2] * afloat[9] + afloat1[3] * afloat[13];
		this.clippingMatrix[2] = afloat1[0] * afloat[2] + afloat1[1] * afloat[6] + afloat1[2] * afloat[10] + afloat1[3] * afloat[14];
		this.clippingMatrix[3] = afloat1[0] * afloat[3] + afloat1[1] * afloat[7] + afloat1[2] * afloat[11] + afloat1[3] * afloat[15];
		this.clippingMatrix[4] = afloat1[4] * afloat[0] + afloat1[5] * afloat[4] + afloat1[6] * afloat[8] + afloat1[7] * afloat[12];
		this.clippingMatrix[5] = afloat1[4] * afloat[1] + afloat1[5] * afloat[5] + afloat1[6] * afloat[9] + afloat1[7] * afloat[13];
		this.clippingMatrix[6] = afloat1[4] * afloat[2] + afloat1[5] * afloat[6] + afloat1[6] * afloat[10] + afloat1[7] * afloat[14];
		this.clippingMatrix[7] = afloat1[4] * afloat[3] + afloat1[5] * afloat[7] + afloat1[6] * afloat[11] + afloat1[7] * afloat[15];
		this.clippingMatrix[8] = afloat1[8] * afloat[0] + afloat1[9] * afloat[4] + afloat1[10] * afloat[8] + afloat1[11] * afloat[12];
		this.clippingMatrix[9] = afloat1[8] * afloat[1] + afloat1[9] * afloat[5] + afloat1[10] * afloat[9] + afloat1[11] * afloat[13];
		this.clippingMatrix[10] = afloat1[8] * afloat[2] + afloat1[9] * afloat[6] + afloat1[10] * afloat[10] + afloat1[11] * afloat[14];
		this.clippingMatrix[11] = afloat1[8] * afloat[3] + afloat1[9] * afloat[7] + afloat1[10] * afloat[11] + afloat1[11] * afloat[15];
		this.clippingMatrix[12] = afloat1[12] * afloat[0] + afloat1[13] * afloat[4] + afloat1[14] * afloat[8] + afloat1[15] * afloat[12];
		this.clippingMatrix[13] = afloat1[12] * afloat[1] + afloat1[13] * afloat[5] + afloat1[14] * afloat[9] + afloat1[15] * afloat[13];
		this.clippingMatrix[14] = afloat1[12] * afloat[2] + afloat1[13] * afloat[6] + afloat1[14] * afloat[10] + afloat1[15] * afloat[14];
		this.clippingMatrix[15] = afloat1[12] * afloat[3] + afloat1[13] * afloat[7] + afloat1[14] * afloat[11] + afloat1[15] * afloat[15];
		// Each plane is the fourth column (indices 3, 7, 11, 15) minus or plus one other column.
		// Column 0 gives planes 0 and 1, column 1 gives planes 3 and 2, and column 2 gives planes
		// 4 and 5.
		float[] afloat2 = this.frustumPlanes[0];
		afloat2[0] = this.clippingMatrix[3] - this.clippingMatrix[0];
		afloat2[1] = this.clippingMatrix[7] - this.clippingMatrix[4];
		afloat2[2] = this.clippingMatrix[11] - this.clippingMatrix[8];
		afloat2[3] = this.clippingMatrix[15] - this.clippingMatrix[12];
		// Normalizing each plane right after it is built makes planeDistance return a true signed
		// distance.
		this.normalizePlane(afloat2);
		afloat2 = this.frustumPlanes[1];
		afloat2[0] = this.clippingMatrix[3] + this.clippingMatrix[0];
		afloat2[1] = this.clippingMatrix[7] + this.clippingMatrix[4];
		afloat2[2] = this.clippingMatrix[11] + this.clippingMatrix[8];
		afloat2[3] = this.clippingMatrix[15] + this.clippingMatrix[12];
		this.normalizePlane(afloat2);
		afloat2 = this.frustumPlanes[2];
		afloat2[0] = this.clippingMatrix[3] + this.clippingMatrix[1];
		afloat2[1] = this.clippingMatrix[7] + this.clippingMatrix[5];
		afloat2[2] = this.clippingMatrix[11] + this.clippingMatrix[9];
		afloat2[3] = this.clippingMatrix[15] + this.clippingMatrix[13];
		this.normalizePlane(afloat2);
		afloat2 = this.frustumPlanes[3];
		afloat2[0] = this.clippingMatrix[3] - this.clippingMatrix[1];
		afloat2[1] = this.clippingMatrix[7] - this.clippingMatrix[5];
		afloat2[2] = this.clippingMatrix[11] - this.clippingMatrix[9];
		afloat2[3] = this.clippingMatrix[15] - this.clippingMatrix[13];
		this.normalizePlane(afloat2);
		afloat2 = this.frustumPlanes[4];
		afloat2[0] = this.clippingMatrix[3] - this.clippingMatrix[2];
		afloat2[1] = this.clippingMatrix[7] - this.clippingMatrix[6];
		afloat2[2] = this.clippingMatrix[11] - this.clippingMatrix[10];
		afloat2[3] = this.clippingMatrix[15] - this.clippingMatrix[14];
		this.normalizePlane(afloat2);
		afloat2 = this.frustumPlanes[5];
		afloat2[0] = this.clippingMatrix[3] + this.clippingMatrix[2];
		afloat2[1] = this.clippingMatrix[7] + this.clippingMatrix[6];
		afloat2[2] = this.clippingMatrix[11] + this.clippingMatrix[10];
		afloat2[3] = this.clippingMatrix[15] + this.clippingMatrix[14];
		this.normalizePlane(afloat2);
	}

	/**
	 * GL state is re-read before returning. The result reflects the matrices set at the moment of
	 * the call, not later changes.
	 */
	public static Frustum getInstance() {
		instance.updateFrustum();
		return instance;
	}

	public GlFrustum() {
		this.matrixBuffer = BufferUtil.createFloatBuffer(16);
	}

	/**
	 * Divides all four components by the normal's length, which keeps the plane in the same place
	 * but gives its normal unit length. A zero-length normal gives NaN or infinite components,
	 * following float division.
	 */
	private void normalizePlane(float[] plane) {
		float f = MathHelper2.sqrtFloat(plane[0] * plane[0] + plane[1] * plane[1] + plane[2] * plane[2]);
		plane[0] /= f;
		plane[1] /= f;
		plane[2] /= f;
		plane[3] /= f;
	}
}
