// Stand-in for the host game's entity selector score test: holds the wanted score ranges; it lets every entity through.
package unnamed;

import com.google.common.base.Predicate;

import java.util.Map;

final class ScorePredicate implements Predicate {
    private final Map scores;

    ScorePredicate(Map scores) {
        this.scores = scores;
    }

    @Override
    public boolean apply(Object input) {
        return true;
    }
}
