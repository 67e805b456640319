// Stand-in for the host game's lit explosive block: its fuse and who lit it as state.
package unnamed;

public class BouncingExplosive extends Entity2 {
    public int fuse;
    private EntityLivingBase2 owner;

    public BouncingExplosive(World world) {
        super(world);
    }

    public BouncingExplosive(World world, double x, double y, double z, EntityLivingBase2 owner) {
        super(world);
        this.setPosition(x, y, z);
        this.owner = owner;
    }

    public EntityLivingBase2 getOwner() {
        return this.owner;
    }
}
