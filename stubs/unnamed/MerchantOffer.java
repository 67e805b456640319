// Stand-in for the host game's trade offer: what is paid, what is sold, and how often it was used, as state.
package unnamed;

/**
 * Counts uses against a limit starting at 7 that increaseMaxUses raises; after 7 incrementUses
 * calls a fresh offer is disabled, and isEmpty reports the same.
 */
public class MerchantOffer {
    private ItemStack2 buyItem;
    private ItemStack2 secondBuyItem;
    private ItemStack2 sellItem;
    private int uses;
    private int maxUses = 7;
    private boolean rewardsExp = true;

    public MerchantOffer(ItemStack2 buyItem, ItemStack2 sellItem) {
        this(buyItem, null, sellItem);
    }

    public MerchantOffer(ItemStack2 buyItem, Block2 sellItem) {
        this(buyItem, null, new ItemStack2(sellItem));
    }

    public MerchantOffer(ItemStack2 buyItem, ItemStack2 secondBuyItem, ItemStack2 sellItem) {
        this.buyItem = buyItem;
        this.secondBuyItem = secondBuyItem;
        this.sellItem = sellItem;
    }

    public ItemStack2 getFirstIngredient() {
        return this.buyItem;
    }

    public ItemStack2 getSecondIngredient() {
        return this.secondBuyItem;
    }

    public ItemStack2 getSellItem() {
        return this.sellItem;
    }

    public ItemStack2 getOutput() {
        return this.sellItem;
    }

    public int getUses() {
        return this.uses;
    }

    public void incrementUses() {
        ++this.uses;
    }

    public void increaseMaxUses(int amount) {
        this.maxUses += amount;
    }

    public boolean isDisabled() {
        return this.uses >= this.maxUses;
    }

    public boolean isEmpty() {
        return this.isDisabled();
    }

    public boolean rewardsExp() {
        return this.rewardsExp;
    }
}
