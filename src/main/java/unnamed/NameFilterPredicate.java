/*
 * A Guava predicate that matches a living entity by the name of its team, with an option to invert
 * the result.
 */
package unnamed;

import com.google.common.base.Predicate;

final class NameFilterPredicate implements Predicate
{
    final String name;
    final boolean inverted;
    NameFilterPredicate(String name, boolean inverted)
    {
        this.name = name;
        this.inverted = inverted;
    }
    public boolean isMatch(Entity2 entity)
    {
        if (!(entity instanceof EntityLivingBase2))
        {
            // Non-living entities never match, whatever the value of inverted.
            return false;
        }
        else
        {
            AbstractModelKey scoreplayerteam = ((EntityLivingBase2)entity).getTeam();
            String s = scoreplayerteam == null ? "" : scoreplayerteam.getName();
            // An entity with no team compares as "". Example: name "red", inverted true, no team:
            // equals gives false, and false != true returns true.
            return s.equals(name) != inverted;
        }
    }
    @Override
    public boolean apply(Object input) {
        return this.isMatch((Entity2)input);
    }
}
