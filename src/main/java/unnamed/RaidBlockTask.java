/*
 * Occasionally makes a mob stop for a 40-tick countdown when it stands in tall grass of the GRASS
 * type, or when the block returned by south() is a grass block. At the fourth-to-last tick it
 * either destroys the tall grass or turns the grass block into dirt with an effect, each gated by
 * a game rule. In either case it then calls onLeashDetached. getTimer exposes the countdown.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import net.minecraft.client.resources.data.AnimationFrame;
import net.minecraft.world.biome.WorldChunkManager;

public class RaidBlockTask extends AiTaskBase
{
	/**
	 * Matches tall grass whose TYPE property equals ModRegistry.GRASS.
	 */
	private static final Predicate blockPredicate=
		BlockStatePredicate.forBlock(Registry.tallgrass).withProperty(
			TallGrassBlock.TYPE, Predicates.equalTo(ModRegistry.GRASS));
	private EntityLivingBase3 entity;
	private World world;
	int timer;
	
	public RaidBlockTask(EntityLivingBase3 a)
	{
		this.entity=a;
		this.world=a.world;
		this.setMutexFlags(7);
	}
	
	@Override
	public void updateTask()
	{
		// Clamped at 0. The action fires only on the tick the countdown hits 4, which is the 36th
		// update after startExecuting sets 40.
		this.timer=Math.max(0, this.timer-1);
		
		if(this.timer!=4)
			return;
		
		BlockPos2 pos=new BlockPos2(this.entity.posX, this.entity.posY, this.entity.posZ);
		// The blocks are checked again at action time, so a mob that moved or a changed block
		// leads to no action at all.
		if(blockPredicate.apply(this.world.getBlockState(pos)))
		{
			if(this.world.getGameRules().getBoolean(
				SessionData.reverseXorDecode(ResourceKeys.decodeKey(""))))
				this.world.destroyBlock(pos, false);
			
			this.entity.onLeashDetached();
		}
		else
		{
			BlockPos2 pos1=pos.south();
			if(this.world.getBlockState(pos1).getBlock()==Registry.grass)
			{
				if(this.world.getGameRules().getBoolean(
					AnimationFrame.e(WorldChunkManager.H(""))))
				{
					this.world.playAuxSFX(2001, pos1, Block3.getIdFromBlock(Registry.grass));
					this.world.setBlockState(pos1, Registry.dirt.getDefaultState(), 2);
				}
				
				this.entity.onLeashDetached();
			}
		}
	}
	
	@Override
	public void startExecuting()
	{
		this.timer=40;
		this.world.setEntityState(this.entity, (byte)10);
		// Navigation is stopped so the mob stays put for the countdown.
		this.entity.getNavigator().stop();
	}
	
	@Override
	public boolean continueExecuting()
	{
		return this.timer>0;
	}
	
	@Override
	public void resetTask()
	{
		this.timer=0;
	}
	
	public int getTimer()
	{
		return this.timer;
	}
	
	@Override
	public boolean shouldExecute()
	{
		// Children pass this roll 1 time in 50, adults 1 time in 1000, before any block is read.
		if(entity.getRandom().nextInt(this.entity.isChild() ? 50 : 1000)!=0)
			return false;
		BlockPos2 pos=new BlockPos2(this.entity.posX, this.entity.posY, this.entity.posZ);
		
		if(blockPredicate.apply(this.world.getBlockState(pos)))
			return true;
		else if(this.world.getBlockState(pos.south()).getBlock()==Registry.grass)
			return true;
		
		return false;
	}
}
