/*
 * Adds door breaking to the door approach. While the mob stays within 2 blocks of a closed door, a
 * tick counter climbs toward 240 and the crack overlay is sent in stages. On hard difficulty the
 * door is removed when the counter reaches 240. shouldExecute also requires a game rule to be
 * true.
 */
package unnamed;

import net.minecraft.util.IntHashMap;
import net.minecraftforge.client.model.TRSRTransformation;

public class BreakDoorTask extends ApproachDoorTask
{
	/** The previous break progress of the entity. */
	private int lastBreakStage;
	/**
	 * Ticks spent breaking, reset to 0 in startExecuting; continueExecuting stops the task once it
	 * passes 240.
	 */
	private int breakProgress;
	
	@Override
	public void resetTask()
	{
		super.resetTask();
		// Sending -1 for this entity id clears the crack overlay drawn during updateTask.
		this.entity.world.sendBlockBreakProgress(this.entity.getEntityId(), this.targetPos, -1);
	}
	
	public BreakDoorTask(EntityLivingBase3 a)
	{
		super(a);
		this.lastBreakStage=-1;
	}
	
	@Override
	public void updateTask()
	{
		super.updateTask();
		
		if(this.entity.getRandom().nextInt(20)==0)
			this.entity.world.playAuxSFX(1010, this.targetPos, 0);
		
		++this.breakProgress;
		
		// Maps 0..240 ticks onto stages 0..10; for example, 100 ticks gives 100/240*10 = 4.17,
		// which is stage 4. Only stage changes are sent.
		int stage=(int)((float)this.breakProgress/240.0F*10.0F);
		if(stage!=this.lastBreakStage)
		{
			this.entity.world.sendBlockBreakProgress(
				this.entity.getEntityId(), this.targetPos, stage);
			this.lastBreakStage=stage;
		}
		
		// Removal happens only on the tick the counter equals 240 and only on HARD difficulty;
		// otherwise the run ends with the door intact.
		if(this.breakProgress==240&&this.entity.world.getDifficulty()==GraphicsMode.HARD)
		{
			this.entity.world.removeBlock(this.targetPos);
			this.entity.world.playAuxSFX(1012, this.targetPos, 0);
			this.entity.world.playAuxSFX(2001, this.targetPos, Block3.getIdFromBlock(this.door));
		}
	}
	
	@Override
	public void startExecuting()
	{
		super.startExecuting();
		this.breakProgress=0;
	}
	
	@Override
	public boolean continueExecuting()
	{
		double distanceSq=this.entity.getDistanceSqToBlock(this.targetPos);
		// distanceSq<4.0 keeps the mob within 2 blocks; an opened door also ends the task.
		return this.breakProgress<=240&&!BlockDoor.isOpenAtPos(this.entity.world, this.targetPos)&&distanceSq<4.0;
	}
	
	@Override
	public boolean shouldExecute()
	{
		if(!super.shouldExecute())
			return false;
		else if(!this.entity.world.getGameRules().getBoolean(
			IntHashMap.H(TRSRTransformation.e(""))))
			return false;
		else if(!BlockDoor.isOpenAtPos(this.entity.world, this.targetPos))
			return true;
		else
			return false;
	}
}
