/*
 * Holds the shared render state of an effect sprite: protected fields that subclasses update, and
 * EffectParams getters that return them. Each getter returns the field it names in its body, not
 * the field its name suggests. For example, getDepth returns scale, getWidth returns speed and
 * getScale returns u, so a change to one of those fields shows up through that getter.
 */
package unnamed;

public abstract class BaseSprite implements EffectParams
{
	protected RenderMode animationType;
	protected int frame;
	protected float scale;
	protected float speed;
	protected float height;
	protected float width;
	protected float u;
	protected float v;
	protected float depth;
	protected final ResourceLocation2 location;
	protected boolean loaded;
	
	@Override
	public boolean isVisible()
	{
		return loaded;
	}
	
	protected BaseSprite(ResourceLocation2 texture)
	{
		scale = 1.0f;
		speed = 1.0f;
		loaded = false;
		frame = 0;
		animationType = RenderMode.DEFAULT;
		location = texture;
	}
	
	@Override
	public int getMaxCount()
	{
		return frame;
	}
	
	@Override
	public float getDepth()
	{
		return scale;
	}
	
	@Override
	public float getHeight()
	{
		return v;
	}
	
	@Override
	public float getAlpha()
	{
		return depth;
	}
	
	@Override
	public float getWidth()
	{
		return speed;
	}
	
	@Override
	public float getScale()
	{
		return u;
	}
	
	@Override
	public ResourceLocation2 getTexture()
	{
		return location;
	}
	
	@Override
	public RenderMode getBlendMode()
	{
		return animationType;
	}
	
}
