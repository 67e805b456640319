/*
 * Assembles a SimpleModelSource from quads. A builder either starts from a ModelBlock's settings
 * and faces with empty quad lists, or copies an existing ModelSource. When copying, it wraps each
 * face and general quad in a RotatedFace with the given texture. Face quads live in one list per
 * EnumFacing2 value, indexed by ordinal; the add methods append and return the builder for
 * chaining. build needs overrides, either copied from the source model or set through
 * setOverrides.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.renderer.entity.RenderManager;

public class ModelBuilder
{
	private final List<BakedQuad> generalQuads = Lists.newArrayList();
	private final boolean ambientOcclusion;
	private boolean gui3d;
	private BlockFaces texture;
	private final List<List<BakedQuad>> faceQuads = Lists.newArrayListWithCapacity(6);
	private AbstractAnimatedTexture overrides;
	
	public ModelBuilder setOverrides(AbstractAnimatedTexture overrides)
	{
		this.overrides = overrides;
		return this;
	}
	
	private ModelBuilder(boolean ambientOcclusion, boolean gui3d, BlockFaces texture)
	{
		EnumFacing2[] facings;
		int n = (facings = EnumFacing2.values()).length;
		
		for (int i = 0; i < n; i++)
		{
			EnumFacing2 ignored = facings[i];
			faceQuads.add(Lists.newArrayList());
		}
		
		this.ambientOcclusion = ambientOcclusion;
		this.gui3d = gui3d;
		this.texture = texture;
	}
	
	public ModelBuilder(ModelSource model, AbstractAnimatedTexture texture)
	{
		// The delegated constructor runs first, so the per-facing lists exist before copyFaceQuads
		// appends to them.
		this(model.isAmbientOcclusion(), model.isGui3d(), model.getTexture());
		// Overrides come from the source model here, while the ModelBlock constructor leaves them
		// null.
		overrides = model.getOverrides();
		EnumFacing2[] facings;
		int n = (facings = EnumFacing2.values()).length;
		
		for (int i = 0; i < n; i++)
		{
			EnumFacing2 enumfacing2 = facings[i];
			copyFaceQuads(model, texture, enumfacing2);
		}
		
		copyGeneralQuads(model, texture);
	}
	
	private void copyGeneralQuads(ModelSource model, AbstractAnimatedTexture texture)
	{
		for (BakedQuad bakedquad : model.getGeneralQuads())
		{
			addGeneralQuad(new RotatedFace(bakedquad, texture));
		}
	}
	
	// XORs the characters from the end, alternating between two keys
	public static String decode(String text)
	{
		int unusedKey = 4 << 4 ^ 5 << 1;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = 1 << 3 ^ 4;
		// Works from the last index down, so the last character always takes firstKey and, for
		// even lengths, the first character takes secondKey.
		int index = length - 1;
		int firstKey = 4 << 4 ^ (2 ^ 5) << 1;
		while (index >= 0)
		{
			chars[index] = (char)(text.charAt(index) ^ firstKey);
			index--;
			if (index < 0)
			{
				break;
			}
			chars[index] = (char)(text.charAt(index) ^ secondKey);
			index--;
		}
		return new String(chars);
	}
	
	private void copyFaceQuads(ModelSource model, AbstractAnimatedTexture texture, EnumFacing2 facing)
	{
		 for (BakedQuad bakedquad : model.getFaceQuads(facing))
         {
             addFaceQuad(facing, new RotatedFace(bakedquad, texture));
         }
	}
	
	public ModelBuilder addFaceQuad(EnumFacing2 side, BakedQuad quad)
	{
		((List)faceQuads.get(side.ordinal())).add(quad);
		return this;
	}
	
	public ModelSource build()
	{
		if (overrides == null)
		{
			// Thrown for a ModelBlock builder on which setOverrides was never called, or for a
			// source model whose overrides are null.
			throw new RuntimeException(RenderManager.e(BufferUtil.decodeStringB("")));
		}
		else
		{
			// The lists are passed by reference, so quads added after build also appear in the
			// built model.
			return new SimpleModelSource(generalQuads, faceQuads, ambientOcclusion, gui3d, overrides, texture);
		}
	}
	
	public ModelBuilder(ModelBlock block)
	{
		this(block.isAmbientOcclusion(), block.isGui3d(), new BlockFaces(block.getFirstFace(), block.getSecondFace(), block.getThirdFace(), block.getFourthFace()));
	}
	
	// XORs the characters from the end, alternating between two keys
	public static String decodeKey(String text)
	{
		int unusedKey = 4 << 4 ^ 5 << 1;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);
		int index = length - 1;
		int firstKey = 3;
		while (index >= 0)
		{
			chars[index] = (char)(text.charAt(index) ^ firstKey);
			index--;
			if (index < 0)
			{
				break;
			}
			chars[index] = (char)(text.charAt(index) ^ secondKey);
			index--;
		}
		return new String(chars);
	}
	
	public ModelBuilder addGeneralQuad(BakedQuad quad)
	{
		generalQuads.add(quad);
		return this;
	}
}
