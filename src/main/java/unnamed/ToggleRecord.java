/*
 * Holds one logged turn-off for the torch burnout check: the torch position and the world time it
 * was recorded.
 */
package unnamed;

class ToggleRecord
{
    /**
     * Compared with equals when counting the toggles at a position.
     */
    BlockPos2 pos;
    /**
     * World time of the toggle, used to prune entries older than 60 ticks.
     */
    long time;

    public ToggleRecord(BlockPos2 pos2, long time2)
    {
        this.pos = pos2;
        this.time = time2;
    }
}
