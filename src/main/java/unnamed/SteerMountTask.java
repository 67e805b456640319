/*
 * Lets a player riding the mob steer it. Each tick the mob turns toward the rider's yaw, speed
 * eases toward maxSpeed, an optional boost adds a cosine-shaped surge, and travel is called with
 * the result. A probe one step ahead may trigger the body helper update. A non-creative rider's
 * carrot on a stick is occasionally used, turning into a fishing rod when used up. startBoost,
 * isBoosting and hasSpeedForBoost let other code start and query boosts.
 */
package unnamed;

public class SteerMountTask extends AiTaskBase
{
	private final EntityLivingBase3 mob;
	private final float maxSpeed;
	/**
	 * Set by startBoost to nextInt(0x349)+0x8c, which is 140 to 980 ticks.
	 */
	private int boostDuration;
	private boolean boosting;
	private int boostTicks;
	private float currentSpeed;
	
	@Override
	public void updateTask()
	{
		PlayerEntity rider=(PlayerEntity)this.mob.riddenByEntity;
		EntityCreature creature=(EntityCreature)this.mob;
		float difference;
		
		// Half the yaw gap, clamped to ±5 degrees. For example, a rider at 90 and a mob at 60
		// gives 15, which is clamped to 5, so the mob turns to 65.
		if((difference=MathHelper2.wrapDegreesFloat(rider.rotationYaw-this.mob.rotationYaw)*0.5F)>5.0F)
			difference=5.0F;
		if(difference<-5.0F)
			difference=-5.0F;
		this.mob.rotationYaw=MathHelper2.wrapDegreesFloat(this.mob.rotationYaw+difference);
		
		// Each tick closes 1% of the remaining gap; from 0 toward 0.3 the first step is 0.003.
		if(this.currentSpeed<this.maxSpeed)
			this.currentSpeed+=(this.maxSpeed-this.currentSpeed)*0.01F;
		
		if(this.currentSpeed>this.maxSpeed)
			this.currentSpeed=this.maxSpeed;
		
		int x=MathHelper2.floorDoubleToInt(this.mob.posX);
		int y=MathHelper2.floorDoubleToInt(this.mob.posY);
		int z=MathHelper2.floorDoubleToInt(this.mob.posZ);
		
		float moved=this.currentSpeed;
		if(this.boosting)
		{
			// boostTicks is compared before it is incremented. The added factor
			// 1.15*cos(pi*ticks/duration) makes moved about 2.15 times the base at the start and
			// leaves it unchanged at half duration.
			if(this.boostTicks++>this.boostDuration)
				this.boosting=false;
			moved+=moved*1.15F*MathHelper2.cosTable((float)this.boostTicks/(float)this.boostDuration*(float)Math.PI);
		}
		
		float friction=0.91F;
		if(this.mob.onGround)
		{
			friction=this.mob.world.getBlockState(new BlockPos2(
				MathHelper2.floorToInt((float)x), MathHelper2.floorToInt((float)y)-1,
				MathHelper2.floorToInt((float)z)))
				.getBlock().slipperiness*0.91F;
		}
		
		// Given a slipperiness of 0.6, friction is 0.546, whose cube is 0.16277, so the multiplier
		// is about 1.0; lower friction raises it.
		float speedMulti=0.16277136F/(friction*friction*friction);
		float dx;
		float dz=MathHelper2.cosTable(creature.rotationYaw*(float)Math.PI/180.0F);
		float dy=MathHelper2.sinTable(creature.rotationYaw*(float)Math.PI/180.0F);
		// Dividing by max(moved, 1) makes scaled equal to movement speed times the multiplier when
		// moved is at least 1, and proportionally smaller below 1.
		float movementSpeed=creature.getMovementSpeed()*speedMulti/Math.max(moved, 1.0F);
		float scaled=moved*movementSpeed;
		dx=-(scaled*dz);
		dy=scaled*dy;
		
		// Only the dominant horizontal axis is kept, pushed out by half the mob's width, so x1 and
		// z1 name the column just past the mob's edge in its heading.
		if(MathHelper2.absFloat(dx)>MathHelper2.absFloat(dy))
		{
			if(dx<0.0F)
				dx-=this.mob.width/2.0F;
			if(dx>0.0F)
				dx+=this.mob.width/2.0F;
			dy=0.0F;
		}
		else
		{
			dx=0.0F;
			if(dy<0.0F)
				dy-=this.mob.width/2.0F;
			if(dy>0.0F)
				dy+=this.mob.width/2.0F;
		}
		
		int x1=MathHelper2.floorDoubleToInt(this.mob.posX+dx);
		int z1=MathHelper2.floorDoubleToInt(this.mob.posZ+dy);
		int extendX=MathHelper2.floorToInt(this.mob.width+1.0F);
		int extendY=MathHelper2.floorToInt(this.mob.height+rider.height+1.0F);
		int extendZ=MathHelper2.floorToInt(this.mob.width+1.0F);
		
		// The terrain check runs only when that probe falls in a different column from the mob.
		if(x!=x1||z!=z1)
		{
			Block3 block=this.mob.world.getBlockState(new BlockPos2(x, y, z)).getBlock();
			
			// True when the mob's block is neither stairs nor fence, and either its material is
			// not emptyBiome or the block below is neither stairs nor fence.
			boolean something=!this.isSafeSurface(block)&&(
				block.getMaterial()!=Material2.emptyBiome||
				!this.isSafeSurface(this.mob.world.getBlockState(
					new BlockPos2(x, y-1, z)).getBlock()));
			
			if(something&&0==GroundNavigator.checkArea(
				this.mob.world, this.mob, x1, y, z1, extendX, extendY, extendZ, false, false, true)&&
				1==GroundNavigator.checkArea(this.mob.world, this.mob, x, y+1, z,
				extendX, extendY, extendZ, false, false, true)&&
				1==GroundNavigator.checkArea(this.mob.world, this.mob, x1, y+1, z1,
				extendX, extendY, extendZ, false, false, true))
				creature.getBodyHelper().update();
		}
		
		ItemStack2 stack;
		// Needs at least half of max speed and no boost in progress, passes about 0.6% of the
		// time, and applies only to a held carrot on a stick.
		if(!rider.abilities.isCreativeMode&&this.currentSpeed>=this.maxSpeed*0.5F&&
			this.mob.getRandom().nextFloat()<0.006F&&!this.boosting&&
			(stack=rider.getHeldItem())!=null&&stack.getItem()==RegistryEntries.carrotOnAStick)
		{
			stack.onPlayerUse(1, rider);
			// A used-up stack becomes a fishing rod that keeps the old tag compound, placed in the
			// rider's current slot.
			if(stack.stackSize==0)
			{
				ItemStack2 stack1=new ItemStack2(RegistryEntries.fishingRod);
				stack1.setTagCompound(stack.getTagCompound());
				rider.inventory.mainInventory[rider.inventory.currentSlot]=stack1;
			}
		}
		
		this.mob.travel(0.0F, moved);
	}
	
