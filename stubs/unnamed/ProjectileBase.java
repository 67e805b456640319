// Stand-in for the host game's fireball: its shooter and acceleration as state; no flight.
package unnamed;

public abstract class ProjectileBase extends Entity2 {
    public EntityLivingBase2 shootingEntity;
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;

    public ProjectileBase(World world) {
        super(world);
    }
}
