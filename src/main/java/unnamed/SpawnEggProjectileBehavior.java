/*
 * Throws a ThrownPotion built from copy() of the potion stack captured at construction. Power is
 * 1.1 × 1.25 = 1.375 and spread is 6.0 × 0.5 = 3.0. The owner reference is stored in
 * defaultProjectileBehavior but not read by the methods here.
 */
package unnamed;

class SpawnEggProjectileBehavior extends ProjectileDispenseBehavior
{
    final ItemStack2 potionProjectile;
    final SpawnEggDispenseBehavior defaultProjectileBehavior;

    @Override
    protected float getProjectileSpread() {
        return super.getProjectileSpread() * 0.5f;
    }

    SpawnEggProjectileBehavior(final SpawnEggDispenseBehavior owner, final ItemStack2 potion) {
        this.defaultProjectileBehavior = owner;
        this.potionProjectile = potion;
    }

    @Override
    protected float getProjectilePower() {
        return super.getProjectilePower() * 1.25f;
    }

    @Override
    protected Shootable createProjectile(final World worldIn, final Vec3d position) {
        return (Shootable)new ThrownPotion(worldIn, position.getX(), position.getY(), position.getZ(), this.potionProjectile.copy());
    }
}
