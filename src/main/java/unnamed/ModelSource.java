/*
 * Read access to a model's general quads, per-facing quads, texture, overrides and render flags.
 */
package unnamed;

import java.util.List;

public interface ModelSource
{
	boolean isBuiltin();

	boolean isAmbientOcclusion();

	List<BakedQuad> getGeneralQuads();

	boolean isGui3d();

	BlockFaces getTexture();

	AbstractAnimatedTexture getOverrides();

	List<BakedQuad> getFaceQuads(EnumFacing2 facing);
}
