// Stand-in for the host game's firework rocket: its firework item as state; no flight.
package unnamed;

public class FireworkRocketEntity extends Entity2 {
    private ItemStack2 firework;

    public FireworkRocketEntity(World world) {
        super(world);
    }

    public FireworkRocketEntity(World world, double x, double y, double z, ItemStack2 firework) {
        super(world);
        this.setPosition(x, y, z);
        this.firework = firework;
    }
}
