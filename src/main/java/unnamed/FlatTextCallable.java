/*
 * Callable that reports the wrapped stack's tag compound as text via getSeedText; String.valueOf
 * turns a missing (null) compound into "null".
 */
package unnamed;

import java.util.concurrent.Callable;

class FlatTextCallable implements Callable {

    final InventoryItemRenderer owner;
    final ItemStack2 settings;

    @Override
    public Object call() {
        return getSeedText();
    }

    public String getSeedText() {
        return String.valueOf(settings.getTagCompound());
    }

    FlatTextCallable(InventoryItemRenderer owner, ItemStack2 settings) {
        this.owner = owner;
        this.settings = settings;
    }

}
