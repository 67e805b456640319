// Stand-in for the host game's client side of a trade: the customer, the offers the server sent and the title as state.
package unnamed;

public class NpcMerchant implements Merchant {
    private PlayerEntity customer;
    private MerchantOfferList offers;
    private final Component title;

    public NpcMerchant(PlayerEntity customer, Component title) {
        this.customer = customer;
        this.title = title;
    }

    @Override
    public void setCustomer(PlayerEntity player) {
        this.customer = player;
    }

    @Override
    public PlayerEntity getCustomer() {
        return this.customer;
    }

    @Override
    public MerchantOfferList getOffers(PlayerEntity player) {
        return this.offers;
    }

    @Override
    public void setOffers(MerchantOfferList offers) {
        this.offers = offers;
    }

    @Override
    public void useOffer(MerchantOffer offer) {
    }

    @Override
    public Component getDisplayName() {
        return this.title;
    }
}
