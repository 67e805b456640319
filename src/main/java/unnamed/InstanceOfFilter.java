/*
 * Guava predicate that accepts an object only when it is an EntityZombie.
 */
package unnamed;

import com.google.common.base.Predicate;

class InstanceOfFilter implements Predicate
{
    final TradingVillager owner;

    InstanceOfFilter(TradingVillager owner)
    {
        this.owner = owner;
    }

    public boolean matches(Entity2 sentence)
    {
        return sentence instanceof EntityZombie;
    }

    @Override
    public boolean apply(Object impulse)
    {
        // The cast comes before the instanceof test, so a non-entity argument throws
        // ClassCastException instead of returning false.
        return this.matches((Entity2)impulse);
    }
}
