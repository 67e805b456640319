// Stand-in for the host game's trader: who trades with it and what it offers.
package unnamed;

/**
 * setOutput ignores its stack; every other default method just forwards to an abstract method
 * under another name.
 */
public interface Merchant {
    void setCustomer(PlayerEntity player);

    PlayerEntity getCustomer();

    MerchantOfferList getOffers(PlayerEntity player);

    void setOffers(MerchantOfferList offers);

    void useOffer(MerchantOffer offer);

    Component getDisplayName();

    default void setPlayer(PlayerEntity player) {
        this.setCustomer(player);
    }

    default PlayerEntity getPlayer() {
        return this.getCustomer();
    }

    default MerchantOfferList getRecipeLookup(PlayerEntity player) {
        return this.getOffers(player);
    }

    default MerchantOfferList getRecipes(PlayerEntity player) {
        return this.getOffers(player);
    }

    default void setRecipes(MerchantOfferList offers) {
        this.setOffers(offers);
    }

    default void markRecipeUsed(MerchantOffer offer) {
        this.useOffer(offer);
    }

    default void setOutput(ItemStack2 stack) {
    }
}
