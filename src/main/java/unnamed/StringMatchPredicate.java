/*
 * Guava predicate that tests entities by name through EntityRegistry2.isEntityNamed, with inverted
 * flipping the result.
 */
package unnamed;

import com.google.common.base.Predicate;

final class StringMatchPredicate implements Predicate
{
    final String name;
    final boolean inverted;

    StringMatchPredicate(String name, boolean inverted)
    {
        this.name = name;
        this.inverted = inverted;
    }

    @Override
    public boolean apply(Object input)
    {
        // Casts any input to Entity2, so other types throw ClassCastException.
        return this.apply((Entity2)input);
    }

    public boolean apply(Entity2 entity)
    {
        return EntityRegistry2.isEntityNamed(entity, this.name) != this.inverted;
    }
}
