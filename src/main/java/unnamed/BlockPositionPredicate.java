/*
 * Matches an entity when its position lies inside a fixed box, with the min bounds inclusive and
 * the max bounds exclusive. For example, an entity with posX equal to maxX is rejected. apply
 * casts its input to Entity2 and passes it to isInBounds.
 */
package unnamed;

import com.google.common.base.Predicate;

final class BlockPositionPredicate implements Predicate
{
    /** Bounds an entity must lie within to match. */
    final AxisAlignedBB2 bounds;

    BlockPositionPredicate(AxisAlignedBB2 box)
    {
        this.bounds = box;
    }

    public boolean apply(Object input)
    {
        return this.isInBounds((Entity2)input);
    }

    public boolean isInBounds(Entity2 entity)
    {
        return entity.posX < this.bounds.minX ? false : (entity.posY < this.bounds.minY ? false : (entity.posZ < this.bounds.minZ ? false : (entity.posX >= this.bounds.maxX ? false : (entity.posY >= this.bounds.maxY ? false : !(entity.posZ >= this.bounds.maxZ)))));
    }
}
