/*
 * Caches the alpha-test flag, comparison function and reference value that GlStateManager2's
 * setAlphaFunc compares against.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_ALPHA_TEST;
import static org.lwjgl.opengl.GL11.GL_ALWAYS;

class AlphaState {
	public GlCapability alphaTest = new GlCapability(GL_ALPHA_TEST);
	public int func = GL_ALWAYS;
	public float ref = -1.0F;
}
