// Stand-in for the host game's thrown bottle of experience: its thrower as state; no flight.
package unnamed;

public class ThrownExpBottle extends Entity2 implements Shootable {
    private EntityLivingBase2 thrower;

    public ThrownExpBottle(World world) {
        super(world);
    }

    public ThrownExpBottle(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    public ThrownExpBottle(World world, EntityLivingBase2 thrower) {
        super(world);
        this.thrower = thrower;
    }

    public EntityLivingBase2 getThrower() {
        return this.thrower;
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
    }
}
