package unnamed;

class TexGenCoord
{
	/**
	 * Texture coordinate (GL_S, GL_T, GL_R or GL_Q)
	 */
	public int coord;
	/**
	 * Current texture generation mode, -1 until one is set
	 */
	public int mode = -1;
	public GlCapability textureGenState;

	public TexGenCoord(int coord, int capability)
	{
		this.coord = coord;
		this.textureGenState = new GlCapability(capability);
	}
}
