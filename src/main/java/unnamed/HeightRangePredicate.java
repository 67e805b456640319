/*
 * A Guava predicate that accepts an entity when its floored y, passed through
 * SelectorParser.wrapAngle, lies between startY and endY inclusive.
 */
package unnamed;

import com.google.common.base.Predicate;

final class HeightRangePredicate implements Predicate
{
    final int endY;
    final int startY;

    HeightRangePredicate(int startY, int endY)
    {
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public boolean apply(Object entity)
    {
        return this.isInRange((Entity2)entity);
    }

    public boolean isInRange(Entity2 entity)
    {
        int y = SelectorParser.wrapAngle((int)Math.floor(entity.y));
        // When startY is greater than endY the range wraps around. For example, start 350 and end
        // 10 accept 355 and 5 but reject 180.
        return this.startY > endY ? (y >= this.startY || y <= endY) : (y >= this.startY && y <= endY);
    }
}
