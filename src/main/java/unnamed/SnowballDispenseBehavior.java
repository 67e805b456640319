/*
 * Supplies a ThrownEgg at the spawn position to ProjectileDispenseBehavior's shared aim-and-spawn
 * path.
 */
package unnamed;

final class SnowballDispenseBehavior extends ProjectileDispenseBehavior
{
    @Override
    protected Shootable createProjectile(final World worldIn, final Vec3d position) {
        return (Shootable)new ThrownEgg(worldIn, position.getX(), position.getY(), position.getZ());
    }
}
