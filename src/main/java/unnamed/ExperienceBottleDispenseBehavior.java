/*
 * Throws a ThrownExpBottle through the shared projectile path with power times 1.25 and spread
 * halved. From the bases of 1.1 and 6.0, that gives 1.375 and 3.0.
 */
package unnamed;

final class ExperienceBottleDispenseBehavior extends ProjectileDispenseBehavior
{
    @Override
    protected float getProjectilePower() {
        return super.getProjectilePower() * 1.25f;
    }

    @Override
    protected Shootable createProjectile(final World worldIn, final Vec3d position) {
        return (Shootable)new ThrownExpBottle(worldIn, position.getX(), position.getY(), position.getZ());
    }

    @Override
    protected float getProjectileSpread() {
        return super.getProjectileSpread() * 0.5f;
    }
}
