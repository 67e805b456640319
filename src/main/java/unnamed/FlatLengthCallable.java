/*
 * Lets a Callable report the wrapped stack's item damage as text; call delegates to getLevelCount,
 * which formats getItemDamage with String.valueOf.
 */
package unnamed;

import java.util.concurrent.Callable;

class FlatLengthCallable implements Callable {

    final ItemStack2 settings;

    final InventoryItemRenderer owner;

    FlatLengthCallable(InventoryItemRenderer owner, ItemStack2 settings) {
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public Object call() {
        return getLevelCount();
    }

    public String getLevelCount() {
        return String.valueOf(settings.getItemDamage());
    }

}
