// Stand-in for the host game's minecart: its kind as state.
package unnamed;

public class AbstractMinecart extends Entity2 {
    private EntityMinecartType type = EntityMinecartType.RIDEABLE;

    public AbstractMinecart(World world) {
        super(world);
    }

    /**
     * Always gives a plain cart here; the host game builds the kind's own subclass.
     */
    public static AbstractMinecart create(World world, double x, double y, double z, EntityMinecartType type) {
        AbstractMinecart cart = new AbstractMinecart(world);
        cart.setPosition(x, y, z);
        cart.type = type;
        return cart;
    }

    public EntityMinecartType getMinecartType() {
        return this.type;
    }
}
