package unnamed;

import net.minecraft.util.ResourceLocation;

public class ZombieController implements PlayerRenderHandler
{
	private EntityPlayer2 entity;
	private BrewingStandInventory bodyLayer;

	private PlayerModel model;
	private Component skinLocation;

	@Override
	public void setModel(PlayerModel model)
	{
		this.model = model;
	}

	@Override
	public PlayerModel getModel(EntityPlayer2 player)
	{
		return model;
	}

	public ZombieController(EntityPlayer2 entity, Component skinLocation)
	{
		this.entity = entity;
		this.skinLocation = skinLocation;
		bodyLayer = new BrewingStandInventory(entity, this);
	}

	@Override
	public void update(EntityPlayer2 player)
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

		return new ChatComponentTranslation(
				ResourceLocation.H_3(ResourceLocation.e("")));
	}

	@Override
	public EntityPlayer2 getEntity()
	{
		return entity;
	}

	@Override
	public void handle(StringDecoderB decoder)
	{
		decoder.decode();
	}

}
