/*
 * Callable that reports the wrapped stack's isFull3D result as text; call delegates to
 * getNameText, which formats it with String.valueOf.
 */
package unnamed;

import java.util.concurrent.Callable;

class FlatNameCallable implements Callable {

    final InventoryItemRenderer owner;
    final ItemStack2 settings;

    FlatNameCallable(InventoryItemRenderer owner, ItemStack2 settings) {
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public Object call() {
        return getNameText();
    }

    public String getNameText() {
        return String.valueOf(settings.isFull3D());
    }

}
