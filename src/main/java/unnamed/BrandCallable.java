/*
 * Supplies a brand string for the owning client when run as a Callable, with call() delegating to
 * getBrand. The text is built from the value returned by ClientBrandRetriever and several decoded
 * constant strings.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.block.BlockEventData;
import net.minecraft.client.ClientBrandRetriever;
import net.minecraft.util.MapPopulator;

class BrandCallable implements Callable {
    final GameClient owner;

    BrandCallable(GameClient owner) {
        this.owner = owner;
    }

    public String getBrand() {
        String brand = ClientBrandRetriever.H();
        // If the retrieved value differs from the decoded constant, it is placed between two
        // decoded strings. Otherwise the result depends only on whether the GameClient class
        // reports signers.
        if (!brand.equals(BlockEventData.e(TypedSet.unscramble(""))))
            return Layer.decodeText(MapPopulator.e("")) + brand + BlockEventData.e(TypedSet.unscramble(""));
        else
            return GameClient.class.getSigners() == null
                    ? Layer.decodeText(MapPopulator.e(""))
                    : BlockEventData.e(TypedSet.unscramble(""));
    }

    @Override
    public Object call() {
        return this.getBrand();
    }
}
