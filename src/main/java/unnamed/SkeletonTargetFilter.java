/*
 * A Guava predicate for the skeleton's approach task that accepts an entity only when it is a
 * Wolf, and keeps a reference to the skeleton it was built for.
 */
package unnamed;

import com.google.common.base.Predicate;

class SkeletonTargetFilter implements Predicate
{
    final Skeleton skeleton;

    public boolean isTarget(Entity2 par1Entity)
    {
        return par1Entity instanceof Wolf;
    }

    @Override
    public boolean apply(Object par1Obj)
    {
        // The raw argument is cast to Entity2 before the Wolf test.
        return this.isTarget((Entity2)par1Obj);
    }

    SkeletonTargetFilter(Skeleton skeleton)
    {
        this.skeleton = skeleton;
    }
}
