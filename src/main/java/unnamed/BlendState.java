/*
 * Caches the blend flag and the four blend factors, so GlStateManager2 can skip blend-function
 * calls that would change nothing.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_BLEND;
import static org.lwjgl.opengl.GL11.GL_ONE;
import static org.lwjgl.opengl.GL11.GL_ZERO;

class BlendState {
	public GlCapability blend = new GlCapability(GL_BLEND);
	public int srcRgb = GL_ONE;
	public int dstRgb = GL_ZERO;
	public int srcAlpha = GL_ONE;
	public int dstAlpha = GL_ZERO;
}
