/*
 * Culls boxes against the shadow pass's view volume. updateFrustum copies the shadow projection
 * and modelview matrices from Shaders, combines them and extracts six normalized planes. It then
 * keeps only the planes whose normal has a non-negative dot product with
 * Shaders.shadowLightDirection. Where a kept plane meets a dropped one, it adds a plane through
 * their shared line that runs along the light direction. isBoxInFrustum tests boxes only against
 * these planeCount planes. Callers share one instance through getInstance, which rebuilds the
 * planes on every call, so the Shaders matrices and light direction must be set first.
 */
package wellevia.client;

import unnamed.Frustum;
import unnamed.MathHelper2;

public class ClippingHelperShadow extends Frustum
{
    /**
     * Single shared instance. getInstance overwrites its planes on each call, so planes from an
     * earlier call do not survive the next one.
     */
    private static ClippingHelperShadow instance = new ClippingHelperShadow();
	float[] sixPlanes;

	/** Clip planes checked by the box test */
	float[][] clipPlanes;

	float[] tempMatrix;

	/**
	 * Used in the calculations of the clipping planes (cross product)
	 */
	float[] crossTemp;

	/**
	 * Number of valid leading rows in clipPlanes. It is zero until updateFrustum runs, so a fresh
	 * instance accepts every box. It must stay within the ten rows allocated for clipPlanes.
	 */
	int planeCount;

	public ClippingHelperShadow()
	{
		this.sixPlanes = new float[6];
		this.clipPlanes = new float[10][4];
		this.tempMatrix = new float[16];
		this.crossTemp = new float[4];
	}

	/**
	 * Performs a bounding box test. Returns false if all corners of the box
	 * lie behind one of the clip planes, true otherwise.
	 */
	@Override
	public boolean isBoxInFrustum(double blockX, double blockY, double blockZ, double blockX2, double blockY2, double blockZ2)
	{
		// A box is rejected only when a single plane has all eight corners on its non-positive
		// side; a corner exactly on the plane (value 0) counts as outside. A box outside the
		// volume that no single plane separates still passes, so the test may keep extra boxes.
		// Example: plane (1,0,0,-5) keeps x > 5, so a box spanning x 0 to 4 gives values from -5
		// to -1 at every corner and is rejected.
		for (int i = 0; i < this.planeCount; ++i)
		{
			float[] clipPlane = this.clipPlanes[i];

			// Any corner strictly on the positive side is enough to move on to the next plane.
			if (this.evaluatePlane(clipPlane, blockX, blockY, blockZ) > 0.0D)
			{
				continue;
			}

			if (this.evaluatePlane(clipPlane, blockX2, blockY, blockZ) > 0.0D)
			{
				continue;
			}

			if (this.evaluatePlane(clipPlane, blockX, blockY2, blockZ) > 0.0D)
			{
				continue;
			}

			if (this.evaluatePlane(clipPlane, blockX2, blockY2, blockZ) > 0.0D)
			{
				continue;
			}

			if (this.evaluatePlane(clipPlane, blockX, blockY, blockZ2) > 0.0D)
			{
				continue;
			}

			if (this.evaluatePlane(clipPlane, blockX2, blockY, blockZ2) > 0.0D)
			{
				continue;
			}

			if (this.evaluatePlane(clipPlane, blockX, blockY2, blockZ2) > 0.0D)
			{
				continue;
			}

			if (this.evaluatePlane(clipPlane, blockX2, blockY2, blockZ2) > 0.0D)
			{
				continue;
			}

			return false;
		}

		return true;
	}

	/**
	 * Normalize a vector for use in the clip planes
	 */
	private void normalizeNormal(float[] vector)
	{
		// Only the x, y and z parts are scaled and the fourth component is left as is, which is
		// why intersectPlanes computes result[3] after this call. A zero-length vector is divided
		// by 1 and stays zero.
		float i = MathHelper2.sqrtFloat(vector[0] * vector[0] + vector[1] * vector[1] + vector[2] * vector[2]);

		if (i == 0.0F)
		{
			i = 1.0F;
		}

		vector[0] /= i;
		vector[1] /= i;
		vector[2] /= i;
	}

	/**
	 * Copy One plane to other.
	 */
	private void copyPlane(float[] to, float[] from)
	{
		to[0] = from[0];
		to[1] = from[1];
		to[2] = from[2];
		to[3] = from[3];
	}

	/**
	 * Calculates the length of the diff of (x1,y1,z1)-(x2,y2,z2).
	 */
	private float diffLength(float x1, float y1, float z1, float x2, float y2, float z2)
	{
		return vectorLength(x1 - x2, y1 - y2, z1 - z2);
	}