	@Override
	public void startExecuting()
	{
		this.currentSpeed=0.0F;
	}
	
	private boolean isSafeSurface(Block3 a)
	{
		if(!(a instanceof StairBlock)&&!(a instanceof BlockFence))
			return false;
		return true;
	}
	
	public boolean hasSpeedForBoost()
	{
		// Requires speed above 30% of max and no boost in progress; canBoost returns the same
		// result.
		if(!this.isBoosting()&&this.currentSpeed>this.maxSpeed*0.3F)
			return true;
		return false;
	}
	
	@Override
	public boolean shouldExecute()
	{
		// A boost in progress keeps the task eligible even when canBeSteered is false.
		return this.mob.isEntityAlive()&&
			this.mob.riddenByEntity!=null&&
			this.mob.riddenByEntity instanceof PlayerEntity&&
			(this.boosting||this.mob.canBeSteered());
	}
	
	public SteerMountTask(EntityLivingBase3 a, float a1)
	{
		this.mob=a;
		this.maxSpeed=a1;
		this.setMutexFlags(7);
	}
	
	@Override
	public void resetTask()
	{
		this.boosting=false;
		this.currentSpeed=0.0F;
	}
	
	public void startBoost()
	{
		this.boosting=true;
		this.boostTicks=0;
		this.boostDuration=this.mob.getRandom().nextInt(0x349)+0x8c;
	}
	
	public boolean isBoosting()
	{
		return this.boosting;
	}

	public boolean canBoost() { return this.hasSpeedForBoost(); }
}
