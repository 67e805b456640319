/*
 * Groups the cached stencil function, a write mask with every bit set, and three stencil
 * operations that all start at GL_KEEP.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_KEEP;

class StencilState {
	public StencilFunc stencilFunc = new StencilFunc();
	public int writeMask = -1;
	public int stencilFailOp = GL_KEEP;
	public int depthFailOp = GL_KEEP;
	public int depthPassOp = GL_KEEP;
}
