/*
 * Mutable RGBA holder; the no-argument constructor gives 1,1,1,1, and fields are updated in place
 * as cache values.
 */
package unnamed;

class ColorState {
	public ColorState() {}

	public ColorState(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public float red = 1.0F;
	public float green = 1.0F;
	public float blue = 1.0F;
	public float alpha = 1.0F;
}
