// Stand-in for the host game's minecart carrying lit explosive: its fuse as state.
package unnamed;

public class TntMinecart extends AbstractMinecart {
    private int fuse = -1;

    public TntMinecart(World world) {
        super(world);
    }

    public int getFuse() {
        return this.fuse;
    }
}
