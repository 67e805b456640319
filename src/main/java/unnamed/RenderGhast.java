/*
 * Living-entity renderer for FireballShooter entities. It takes its model and shadow size from the
 * caller and always returns one static texture.
 */
package unnamed;

import net.minecraft.client.gui.GuiUtilRenderComponents;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

public class RenderGhast extends LivingEntityRenderer {
	private static final ResourceLocation2 ghastTextures = new ResourceLocation2(
			ExtendedBlockStorage.e(GuiUtilRenderComponents.e("")));

	@Override
	protected ResourceLocation2 getEntityTexture(Entity2 entity) {
		return this.getGhastTexture((FireballShooter) entity);
	}

	public RenderGhast(EntityRenderDispatcher2 rendermanagerIn, ModelBase2 modelbaseIn, float shadowsizeIn) {
		super(rendermanagerIn, modelbaseIn, shadowsizeIn);
	}

	protected ResourceLocation2 getGhastTexture(FireballShooter entity) {
		return ghastTextures;
	}
}
