// Stand-in for the host game's large fireball: its explosion power as state; no flight.
package unnamed;

/**
 * Fireball state only: explosion power 1, and acceleration stored exactly as passed.
 */
public class FireballEntity extends ProjectileBase {
    public int explosionPower = 1;

    public FireballEntity(World world) {
        super(world);
    }

    public FireballEntity(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(world);
        this.setPosition(x, y, z);
        this.accelerationX = accelX;
        this.accelerationY = accelY;
        this.accelerationZ = accelZ;
    }

    public FireballEntity(World world, EntityLivingBase2 shooter, double accelX, double accelY, double accelZ) {
        super(world);
        this.shootingEntity = shooter;
        this.accelerationX = accelX;
        this.accelerationY = accelY;
        this.accelerationZ = accelZ;
    }
}
