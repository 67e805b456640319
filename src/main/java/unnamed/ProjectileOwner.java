/*
 * Contract for entities that own parts: supplies their world and handles hits forwarded from them.
 */
package unnamed;

public abstract interface ProjectileOwner
{
	public abstract World getWorld();

	public abstract boolean onProjectileHit(ProjectileEntity part, DamageSource source, float damage);
}
