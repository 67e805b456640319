// Stand-in for the host game's thrown ender pearl: its thrower as state; no flight.
package unnamed;

public class ThrownEnderpearl extends Entity2 implements Shootable {
    private EntityLivingBase2 thrower;

    public ThrownEnderpearl(World world) {
        super(world);
    }

    public ThrownEnderpearl(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    public ThrownEnderpearl(World world, EntityLivingBase2 thrower) {
        super(world);
        this.thrower = thrower;
    }

    public EntityLivingBase2 getThrower() {
        return this.thrower;
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
    }
}
