// Stand-in for the host game's name function of a block item's variants: gives a stack its variant's name part (its metadata).
package unnamed;

import com.google.common.base.Function;

public class PrismarineVariantNames implements Function {
    public Object apply(Object stack) {
        return String.valueOf(((ItemStack2) stack).getMetadata());
    }
}
