/*
 * Moves a breedable mob that is in love toward the nearest compatible mate of its exact class
 * within 8 blocks, and may spawn a child after 60 ticks. shouldExecute chooses the mate, and
 * updateTask looks, paths and counts ticks. spawnBaby sets ages, clears love, credits the feeding
 * player and spawns hearts and, under a game rule, experience. resetTask clears the mate and
 * timer, so every run starts counting from zero.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntityBodyHelper;

public class BreedTask extends AiTaskBase
{
	private AbstractBreedable mate;
	private AbstractBreedable owner;
	World world;
	double speed;
	int timer;
	
	@Override
	public boolean continueExecuting()
	{
		return this.mate.isEntityAlive()&&this.mate.isInLove()&&this.timer<60;
	}
	
	@Override
	public boolean shouldExecute()
	{
		if(!this.owner.isInLove())
			return false;
		else
		{
			this.mate=this.findNearbyMate();
			return this.mate!=null;
		}
	}
	
	@Override
	public void resetTask()
	{
		this.mate=null;
		this.timer=0;
	}
	
	public BreedTask(AbstractBreedable a, double speed)
	{
		this.owner=a;
		this.world=a.world;
		this.speed=speed;
		this.setMutexFlags(3);
	}
	
	private void spawnBaby()
	{
		// createChild may return null; then nothing else happens: no ages, stats, love clearing or
		// particles.
		AgeableMob entity=this.owner.createChild(this.mate);
		if(entity==null)
			return;
		
		PlayerEntity player;
		// The owner's feeder is credited first; the mate's feeder is used only when the owner has
		// none.
		player=this.owner.getFeeder();
		if(player==null&&this.mate.getFeeder()!=null)
			player=this.mate.getFeeder();
		if(player!=null)
		{
			player.addStat(ObjectRegistry.animalsBred);
			if(this.owner instanceof AbstractBreedable)
				player.addStat(AchievementList.achievementAt7_Neg5);
		}
		
		// Both parents are set to age 6000 and lose their love state, so shouldExecute fails for
		// them until they are in love again.
		this.owner.setAge(6000);
		this.mate.setAge(6000);
		this.owner.clearLove();
		this.mate.clearLove();
		entity.setAge(-24000);
		// The child appears at the owner's exact position with zero yaw and pitch.
		entity.setLocationAndAngles(this.owner.posX, this.owner.posY, this.owner.posZ, 0.0F, 0.0F);
		this.world.spawnEntity(entity);
		
		Random random=this.owner.getRandom();
		
		for(int i=0; i<7; ++i)
		{
			// Seven hearts, each with small Gaussian velocities, scattered across the owner's
			// width and height.
			double d0=random.nextGaussian()*0.02D;
			double d1=random.nextGaussian()*0.02D;
			double d2=random.nextGaussian()*0.02D;
			world.spawnParticle(EnumParticleTypes.HEART,
				this.owner.posX + random.nextFloat() * this.owner.width * 2.0F - this.owner.width,
				this.owner.posY + 0.5D + random.nextFloat() * this.owner.height,
				this.owner.posZ + random.nextFloat() * this.owner.width * 2.0F - this.owner.width,
				d0, d1, d2, new int[0]);
		}
		
		if(world.getGameRules().getBoolean(
			EntityBodyHelper.H(EntityRenderDispatcher2.unscrambleString(""))))
		{
			// Orb value is nextInt(7)+1, so 1 to 7.
			this.world.spawnEntity(new ExperienceOrbEntity(this.world,
				this.owner.posX, this.owner.posY, this.owner.posZ,
				random.nextInt(7)+1));
		}
	}
	
	@Override
	public void updateTask()
	{
		this.owner.getLookHelper().setLookPositionWithEntity(this.mate, 10.0F, this.owner.getTalkInterval());
		this.owner.getNavigator().tryMoveToEntity(this.mate, this.speed);
		this.timer++;
		
		// Spawning can only happen on the tick the timer reaches 60, because continueExecuting
		// fails from then on. If the mate is 3 or more blocks away at that moment, the run ends
		// without a child.
		if(this.timer>=60&&this.owner.getDistanceSqToEntity(this.mate)<9.0D)
			this.spawnBaby();
	}
	
	private AbstractBreedable findNearbyMate()
	{
		// The search box is the owner's box grown by 8 on every axis. Of the entities canMateWith
		// accepts, the one with the smallest squared distance wins; the result is null when none
		// qualify.
		float range=8.0F;
		List list=this.world.getEntitiesWithinAABB(
			this.owner.getClass(), this.owner.getBoundingBox().expand(
				(double)range, (double)range, (double)range));
		double closest=Double.MAX_VALUE;
		AbstractBreedable closestEntity=null;
		
		Iterator iterator=list.iterator();
		AbstractBreedable entity;
		
		while(iterator.hasNext())
		{
			entity=(AbstractBreedable)iterator.next();
			if(this.owner.canMateWith(entity)&&this.owner.getDistanceSqToEntity(entity)<closest)
			{
				closestEntity=entity;
				closest=this.owner.getDistanceSqToEntity(entity);
			}
		}
		
		return closestEntity;
	}
}
