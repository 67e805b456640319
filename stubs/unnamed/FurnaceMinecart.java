// Stand-in for the host game's minecart with a furnace: a minecart of its kind.
package unnamed;

public class FurnaceMinecart extends AbstractMinecart {
    public FurnaceMinecart(World world) {
        super(world);
    }

    public FurnaceMinecart(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    @Override
    public EntityMinecartType getMinecartType() {
        return EntityMinecartType.FURNACE;
    }
}