	/**
	 * Calculates the length of the vector (x2,y2,z2).
	 */
	private float vectorLength(float x2, float y2, float z2)
	{
		return (float) Math.sqrt(x2 * x2 + y2 * y2 + z2 * z2);
	}

	/**
	 * Rebuilds the clip planes from the shadow matrices, adding side planes
	 * along the light direction where a frustum plane faces it.
	 */
	public void updateFrustum()
	{
		// These are inherited 16-float buffers. The combined matrix is written into clippingMatrix
		// and its elements 0 to 15 are then read by index below.
		float[] aprojectionMatrix = this.projectionMatrix;
		float[] amodelViewMatrix = this.modelviewMatrix;
        float[] amodelViewProjectionMatrix = this.clippingMatrix;
		System.arraycopy(Shaders.shadowProjection, 0, aprojectionMatrix, 0, 16);
		System.arraycopy(Shaders.shadowModelView, 0, amodelViewMatrix, 0, 16);
		SMath.multiplyMat4xMat4(amodelViewProjectionMatrix, amodelViewMatrix, aprojectionMatrix);
        // Each plane is the fourth row of the combined matrix (elements 3, 7, 11, 15) plus or
        // minus one of the first three rows. Indices 0 and 1 use the first row, 2 and 3 the
        // second, and 4 and 5 the third. The dot variables below pair with these indices by name
        // order: dotNearPlane with frustumPlanes[0], dotFarPlane with [1], and so on.
        this.setNormalizedPlane(this.frustumPlanes[0], amodelViewProjectionMatrix[3] - amodelViewProjectionMatrix[0], amodelViewProjectionMatrix[7] - amodelViewProjectionMatrix[4], amodelViewProjectionMatrix[11] - amodelViewProjectionMatrix[8], amodelViewProjectionMatrix[15] - amodelViewProjectionMatrix[12]);
        this.setNormalizedPlane(this.frustumPlanes[1], amodelViewProjectionMatrix[3] + amodelViewProjectionMatrix[0], amodelViewProjectionMatrix[7] + amodelViewProjectionMatrix[4], amodelViewProjectionMatrix[11] + amodelViewProjectionMatrix[8], amodelViewProjectionMatrix[15] + amodelViewProjectionMatrix[12]);
        this.setNormalizedPlane(this.frustumPlanes[2], amodelViewProjectionMatrix[3] + amodelViewProjectionMatrix[1], amodelViewProjectionMatrix[7] + amodelViewProjectionMatrix[5], amodelViewProjectionMatrix[11] + amodelViewProjectionMatrix[9], amodelViewProjectionMatrix[15] + amodelViewProjectionMatrix[13]);
        this.setNormalizedPlane(this.frustumPlanes[3], amodelViewProjectionMatrix[3] - amodelViewProjectionMatrix[1], amodelViewProjectionMatrix[7] - amodelViewProjectionMatrix[5], amodelViewProjectionMatrix[11] - amodelViewProjectionMatrix[9], amodelViewProjectionMatrix[15] - amodelViewProjectionMatrix[13]);
        this.setNormalizedPlane(this.frustumPlanes[4], amodelViewProjectionMatrix[3] - amodelViewProjectionMatrix[2], amodelViewProjectionMatrix[7] - amodelViewProjectionMatrix[6], amodelViewProjectionMatrix[11] - amodelViewProjectionMatrix[10], amodelViewProjectionMatrix[15] - amodelViewProjectionMatrix[14]);
        this.setNormalizedPlane(this.frustumPlanes[5], amodelViewProjectionMatrix[3] + amodelViewProjectionMatrix[2], amodelViewProjectionMatrix[7] + amodelViewProjectionMatrix[6], amodelViewProjectionMatrix[11] + amodelViewProjectionMatrix[10], amodelViewProjectionMatrix[15] + amodelViewProjectionMatrix[14]);
		// Only the first three components of the light direction are read. Its length scales the
		// dot values without changing their signs, and intersectPlanes normalizes its result
		// anyway.
		float[] lookAtPlane = Shaders.shadowLightDirection;
        float dotNearPlane = (float) this.dotProduct3(this.frustumPlanes[0], lookAtPlane);
        float dotFarPlane = (float) this.dotProduct3(this.frustumPlanes[1], lookAtPlane);
        float dotLeftPlane = (float) this.dotProduct3(this.frustumPlanes[2], lookAtPlane);
        float dotRightPlane = (float) this.dotProduct3(this.frustumPlanes[3], lookAtPlane);
        float dotBottomPlane = (float) this.dotProduct3(this.frustumPlanes[4], lookAtPlane);
        float dotTopPlane = (float) this.dotProduct3(this.frustumPlanes[5], lookAtPlane);
		// Resetting the count discards the previous call's planes; the rows themselves are
		// overwritten in place.
		this.planeCount = 0;
		float[] plane;

		// A plane whose normal has a dot of at least 0 with the light is kept, and one with a
		// negative dot is dropped. At exactly 0 the plane is kept but gets no edge planes. Each
		// block pairs its plane with the four planes outside its own pair (0/1, 2/3, 4/5) and adds
		// an edge plane only toward a dropped one. Each edge between a kept and a dropped plane is
		// therefore added once, from the kept side.
		if (dotNearPlane >= 0.0F)
		{
			plane = this.clipPlanes[this.planeCount++];
			this.copyPlane(plane, this.frustumPlanes[0]);

			if (dotNearPlane > 0.0F)
			{
				// Example: if frustumPlanes[0] has dot 0.5 and frustumPlanes[2] has dot -0.3, this
				// adds the plane through their common line that contains the light direction.
				// frustumPlanes[2] itself is not copied, since its own block needs a dot of at
				// least 0.
				if (dotLeftPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[0], this.frustumPlanes[2], lookAtPlane);
				}

				if (dotRightPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[0], this.frustumPlanes[3], lookAtPlane);
				}

				if (dotBottomPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[0], this.frustumPlanes[4], lookAtPlane);
				}

