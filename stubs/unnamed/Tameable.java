// Stand-in for the host game's mark of a hostile creature, with the tests that pick such creatures out.
package unnamed;

import com.google.common.base.Predicate;

public interface Tameable {
    Predicate TARGETABLE = new Predicate() {
        public boolean apply(Object entity) {
            return entity instanceof Tameable;
        }
    };

    Predicate LIVING_TARGETABLE = new Predicate() {
        public boolean apply(Object entity) {
            return entity instanceof Tameable && !(entity instanceof Entity2 && ((Entity2) entity).isInvisible());
        }
    };
}
