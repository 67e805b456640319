/*
 * Caches the face-culling flag and the face last passed to glCullFace.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_BACK;
import static org.lwjgl.opengl.GL11.GL_CULL_FACE;

class CullState {
	public GlCapability cullState = new GlCapability(GL_CULL_FACE);
	public int face = GL_BACK;
}
