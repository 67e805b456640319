/*
 * Armor layer for RenderBoat that fills its inner and outer model slots with PosedPlayerModel
 * instances built at two inflation sizes.
 */
package unnamed;

class BoatModelSet extends ArmorLayer {
	final RenderBoat outer;

	@Override
	protected void initModels() {
		this.innerModel = new PosedPlayerModel(0.5F);
		this.outerModel = new PosedPlayerModel(1.0F);
	}

	BoatModelSet(RenderBoat outer1, EntityRendererBase renderer) {
		super(renderer);
		this.outer = outer1;
	}
}
