/*
 * Caches the fog flag, mode, density, start and end; each fog setter in GlStateManager2 compares
 * against these before calling GL.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_EXP;
import static org.lwjgl.opengl.GL11.GL_FOG;

class FogState {
	public GlCapability fog = new GlCapability(GL_FOG);
	public int mode = GL_EXP;
	public float density = 1.0F;
	public float start = 0.0F;
	public float end = 1.0F;
}
