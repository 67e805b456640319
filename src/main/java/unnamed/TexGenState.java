/*
 * Holds one TexGenCoord per texture coordinate, each paired with its own generation capability, so
 * GlStateManager2 can track the enable flag and generation mode for S, T, R and Q separately
 * through getTexGenCoord.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_Q;
import static org.lwjgl.opengl.GL11.GL_R;
import static org.lwjgl.opengl.GL11.GL_S;
import static org.lwjgl.opengl.GL11.GL_T;
import static org.lwjgl.opengl.GL11.GL_TEXTURE_GEN_Q;
import static org.lwjgl.opengl.GL11.GL_TEXTURE_GEN_R;
import static org.lwjgl.opengl.GL11.GL_TEXTURE_GEN_S;
import static org.lwjgl.opengl.GL11.GL_TEXTURE_GEN_T;

class TexGenState {
	public TexGenCoord sCoord = new TexGenCoord(GL_S, GL_TEXTURE_GEN_S);
	public TexGenCoord tCoord = new TexGenCoord(GL_T, GL_TEXTURE_GEN_T);
	public TexGenCoord rCoord = new TexGenCoord(GL_R, GL_TEXTURE_GEN_R);
	public TexGenCoord qCoord = new TexGenCoord(GL_Q, GL_TEXTURE_GEN_Q);
}
