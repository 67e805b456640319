// Stand-in for the host game's entity selector name test: an entity passes when its name is the wanted one (or is not, when inverted).
package unnamed;

import com.google.common.base.Predicate;

final class NameMatchPredicate implements Predicate {
    private final String name;
    private final boolean inverted;

    NameMatchPredicate(String name, boolean inverted) {
        this.name = name;
        this.inverted = inverted;
    }

    @Override
    public boolean apply(Object input) {
        return input instanceof Entity2 && ((Entity2) input).getName().equals(this.name) != this.inverted;
    }
}
