/*
 * Guava predicate accepting only LeafVariants whose meta is 4 or more; apply casts its input to
 * LeafVariant.
 */
package unnamed;

import com.google.common.base.Predicate;

final class HighVariantPredicate implements Predicate {
    public boolean accepts(LeafVariant variant) {
       return variant.getMeta() >= 4;
    }

    @Override
    public boolean apply(Object input) {
       return this.accepts((LeafVariant)input);
    }
}
