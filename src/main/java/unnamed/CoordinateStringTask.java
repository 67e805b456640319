/*
 * Holds an x, y, z position and turns it into text through CrashReport2.formatPosition when run as
 * a Callable; the ChunkProvider is only stored.
 */
package unnamed;

import java.util.concurrent.Callable;

class CoordinateStringTask implements Callable
{
    final double posX;
    final ChunkProvider owner;
    final double posY;
    final double posZ;

    CoordinateStringTask(ChunkProvider owner, double posX, double posY, double posZ)
    {
        this.owner = owner;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
    }

    public String formatCoordinates()
    {
        return CrashReport2.formatPosition(this.posX, this.posY, this.posZ);
    }

    /**
     * Defers to formatCoordinates, so the text is built only when the Callable runs, from the
     * coordinates captured at construction.
     */
    @Override
    public Object call()
    {
        return this.formatCoordinates();
    }
}
