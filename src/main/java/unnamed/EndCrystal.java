/*
 * A stationary 2×2 entity that any hit it is not immune to destroys on the server, with an
 * explosion of power 6 at its position. While the world's provider is an EndProvider, each tick it
 * places fire in the block it occupies. Its health is copied into watcher slot 8 every tick.
 */
package unnamed;

public class EndCrystal extends Entity2
{
	public int	innerRotation;
	public int	health;

	public EndCrystal(World world)
	{
		super(world);
		this.preventEntitySpawning = true;
		this.setSize(2.0F, 2.0F);
		this.health = 5;
		// Random start value in 0–99999, advanced by one each tick in onUpdate.
		this.innerRotation = this.rand.nextInt(100000);
	}

	public EndCrystal(World world, double x, double y, double z)
	{
		this(world);
		this.setSpawnPosition(x, y, z);
	}

	protected boolean canBeCollidedWith()
	{
		return false;
	}

	protected void entityInit()
	{
		this.dataWatcher.register(8, Integer.valueOf(this.health));
	}

	public boolean isAttackable()
	{
		return true;
	}

	public boolean attackEntityFrom(DamageSource source, float amount)
	{
		if (this.isInvulnerableTo(source))
		{
			return false;
		}
		else
		{
			if (!this.isDead && !this.world.isRemote)
			{
				// Health is forced to zero, so the check below always passes and one hit is enough
				// whatever the amount.
				this.health = 0;

				if (this.health <= 0)
				{
					this.destroyCrystal();
					if (!this.world.isRemote)
					{
						this.world.createExplosion((Entity2)null, this.posX, this.posY, this.posZ, 6.0F, true);
					}
				}
			}

			return true;
		}
	}

	public void onUpdate()
	{
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		++this.innerRotation;
		this.dataWatcher.set(8, Integer.valueOf(this.health));
		// Flooring maps the position to the block containing it, e.g. posX -0.5 gives block -1,
		// not 0.
		int blockX = MathHelper2.floorDoubleToInt(this.posX);
		int blockY = MathHelper2.floorDoubleToInt(this.posY);
		int blockZ = MathHelper2.floorDoubleToInt(this.posZ);
		if (this.world.provider instanceof EndProvider && this.world.getBlockState(new BlockPos2(blockX, blockY, blockZ)).getBlock() != Registry.fire)
		{
			this.world.setBlockState(new BlockPos2(blockX, blockY, blockZ), Registry.fire.getDefaultState());
		}
	}

	protected void writeEntityToNBT(CompoundTag tag) {}

	protected void readEntityFromNBT(CompoundTag tag) {}
}
