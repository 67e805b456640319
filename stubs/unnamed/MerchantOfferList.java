// Stand-in for the host game's list of trade offers; it keeps no offers in saved data or packets.
package unnamed;

import java.util.ArrayList;

public class MerchantOfferList extends ArrayList<MerchantOffer> {
    public MerchantOfferList() {
    }

    public MerchantOfferList(CompoundTag tag) {
    }

    public CompoundTag toNbt() {
        return new CompoundTag();
    }

    public MerchantOffer findRecipe(ItemStack2 first, ItemStack2 second, int index) {
        return index >= 0 && index < this.size() ? this.get(index) : null;
    }

    public void writeToBuffer(PacketBuffer buffer) {
    }

    public static MerchantOfferList readFromBuffer(PacketBuffer buffer) throws java.io.IOException {
        return new MerchantOfferList();
    }
}
