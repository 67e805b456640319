/*
 * Living-entity renderer that draws Blaze2 entities with a BlazeModel, a 0.5 shadow size and a
 * single static texture.
 */
package unnamed;

import net.minecraft.client.util.QuadComparator;
import net.minecraft.util.Rotations;

public class RenderSnowball extends LivingEntityRenderer {
	private static final ResourceLocation2 snowballTexture = new ResourceLocation2(
			Rotations.e(QuadComparator.H("")));

	@Override
	protected ResourceLocation2 getEntityTexture(Entity2 entity) {
		return this.getSnowballTexture((Blaze2) entity);
	}

	protected ResourceLocation2 getSnowballTexture(Blaze2 enderman) {
		return snowballTexture;
	}

	public RenderSnowball(EntityRenderDispatcher2 rendermanagerIn) {
		super(rendermanagerIn, new BlazeModel(), 0.5F);
	}
}
