/*
 * On the server, once every 20 world ticks, refreshes the cached block and, if it is a
 * BlockRedstoneWire, has it recompute its power strength at this position.
 */
package unnamed;

public class TimedTile extends BlockEntity implements Tickable2
{
    @Override
    public void tick() {
        if (this.world != null && !this.world.isRemote) {
            final long n = this.world.getTotalWorldTime() % 20L;
            if (n == 0L) {
                this.cachedBlock = this.getBlockType();
                if (this.cachedBlock instanceof BlockRedstoneWire) {
                    ((BlockRedstoneWire)this.cachedBlock).updatePowerStrength(this.world, this.pos);
                }
            }
        }
    }
}
