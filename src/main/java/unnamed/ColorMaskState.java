/*
 * Caches the four color write-mask flags; colorMask compares against them before calling GL.
 */
package unnamed;

class ColorMaskState {
	public boolean red = true;
	public boolean green = true;
	public boolean blue = true;
	public boolean alpha = true;
}
