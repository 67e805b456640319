/*
 * Picks one of several weighted models from a seed. Otherwise it presents the first entry of its
 * list as the model, delegating every ModelSource method to it.
 */
package unnamed;

import java.util.List;

public class WeightedModelSource implements ModelSource
{
	private final List<WeightedModelEntry> models;
	private final ModelSource delegate;
	private final int totalWeight;
	
	public WeightedModelSource(List<WeightedModelEntry> list)
	{
		models = list;
		totalWeight = WeightedRandom2.totalWeight(list);
		delegate = list.get(0).model;
	}
	
	public ModelSource select(long seed)
	{
		// The cast binds before the shift, so only the low 32 bits of seed count. After the shift
		// the value fits in 16 signed bits, so Math.abs cannot overflow. For example, seed 196608
		// gives 3, which with total weight 10 stays 3. A total weight of zero throws
		// ArithmeticException.
		int i = Math.abs((int) seed >> 16) % totalWeight;
		return ((WeightedModelEntry) WeightedRandom2.pickAt(models, i)).model;
	}
	
	@Override
	public AbstractAnimatedTexture getOverrides()
	{
		return delegate.getOverrides();
	}
	
	@Override
	public boolean isBuiltin()
	{
		return delegate.isBuiltin();
	}
	
	@Override
	public boolean isAmbientOcclusion()
	{
		return delegate.isAmbientOcclusion();
	}
	
	@Override
	public boolean isGui3d()
	{
		return delegate.isGui3d();
	}
	
	@Override
	public BlockFaces getTexture()
	{
		return delegate.getTexture();
	}
	
	@Override
	public List<BakedQuad> getGeneralQuads()
	{
		return delegate.getGeneralQuads();
	}
	
	@Override
	public List<BakedQuad> getFaceQuads(EnumFacing2 facing)
	{
		return delegate.getFaceQuads(facing);
	}
	
}
