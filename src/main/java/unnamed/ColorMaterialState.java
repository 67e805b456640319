/*
 * Caches the color-material flag and its face and mode; setColorMaterial calls glColorMaterial
 * only when either value differs.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_AMBIENT_AND_DIFFUSE;
import static org.lwjgl.opengl.GL11.GL_COLOR_MATERIAL;
import static org.lwjgl.opengl.GL11.GL_FRONT_AND_BACK;

class ColorMaterialState {
	public GlCapability colorMaterial = new GlCapability(GL_COLOR_MATERIAL);
	public int face = GL_FRONT_AND_BACK;
	public int mode = GL_AMBIENT_AND_DIFFUSE;
}
