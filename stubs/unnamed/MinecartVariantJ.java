// Stand-in for the host game's minecart with a mob spawner: a minecart of its kind.
package unnamed;

public class MinecartVariantJ extends AbstractMinecart {
    public MinecartVariantJ(World world) {
        super(world);
    }

    public MinecartVariantJ(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    @Override
    public EntityMinecartType getMinecartType() {
        return EntityMinecartType.SPAWNER;
    }
}
