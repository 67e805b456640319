/*
 * Caches the polygon-offset fill and line flags plus factor and units; setPolygonOffset compares
 * factor and units together.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_POLYGON_OFFSET_FILL;
import static org.lwjgl.opengl.GL11.GL_POLYGON_OFFSET_LINE;

class PolygonOffsetState
{
	public GlCapability fillEnable = new GlCapability(GL_POLYGON_OFFSET_FILL);
	public GlCapability lineEnable = new GlCapability(GL_POLYGON_OFFSET_LINE);
	public float factor = 0.0F;
	public float units = 0.0F;
}
