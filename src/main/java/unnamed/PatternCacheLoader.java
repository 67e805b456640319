/*
 * Guava cache loader that wraps a block-position key in a PositionedState tied to the given world,
 * creating it lazily on the first lookup of each position.
 */
package unnamed;

import com.google.common.cache.CacheLoader;

class PatternCacheLoader extends CacheLoader
{
    private final World world;

    public PatternCacheLoader(World worldIn)
    {
        this.world = worldIn;
    }

    public Object load(Object key)
    {
        return this.createState((BlockPos2) key);
    }

    public PositionedState createState(BlockPos2 pos)
    {
        return new PositionedState(this.world, pos);
    }
}
