// Stand-in for the host game's minecart with a hopper: a minecart of its kind.
package unnamed;

public class HopperMinecart extends AbstractMinecart {
    public HopperMinecart(World world) {
        super(world);
    }

    public HopperMinecart(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    @Override
    public EntityMinecartType getMinecartType() {
        return EntityMinecartType.HOPPER;
    }
}
