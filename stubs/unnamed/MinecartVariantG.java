// Stand-in for the host game's rideable minecart: a minecart of its kind.
package unnamed;

public class MinecartVariantG extends AbstractMinecart {
    public MinecartVariantG(World world) {
        super(world);
    }

    public MinecartVariantG(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    @Override
    public EntityMinecartType getMinecartType() {
        return EntityMinecartType.RIDEABLE;
    }
}
