/*
 * Caches the clear depth, clear color and clear stencil values for GlStateManager2.
 */
package unnamed;

class ClearState {
	public double clearDepth = 1.0D;
	public ColorState clearColor = new ColorState(0.0F, 0.0F, 0.0F, 0.0F);
	public int clearStencil = 0;
}
