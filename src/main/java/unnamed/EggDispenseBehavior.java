/*
 * Supplies a ThrownProjectileEntity at the spawn position to ProjectileDispenseBehavior's shared
 * aim-and-spawn path.
 */
package unnamed;

final class EggDispenseBehavior extends ProjectileDispenseBehavior
{
    @Override
    protected Shootable createProjectile(final World worldIn, final Vec3d position) {
        return (Shootable)new ThrownProjectileEntity(worldIn, position.getX(), position.getY(), position.getZ());
    }
}
