package unnamed;

import net.minecraft.util.ResourceLocation;

public class ZombieController implements PlayerRenderHandler
{
	private PlayerEntity entity;
	private BrewingStandInventory bodyLayer;

	private PlayerModel model;
	private Component skinLocation;

	@Override
	public void setModel(PlayerModel model)
	{
		this.model = model;
	}

	@Override
	public PlayerModel getModel(PlayerEntity player)
	{
		return model;
	}

	public ZombieController(PlayerEntity entity, Component skinLocation)
	{
		this.entity = entity;
		this.skinLocation = skinLocation;
		bodyLayer = new BrewingStandInventory(entity, this);
	}

	@Override
	public void update(PlayerEntity player)
	{
	}

	@Override
	public void updateItem(ItemStack2 stack)
	{
	}

	@Override
	public Component getSkin()
	{
		if (skinLocation != null)
		{ return skinLocation; }

		return new FormattedComponent(
				ResourceLocation.H_3(ResourceLocation.e("")));
	}

	@Override
	public PlayerEntity getEntity()
	{
		return entity;
	}

	@Override
	public void handle(StringDecoderB decoder)
	{
		decoder.decode();
	}

}
