package unnamed;

public class PortalPosition extends BlockPos2
{
    /** The worldtime at which this coordinate was last checked */
    public long lastUpdate;

    /** the teleporter that owns this position */
    final PortalTeleporter manager;

    public PortalPosition(PortalTeleporter teleporter, BlockPos2 pos, long time)
    {
        super(pos.getX(), pos.getY(), pos.getZ());
        this.manager = teleporter;
        this.lastUpdate = time;
    }
}
