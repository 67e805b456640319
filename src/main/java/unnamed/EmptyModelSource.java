/*
 * A builtin model that carries only a texture: isBuiltin and isGui3d are true, ambient occlusion
 * is off, and the quad lists and overrides are null.
 */
package unnamed;

import java.util.List;

public class EmptyModelSource implements ModelSource
{
	private BlockFaces texture;
	
	public EmptyModelSource(BlockFaces texture)
	{
		this.texture = texture;
	}
	
	@Override
	public boolean isBuiltin()
	{
		return true;
	}
	@Override
	public BlockFaces getTexture()
	{
		return texture;
	}
	@Override
	public List<BakedQuad> getFaceQuads(EnumFacing2 facing)
	{
		// Returns null, not an empty list, so a for-each over it throws NullPointerException.
		return null;
	}
	@Override
	public boolean isGui3d()
	{
		return true;
	}
	@Override
	public boolean isAmbientOcclusion()
	{
		return false;
	}
	@Override
	public List<BakedQuad> getGeneralQuads()
	{
		return null;
	}
	@Override
	public AbstractAnimatedTexture getOverrides()
	{
		return null;
	}
	
}
