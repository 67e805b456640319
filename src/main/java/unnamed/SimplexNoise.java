package unnamed;

import java.util.Random;

/**
 * 2D simplex noise over a shuffled permutation table.
 */
public class SimplexNoise {

	private static int[][] GRADIENTS = {};

	public final static double SQRT3;
	private static final double F2;
	private static final double G2;

	static {
		SQRT3 = Math.sqrt(3.0);
		F2 = 0.5 * (SQRT3 - 1.0);
		G2 = (3.0 - SQRT3) / 6.0;
	}

	private int[] perm = new int[512];

	public double offsetX;
	public double offsetZ;
	public double offsetY;

	public void fillGrid(final double[] buffer, final double offsetX, final double offsetY, int width, int height,
	                     double frequencyX, double frequencyY, double amplitude) {
		int nCell = 0;

		for (int iy = 0; iy < height; iy++) {
			final double yIn = (offsetY + iy) * frequencyY + this.offsetY;

			for (int ix = 0; ix < width; ix++) {
				final double xIn = (offsetX + ix) * frequencyX + this.offsetX;

				// 2D skew factors
				final double s = (xIn + yIn) * F2;
				final int i = floorToInt(xIn + s);
				final int j = floorToInt(yIn + s);
				// 2D unskew factors
				final double t = (i + j) * G2;
				final double X0 = i - t;
				final double Y0 = j - t;
				final double x0 = xIn - X0;
				final double y0 = yIn - Y0;

				// For the 2D case, the simplex shape is an equilateral triangle.
				// Determine which simplex we are in.
				final int i1, j1;
				if (x0 > y0) {
					i1 = 1;
					j1 = 0;
				} else {
					i1 = 0;
					j1 = 1;
				}

				// Offsets for middle corner in (x,y) unskewed coords
				final double x1 = x0 - i1 + G2;
				final double y1 = y0 - j1 + G2;
				// Offsets for last corner in (x,y) unskewed coords
				final double x2 = x0 - 1 + 2 * G2;
				final double y2 = y0 - 1 + 2 * G2;

				// Wrap the integer indices at 256, to avoid indexing perm[] out of bounds
				final int ii = i & 0xFF;
				final int jj = j & 0xFF;

				// Work out the hashed gradient indices of the three simplex corners
				final int gi0 = perm[ii + perm[jj]] % 12;
				final int gi1 = perm[ii + i1 + perm[jj + j1]]
					% 12;
				final int gi2 = perm[ii + 1 + perm[jj + 1]]
					% 12;

				// Noise contributions from the three corners
				double t0, t1, t2;

				// Calculate the contribution from the three corners
				t0 = 0.5 - (x0 * x0) - (y0 * y0);
				final double n0 = t0 < 0 ? 0.0 : (t0 * t0) * (t0 * t0) * dot(GRADIENTS[gi0], x0, y0);   // (x,y) of
				// GRADIENTS[] used for 2D gradient

				t1 = 0.5 - (x1 * x1) - (y1 * y1);
				final double n1 = t1 < 0 ? 0.0 : (t1 * t1) * (t1 * t1) * dot(GRADIENTS[gi1], x1, y1);
				t2 = 0.5 - (x2 * x2) - (y2 * y2);
				final double n2 = t2 < 0 ? 0.0 : (t2 * t2) * (t2 * t2) * dot(GRADIENTS[gi2], x2, y2);

				// Add contributions from each corner to get the final noise value.
				buffer[nCell++] += 70.0 * (n0 + n1 + n2) * amplitude;
			}
		}
	}

	static private int floorToInt(double x) {
		return x > 0 ? (int) x : (int) x - 1;
	}

	public SimplexNoise(final Random random) {
		this.offsetX = random.nextDouble() * 256.;
		this.offsetY = random.nextDouble() * 256.;
		this.offsetZ = random.nextDouble() * 256.;
		for (int idx = 0; idx < 256; idx++) {
			perm[idx] = idx;
		}
		for (int idx = 0; idx < 256; idx++) {
			int swap = random.nextInt(256 - idx) + idx;
			int tmp = perm[idx];
			perm[idx] = perm[swap];
			perm[swap] = tmp;
			perm[idx + 256] = perm[idx];
		}
	}

	public SimplexNoise() {
		this(new Random());
	}

	private static double dot(int[] g, double x, double y) {
		return g[0] * x + g[1] * y;
	}

	/**
	 * 2D simplex noise
	 *
	 * @param xin x coordinate
	 * @param yin y coordinate
	 * @return noise value at the given point
	 */
	public double noise2D(double xin, double yin) {
		double n0, n1, n2; // Noise contributions from the three corners
		// Skew the input space to determine which simplex cell we're in
		double s = (xin + yin) * F2;
		int i = floorToInt(xin + s);
		int j = floorToInt(yin + s);

		double t = (i + j) * G2;
		double X0 = i - t; // Unskew the cell origin back to (x,y) space
		double Y0 = j - t;
		double x0 = xin - X0; // The x,y distances from the cell origin
		double y0 = yin - Y0;

		// For the 2D case, the simplex shape is an equilateral triangle.
		// Determine which simplex we are in.
		int i1, j1; // Offsets for second (middle) corner of simplex in (i,j) coords
		if (x0>y0) {i1=1; j1=0;} // lower triangle, XY order: (0,0)->(1,0)->(1,1)
		else {i1=0; j1=1;}      // upper triangle, YX order: (0,0)->(0,1)->(1,1)

		// A step of (1,0) in (i,j) means a step of (1-c,-c) in (x,y), and
		// a step of (0,1) in (i,j) means a step of (-c,1-c) in (x,y), where
		// c = (3-sqrt(3))/6
		double x1 = x0 - i1 + G2; // Offsets for middle corner in (x,y) unskewed coords
		double y1 = y0 - j1 + G2;
		double x2 = x0 - 1.0 + 2.0 * G2; // Offsets for last corner in (x,y) unskewed coords
		double y2 = y0 - 1.0 + 2.0 * G2;

		// Work out the hashed gradient indices of the three simplex corners
		int ii = i & 255;
		int jj = j & 255;

		int gi0 = perm[ii + perm[jj]] % 12;
		int gi1 = perm[ii + i1 + perm[jj + j1]] % 12;
		int gi2 = perm[ii + 1 + perm[jj + 1]] % 12;

		// Calculate the contribution from the three corners
		double t0 = 0.5 - x0 * x0 - y0 * y0;
		if (t0 < 0)
			n0 = 0.0;
		else {
			t0 *= t0;
			n0 = t0 * t0 * dot(GRADIENTS[gi0], x0, y0); // (x,y) of GRADIENTS[] used for 2D gradient
		}

		double t1 = 0.5 - x1 * x1 - y1 * y1;
		if (t1 < 0)
			n1 = 0.0;
		else {
			t1 *= t1;
			n1 = t1 * t1 * dot(GRADIENTS[gi1], x1, y1);
		}

		double t2 = 0.5 - x2 * x2 - y2 * y2;
		if (t2 < 0)
			n2 = 0.0;
		else {
			t2 *= t2;
			n2 = t2 * t2 * dot(GRADIENTS[gi2], x2, y2);
		}

		// Add contributions from each corner to get the final noise value.
		return 70.0 * (n0 + n1 + n2);
	}

}
