/*
 * A fixed, non-builtin model whose getters return exactly what the constructor received, as
 * ModelBuilder.build supplies it. The lists are kept by reference, not copied.
 */
package unnamed;

import java.util.List;

public class SimpleModelSource implements ModelSource
{
	protected final List<BakedQuad> generalQuads;
	protected final List<List<BakedQuad>> faceQuads;
	protected final boolean ambientOcclusion;
	protected final boolean gui3d;
	protected final BlockFaces texture;
	protected final AbstractAnimatedTexture overrides;

    @Override
    public boolean isBuiltin()
    {
        return false;
    }

    @Override
    public boolean isGui3d()
    {
        return this.gui3d;
    }

    @Override
    public List<BakedQuad> getFaceQuads(EnumFacing2 facing)
    {
        // faceQuads must hold one list per EnumFacing2 value in ordinal order, or this get throws
        // IndexOutOfBoundsException for facings beyond its size.
        return (List)this.faceQuads.get(facing.ordinal());
    }

    /**
     * The argument order puts overrides before texture; their types differ, so swapping them fails
     * to compile.
     */
    public SimpleModelSource(List<BakedQuad> quads, List<List<BakedQuad>> faceQuads, boolean ambientOcclusion, boolean gui3d, AbstractAnimatedTexture overrides, BlockFaces texture)
    {
        this.generalQuads = quads;
        this.faceQuads = faceQuads;
        this.ambientOcclusion = ambientOcclusion;
        this.gui3d = gui3d;
        this.overrides = overrides;
        this.texture = texture;
    }

    @Override
    public boolean isAmbientOcclusion()
    {
        return this.ambientOcclusion;
    }

    @Override
    public AbstractAnimatedTexture getOverrides()
    {
        return this.overrides;
    }

    @Override
    public List<BakedQuad> getGeneralQuads()
    {
        return this.generalQuads;
    }

    @Override
    public BlockFaces getTexture()
    {
        return this.texture;
    }
}
