/*
 * Ties a model to a weight and orders entries for WeightedBuilder.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import net.minecraft.event.ClickEvent;

class WeightedModelEntry extends WeightedEntry implements Comparable
{
	protected final ModelSource model;
	
	public WeightedModelEntry(ModelSource modelsource, int value)
	{
		super(value);
		model = modelsource;
	}
	
	@Override
	public String toString()
	{
		return TextWrapper.decodeTextA(StructureBoundingBox2.decode("")) + weight + LanServerInfo.scramble(ClickEvent.e("")) + model + '}';
	}
	
	protected int getQuadCount()
	{
		// Counts every quad: the general list plus each facing's list.
		int i = model.getGeneralQuads().size();
		EnumFacing2[] facings;
		int n = (facings = EnumFacing2.values()).length;
		
		for (int j = 0; j < n; j++)
		{
			EnumFacing2 enumfacing2 = facings[j];
			i += model.getFaceQuads(enumfacing2).size();
		}
		
		return i;
	}
	
	public int compareWeights(WeightedModelEntry rs)
	{
		// The weight arguments are swapped so that higher weights sort first, and equal weights
		// fall back to fewer quads first. For weights 5 and 3 the 5 comes first; two weight-5
		// entries with 10 and 4 quads put the 4 first.
		return ComparisonChain.start().compare(rs.weight, weight).compare(getQuadCount(), rs.getQuadCount()).result();
	}
	
	@Override
	public int compareTo(Object object)
	{
		return compareWeights((WeightedModelEntry)object);
	}
	
}
