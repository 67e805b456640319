// Stand-in for the host game's minecart with a chest: a minecart of its kind.
package unnamed;

public class MinecartVariantB extends AbstractMinecart {
    public MinecartVariantB(World world) {
        super(world);
    }

    public MinecartVariantB(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    @Override
    public EntityMinecartType getMinecartType() {
        return EntityMinecartType.CHEST;
    }
}
