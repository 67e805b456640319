/*
 * Callable that reports the wrapped stack's getItem result as text; call delegates to getRawValue,
 * and String.valueOf gives "null" when getItem returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

class FlatStatusCallable implements Callable {

    final InventoryItemRenderer owner;
    final ItemStack2 settings;

    @Override
    public Object call() {
        return getRawValue();
    }

    FlatStatusCallable(InventoryItemRenderer owner, ItemStack2 settings) {
        this.owner = owner;
        this.settings = settings;
    }

    public String getRawValue() {
        return String.valueOf(settings.getItem());
    }

}
