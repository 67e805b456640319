/*
 * Guava predicate that accepts an entity only if it is a PlayerEntity; Sheep gives it to its
 * follow-player goal.
 */
package unnamed;

import com.google.common.base.Predicate;

class PlayerPredicate implements Predicate
{
    final Sheep sheep;

    PlayerPredicate(Sheep sheep)
    {
        this.sheep = sheep;
    }

    public boolean apply(Object object)
    {
        return this.matches((Entity2)object);
    }

    public boolean matches(Entity2 entity)
    {
        return entity instanceof PlayerEntity;
    }
}
