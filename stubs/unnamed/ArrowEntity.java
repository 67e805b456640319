// Stand-in for the host game's arrow: damage, knockback, critical flag and shooter as state; no flight.
package unnamed;

public class ArrowEntity extends Entity2 implements Shootable {
    public int pickupType;
    public int shake;
    public Entity2 shootingEntity;
    private double damage = 2.0D;
    private int knockbackStrength;
    private boolean critical;

    public ArrowEntity(World world) {
        super(world);
    }

    public ArrowEntity(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    public ArrowEntity(World world, EntityLivingBase2 shooter, float velocity) {
        super(world);
        this.shootingEntity = shooter;
    }

    public ArrowEntity(World world, EntityLivingBase2 shooter, EntityLivingBase2 target, float velocity, float inaccuracy) {
        super(world);
        this.shootingEntity = shooter;
    }

    public double getDamage() {
        return this.damage;
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }

    public void setKnockbackStrength(int strength) {
        this.knockbackStrength = strength;
    }

    public void setCritical(boolean critical) {
        this.critical = critical;
    }

    public boolean isCritical() {
        return this.critical;
    }

    /**
     * Sets no motion here, unlike the host game, which aims the arrow along the given direction at
     * the given speed.
     */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
    }
}
