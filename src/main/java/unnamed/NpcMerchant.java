/*
 * Acts as a merchant tied to one player and an optional display name. setOffers stores the offer
 * list and getOffers returns it whichever player asks. setCustomer and setOutput do nothing,
 * getCustomer returns the constructor's player, and using an offer only raises its use count.
 */
package unnamed;

import net.minecraft.util.ResourceLocation;

public class NpcMerchant implements Merchant
{
	private PlayerEntity entity;
	private BrewingStandInventory bodyLayer;

	private MerchantOfferList model;
	private Component skinLocation;

	@Override
	public void setOffers(MerchantOfferList model)
	{
		this.model = model;
	}

	@Override
	public MerchantOfferList getOffers(PlayerEntity player)
	{
		return model;
	}

	public NpcMerchant(PlayerEntity entity, Component skinLocation)
	{
		this.entity = entity;
		this.skinLocation = skinLocation;
		bodyLayer = new BrewingStandInventory(entity, this);
	}

	@Override
	public void setCustomer(PlayerEntity player)
	{
	}

	@Override
	public void setOutput(ItemStack2 stack)
	{
	}

	@Override
	public Component getDisplayName()
	{
		// Falls back to a fixed text component when no name was given.
		if (skinLocation != null)
		{ return skinLocation; }

		return new FormattedComponent(
				ResourceLocation.H_3(ResourceLocation.e("")));
	}

	@Override
	public PlayerEntity getCustomer()
	{
		return entity;
	}

	@Override
	public void useOffer(MerchantOffer decoder)
	{
		decoder.incrementUses();
	}

}
