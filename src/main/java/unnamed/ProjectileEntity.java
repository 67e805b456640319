/*
 * An entity part tied to a ProjectileOwner, which handles hits on the part and counts as the same
 * entity as the part.
 */
package unnamed;

/**
 * An attackable part of its owner; damage dealt to it is passed on to the owner.
 */
public class ProjectileEntity extends Entity2
{
	public final String	label;
	public final ProjectileOwner owner;

	public ProjectileEntity(ProjectileOwner parent, String label, float width, float height)
	{
		// The part takes its owner's world, so parent must be non-null here.
		super(parent.getWorld());
		this.setSize(width, height);
		this.owner = parent;
		this.label = label;
	}

	public boolean isAttackable()
	{
		return true;
	}

	protected void entityInit() {}

	public boolean attackEntityFrom(DamageSource damageSource, float damage)
	{
		// Immune sources stop here, so the owner's onProjectileHit never sees them.
		if (this.isInvulnerableTo(damageSource))
		{
			return false;
		}
		return this.owner.onProjectileHit(this, damageSource, damage);
	}

	public boolean isSameOrOwner(Entity2 entityIn)
	{
		return this == entityIn || this.owner == entityIn;
	}

	protected void writeEntityToNBT(CompoundTag tagCompound) {}

	protected void readEntityFromNBT(CompoundTag tagCompound) {}
}
