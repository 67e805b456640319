/*
 * Option2 that also carries a Guava predicate; a null predicate is replaced by an always-true one,
 * so getFilter never returns null.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

public class FilteredOption extends Option2 {
    private final Predicate filter;

    public FilteredOption(int id, String name, boolean enabled, Predicate filter) {
        super(id, name, enabled);
        this.filter = (Predicate)Objects.firstNonNull(filter, Predicates.alwaysTrue());
    }

    public Predicate getFilter() {
        return this.filter;
    }
}
