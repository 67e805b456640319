/*
 * Makes a tamed mob follow its owner once it is at least startDistance away, re-requesting a path
 * every 10 ticks. When pathing fails and the gap is at least 12 blocks, the mob teleports to a
 * free spot in a ring around the owner. Door passing on the ground navigator is switched off while
 * running and set to true again on reset. The run ends when the path is done, the mob sits, or it
 * is within stopDistance.
 */
package unnamed;

import com.pelroza.client.dev.utils.FileUtils;

public class FollowOwnerTeleportTask extends AiTaskBase
{
	/**
	 * Navigator door-passing setting read in startExecuting.
	 */
	private boolean savedFlag;
	private PathNavigator navigator;
	float stopDistance;
	private double speed;
	float startDistance;
	private EntityLivingBase2 owner;
	World world;
	/**
	 * Counts down each unsitting tick; path requests happen only when it drops to 0 or below, then
	 * it is set to 10. Because startExecuting sets it to 0, the first tick requests immediately.
	 */
	private int updateCooldown;
	private TameableMount tamedEntity;
	
	@Override
	public void updateTask()
	{
		this.tamedEntity.getLookHelper().setLookPositionWithEntity(
			this.owner, 10.0F, this.tamedEntity.getTalkInterval());
		
		if(this.tamedEntity.isSitting())
			return;
		if(--this.updateCooldown>0)
			return;
		this.updateCooldown=10;
		
		if(!this.navigator.tryMoveToEntity(this.owner, this.speed))
		{
			// A leashed mob, or one closer than 12 blocks (144 is 12 squared), just waits for the
			// next attempt.
			if(this.tamedEntity.isLeashed())
				return;
			else if(this.tamedEntity.getDistanceSqToEntity(this.owner)<144.0D)
				return;
			
			// x and z start 2 blocks below the owner's block coordinates, so the 5x5 loop spans
			// the owner's column ±2.
			int x=MathHelper2.floorDoubleToInt(this.owner.posX)-2;
			int z=MathHelper2.floorDoubleToInt(this.owner.posZ)-2;
			int y=MathHelper2.floorDoubleToInt(this.owner.getBoundingBox().minY);
			
			for(int dx=0; dx<=4; ++dx)
			{
				for(int dz=0; dz<=4; ++dz)
				{
					// The first part of the test excludes the inner 3x3, so only the 16 outer
					// cells are tried. A cell needs a valid spawn block below and non-full-cube
					// blocks at feet and head. The first match in dx-then-dz order wins and the
					// current path is stopped.
					if((dx<1||dz<1||dx>3||dz>3)&&
						World.isValidSpawn(world, new BlockPos2(x+dx, y-1, z+dz))&&
						!this.world.getBlockState(new BlockPos2(x+dx, y, z+dz)).getBlock().isFullCube()&&
						!this.world.getBlockState(new BlockPos2(x+dx, y+1, z+dz)).getBlock().isFullCube())
					{
						this.tamedEntity.setLocationAndAngles(
							(float)(x+dx)+0.5F, (float)y, (float)(z+dz)+0.5F,
							this.tamedEntity.rotationYaw, this.tamedEntity.rotationPitch);
						this.navigator.stop();
						return;
					}
				}
			}
		}
	}
	
	@Override
	public boolean shouldExecute()
	{
		EntityLivingBase2 owner1;
		if((owner1=this.tamedEntity.getOwnerEntity())==null)
			return false;
		else if(this.tamedEntity.isSitting())
			return false;
		else if(this.tamedEntity.getDistanceSqToEntity(owner1)<this.startDistance*this.startDistance)
			return false;
		else
		{
			this.owner=owner1;
			return true;
		}
	}
	
	public FollowOwnerTeleportTask(TameableMount tamed, double speed, float startDistance, float stopDistance)
	{
		this.tamedEntity=tamed;
		this.world=tamed.world;
		this.speed=speed;
		this.navigator=tamed.getNavigator();
		this.startDistance=startDistance;
		this.stopDistance=stopDistance;
		this.setMutexFlags(3);
		
		// startExecuting and resetTask cast the navigator to GroundPathNavigator, so any other
		// navigator is rejected here.
		if(!(tamed.getNavigator() instanceof GroundPathNavigator))
			throw new IllegalArgumentException(CompressionRecipes.decodeString(FileUtils.decode("")));
	}
	
	@Override
	public void resetTask()
	{
		this.owner=null;
		this.navigator.stop();
		((GroundPathNavigator)this.tamedEntity.getNavigator()).setCanPassDoors(true);
	}
	
	@Override
	public boolean continueExecuting()
	{
		if(!this.navigator.isPathDone()&&this.tamedEntity.getDistanceSqToEntity(this.owner)>
			(double)(this.stopDistance*this.stopDistance)&&
			!this.tamedEntity.isSitting())
			return true;
		return false;
	}
	
	@Override
	public void startExecuting()
	{
		this.updateCooldown=0;
		this.savedFlag=((GroundPathNavigator)this.tamedEntity.getNavigator()).canPassThroughDoors();
		((GroundPathNavigator)this.tamedEntity.getNavigator()).setCanPassDoors(false);
	}
}
