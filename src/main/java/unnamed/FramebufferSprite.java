/*
 * A sprite that follows an entity's attack. Each tick, while the entity is not dying and is
 * attacking, it copies the entity's position and grows scale and speed with the attack progress;
 * otherwise it marks itself active.
 */
package unnamed;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.shader.Framebuffer;

public class FramebufferSprite extends BaseAnimatedSprite
{
	private final Blaze2 ownerEntity;
	
	public FramebufferSprite(Blaze2 entity)
	{
		super(new ResourceLocation2(GLAllocation.e(Framebuffer.H(""))));
		ownerEntity = entity;
		animationType = RenderMode.ENTITY;
		loaded = true;
		frame = 0;
	}
	
	@Override
	public void tick()
	{
		if (!ownerEntity.dying && ownerEntity.isAttackingSynced())
		{
			height = (float) ownerEntity.posX;
			u = (float) ownerEntity.posY;
			width = (float) ownerEntity.posZ;
			float f = ownerEntity.getAttackProgress(0.0f);
			// With progress 0.5 this gives scale 0.25 and speed 0.95; at 1.0 it gives scale 1.0
			// and speed 1.2.
			scale = 0.0f + 1.0f * f * f;
			speed = 0.7f + 0.5f * f;
		} else
		{
			// Nothing in this class sets animated back to false, so isActive stays true from here
			// on.
			animated = true;
		}
	}
	
}
