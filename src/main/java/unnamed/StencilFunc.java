/*
 * Holds the stencil test function, reference and mask; mask -1 has every bit set.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_ALWAYS;

class StencilFunc {
	public int func = GL_ALWAYS;
	public int ref = 0;
	public int mask = -1;
}
