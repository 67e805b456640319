// Stand-in for the host game's flying eye of ender: the place it heads for as state; no flight.
package unnamed;

public class EnderEyeEntity extends Entity2 {
    private BlockPos2 target;

    public EnderEyeEntity(World world) {
        super(world);
    }

    public EnderEyeEntity(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    public void target(BlockPos2 pos) {
        this.target = pos;
    }
}
