/*
 * Armor layer whose two models are zombie models built with 0.5 for innerModel and 1.0 for
 * outerModel, keeping its owning renderer alongside.
 */
package unnamed;

class DualModelLayer extends ArmorLayer
{
	final PlayerModelRenderer owner;

	@Override
	protected void initModels() {
		innerModel = new ZombieModel(0.5F, true);
		outerModel = new ZombieModel(1.0F, true);
	}

	DualModelLayer(PlayerModelRenderer ownerIn, EntityRendererBase rendererIn)
	{
		super(rendererIn);
		this.owner = ownerIn;
	}
}
