/*
 * Wraps one GL capability with a cached on/off flag, so enable and disable reach glEnable or
 * glDisable only when the flag actually changes.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

class GlCapability
{
	/**
	 * OpenGL capability (GL_ALPHA_TEST, GL_DEPTH_TEST, etc)
	 */
	private final int capability;
	/**
	 * Current state of the OpenGL capability
	 */
	private boolean enabled = false;

	public GlCapability(int capability) {
		this.capability = capability;
	}

	public void disable() {
		setEnabled(false);
	}

	public void enable() {
		setEnabled(true);
	}

	public void setEnabled(boolean enabled) {
		// The flag starts false, so a first disable() makes no GL call and a first enable() always
		// does.
		if (enabled != this.enabled) {
			this.enabled = enabled;
			if (enabled) {
				GL11.glEnable(this.capability);
			} else {
				GL11.glDisable(this.capability);
			}
		}
	}
}
