/*
 * Caches the color logic-op flag and opcode, which starts at GL_COPY, for GlStateManager2.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_COLOR_LOGIC_OP;
import static org.lwjgl.opengl.GL11.GL_COPY;

class LogicOpState {
	public GlCapability colorLogicOpState = new GlCapability(GL_COLOR_LOGIC_OP);
	public int opcode = GL_COPY;
}
