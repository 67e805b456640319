/*
 * Adds an active flag to BaseSprite that starts false; isActive reports it once a subclass sets
 * it.
 */
package unnamed;

public abstract class BaseAnimatedSprite extends BaseSprite implements ConfigurableEffect
{
	protected boolean animated;
	
	protected BaseAnimatedSprite(ResourceLocation2 par1ResourceLocation)
	{
		super(par1ResourceLocation);
		animated = false;
	}
	
	@Override
	public boolean isActive()
	{
		return animated;
	}
	
}
