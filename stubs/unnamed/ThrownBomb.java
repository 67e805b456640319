// Stand-in for the host game's wither skull: its shooter and whether it lingers as state; no flight.
package unnamed;

/**
 * Keeps shooter and acceleration in ProjectileBase fields; the positional constructor sets no
 * shooter, and lingering starts false.
 */
public class ThrownBomb extends ProjectileBase {
    private boolean lingering;

    public ThrownBomb(World world) {
        super(world);
    }

    public ThrownBomb(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(world);
        this.setPosition(x, y, z);
        this.accelerationX = accelX;
        this.accelerationY = accelY;
        this.accelerationZ = accelZ;
    }

    public ThrownBomb(World world, EntityLivingBase2 shooter, double accelX, double accelY, double accelZ) {
        super(world);
        this.shootingEntity = shooter;
        this.accelerationX = accelX;
        this.accelerationY = accelY;
        this.accelerationZ = accelZ;
    }

    public boolean isLingering() {
        return this.lingering;
    }

    public void setLingering(boolean lingering) {
        this.lingering = lingering;
    }
}