				if (dotTopPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[0], this.frustumPlanes[5], lookAtPlane);
				}
			}
		}

		// Same pattern for frustumPlanes[1], partnered with planes 2 to 5.
		if (dotFarPlane >= 0.0F)
		{
			plane = this.clipPlanes[this.planeCount++];
			this.copyPlane(plane, this.frustumPlanes[1]);

			if (dotFarPlane > 0.0F)
			{
				if (dotLeftPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[1], this.frustumPlanes[2], lookAtPlane);
				}

				if (dotRightPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[1], this.frustumPlanes[3], lookAtPlane);
				}

				if (dotBottomPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[1], this.frustumPlanes[4], lookAtPlane);
				}

				if (dotTopPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[1], this.frustumPlanes[5], lookAtPlane);
				}
			}
		}

		// From here the partners are the two planes of each other pair, so planes 2 and 3 test 0,
		// 1, 4 and 5.
		if (dotLeftPlane >= 0.0F)
		{
			plane = this.clipPlanes[this.planeCount++];
			this.copyPlane(plane, this.frustumPlanes[2]);

			if (dotLeftPlane > 0.0F)
			{
				if (dotNearPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[2], this.frustumPlanes[0], lookAtPlane);
				}

				if (dotFarPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[2], this.frustumPlanes[1], lookAtPlane);
				}

				if (dotBottomPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[2], this.frustumPlanes[4], lookAtPlane);
				}

				if (dotTopPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[2], this.frustumPlanes[5], lookAtPlane);
				}
			}
		}

		if (dotRightPlane >= 0.0F)
		{
			plane = this.clipPlanes[this.planeCount++];
			this.copyPlane(plane, this.frustumPlanes[3]);

			if (dotRightPlane > 0.0F)
			{
				if (dotNearPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[3], this.frustumPlanes[0], lookAtPlane);
				}

				if (dotFarPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[3], this.frustumPlanes[1], lookAtPlane);
				}

				if (dotBottomPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[3], this.frustumPlanes[4], lookAtPlane);
				}

				if (dotTopPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[3], this.frustumPlanes[5], lookAtPlane);
				}
			}
		}

		// Planes 4 and 5 test partners 0 to 3; this is the last pair, so planeCount ends as the
		// total of kept and edge planes.
		if (dotBottomPlane >= 0.0F)
		{
			plane = this.clipPlanes[this.planeCount++];
			this.copyPlane(plane, this.frustumPlanes[4]);

			if (dotBottomPlane > 0.0F)
			{
				if (dotNearPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[4], this.frustumPlanes[0], lookAtPlane);
				}

				if (dotFarPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[4], this.frustumPlanes[1], lookAtPlane);
				}

				if (dotLeftPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[4], this.frustumPlanes[2], lookAtPlane);
				}

				if (dotRightPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[4], this.frustumPlanes[3], lookAtPlane);
				}
			}
		}

		if (dotTopPlane >= 0.0F)
		{
			plane = this.clipPlanes[this.planeCount++];
			this.copyPlane(plane, this.frustumPlanes[5]);

			if (dotTopPlane > 0.0F)
			{
				if (dotNearPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[5], this.frustumPlanes[0], lookAtPlane);
				}

				if (dotFarPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[5], this.frustumPlanes[1], lookAtPlane);
				}

				if (dotLeftPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[5], this.frustumPlanes[2], lookAtPlane);
				}

				if (dotRightPlane < 0.0F)
				{
					plane = this.clipPlanes[this.planeCount++];
					this.intersectPlanes(plane, this.frustumPlanes[5], this.frustumPlanes[3], lookAtPlane);
				}
			}
		}
	}

	private double dotProduct3(float[] v1, float[] v2)
	{
		// Uses only the first three components, so a plane's offset is ignored. The products are
		// taken in double before the callers cast back to float.
		return (double) v1[0] * v2[0] + (double) v1[1] * v2[1] + (double) v1[2] * v2[2];
	}

	private void normalizePlane(float[] plane)
	{
		float n = MathHelper2.sqrtFloat(plane[0] * plane[0] + plane[1] * plane[1] + plane[2] * plane[2]);
		plane[0] /= n;
		plane[1] /= n;
		plane[2] /= n;
		plane[3] /= n;
	}

	/**
	 * Builds a plane through the line where plane1 and plane2 meet, parallel
	 * to the direction plane3.
	 */
	private void intersectPlanes(float[] result, float[] plane1, float[] plane2, float[] plane3)
	{
		// crossTemp becomes the direction of the line where the two planes meet. Crossing it with
		// plane3 gives a normal perpendicular to both that line and the light, so the new plane
		// contains both directions. crossTemp is shared scratch, so result must not be crossTemp
		// and calls must not overlap.
		this.crossProduct(this.crossTemp, plane1, plane2);
		this.crossProduct(result, this.crossTemp, plane3);
		this.normalizeNormal(result);
		// The new normal is perpendicular to the shared line, so it lies in the span of the two
		// normals. s1 and s2 are the lengths of its parts perpendicular to plane2 and to plane1,
		// each divided by the matching perpendicular part of the other normal, which gives the
		// sizes of its weights on plane1 and plane2. Parallel plane1 and plane2 would make rp
		// zero.
		float pDot = (float) this.dotProduct3(plane1, plane2);
		float rDot = (float) this.dotProduct3(result, plane2);
		float nlen1 = this.diffLength(result[0], result[1], result[2], plane2[0] * rDot, plane2[1] * rDot, plane2[2] * rDot);
		float rp = this.diffLength(plane1[0], plane1[1], plane1[2], plane2[0] * pDot, plane2[1] * pDot, plane2[2] * pDot);
		float s1 = nlen1 / rp;
		rDot = (float) this.dotProduct3(result, plane1);
		nlen1 = this.diffLength(result[0], result[1], result[2], plane1[0] * rDot, plane1[1] * rDot, plane1[2] * rDot);
		rp = this.diffLength(plane2[0], plane2[1], plane2[2], plane1[0] * pDot, plane1[1] * pDot, plane1[2] * pDot);
		float s2 = nlen1 / rp;
		// Worked example: normals (1,0,0) and (0,1,0) with offsets 1 and 1, and light (1,-1,0).
		// The line direction is (0,0,1), and the raw normal (1,1,0) becomes (0.707,0.707,0). pDot
		// is 0, and s1 and s2 are both 0.707, so result[3] is 1.414. At the shared line x = -1, y
		// = -1, the new plane evaluates to 0.
		result[3] = plane1[3] * s1 + plane2[3] * s2;
	}

	/**
	 * Evaluates given plane with X,Y,Z as params
	 */
	private double evaluatePlane(float[] plane, double x, double y, double z)
	{
		// Gives the signed distance when the normal is unit length, as setNormalizedPlane and
		// normalizeNormal make it. isBoxInFrustum treats positive values as inside.
		return plane[0] * x + plane[1] * y + plane[2] * z + plane[3];
	}

	/**
	 * Adds another plane to the array
	 */
	private void addPlane(float[] newPlane)
	{
		this.copyPlane(this.clipPlanes[this.planeCount++], newPlane);
	}

	/**
	 * Calculates and sets the cross product of two vectors result = v1 x v2
	 */
	private void crossProduct(float[] result, float[] v1, float[] v2)
	{
		result[0] = v1[1] * v2[2] - v1[2] * v2[1];
		result[1] = v1[2] * v2[0] - v1[0] * v2[2];
		result[2] = v1[0] * v2[1] - v1[1] * v2[0];
	}

	/**
	 * Calculates and sets the normalized plane from vector (a,b,c) and value d
	 */
	private void setNormalizedPlane(float[] plane, float a, float b, float c, float d)
	{
		// Dividing all four values by the normal's length makes evaluatePlane return a distance.
		// The normal must be nonzero, since mag is used as the divisor directly.
		float mag = (float) Math.sqrt(a * a + b * b + c * c);
		plane[0] = a / mag;
		plane[1] = b / mag;
		plane[2] = c / mag;
		plane[3] = d / mag;
	}

	/**
	 * Refreshes the shared instance's planes and returns it.
	 */
	public static Frustum getInstance() {
		// The planes are rebuilt from the current Shaders values before returning. Each call
		// therefore costs a full updateFrustum and replaces the planes that every earlier caller
		// holds.
		instance.updateFrustum();
		return instance;
	}
}
