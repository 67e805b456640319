/*
 * Caches the depth-test flag, the depth write mask and the depth comparison function for
 * GlStateManager2.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_DEPTH_TEST;
import static org.lwjgl.opengl.GL11.GL_LESS;

class DepthState {
	public GlCapability depthTest = new GlCapability(GL_DEPTH_TEST);
	public boolean mask = true;
	public int func = GL_LESS;
}
