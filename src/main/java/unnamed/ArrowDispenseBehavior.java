/*
 * Builds the arrow for ProjectileDispenseBehavior's shared aim-and-spawn path, placing it at the
 * given position and setting its pickupType to 1.
 */
package unnamed;

final class ArrowDispenseBehavior extends ProjectileDispenseBehavior
{
    @Override
    protected Shootable createProjectile(final World worldIn, final Vec3d position) {
        final ArrowEntity entityarrow = new ArrowEntity(worldIn, position.getX(), position.getY(), position.getZ());
        entityarrow.pickupType = 1;
        return (Shootable)entityarrow;
    }
}
