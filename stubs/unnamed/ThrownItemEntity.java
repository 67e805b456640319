// Stand-in for the host game's small fireball: its acceleration as state; no flight.
package unnamed;

public class ThrownItemEntity extends ProjectileBase {
    public ThrownItemEntity(World world) {
        super(world);
    }

    public ThrownItemEntity(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(world);
        this.setPosition(x, y, z);
        this.accelerationX = accelX;
        this.accelerationY = accelY;
        this.accelerationZ = accelZ;
    }
}
