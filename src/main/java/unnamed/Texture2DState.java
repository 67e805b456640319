/*
 * Per texture unit: the 2D texturing flag and the cached bound texture name.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_TEXTURE_2D;

class Texture2DState
{
	public GlCapability texture2DState = new GlCapability(GL_TEXTURE_2D);
	public int textureName = 0;
}
