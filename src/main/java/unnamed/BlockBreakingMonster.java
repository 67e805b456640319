/*
 * Small undead monster that acts on the blocks around it. Its goals, by priority, are resting,
 * turning nearby monster-egg blocks back through BlockConvertGoal, chasing players, and wandering
 * or turning an adjacent block into a monster egg through BlockPlaceGoal. Its target goals call
 * for help and pick the nearest player. Entity or wither damage starts the convert goal's
 * countdown, so hurting one sets off the block conversion around it.
 */
package unnamed;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.boss.BossStatus;
import net.minecraft.realms.RealmsSimpleScrolledSelectionList;

public class BlockBreakingMonster extends HostileMob {
	/**
	 * Kept so receiveDamage can start this goal's countdown; set in the constructor.
	 */
	private BlockConvertGoal convertGoal;

	@Override
	public float getEyeHeight() {
		return 0.1F;
	}

	@Override
	public float getBlockPathWeight(BlockPos2 pos) {
		// A position whose south neighbour is stone weighs 10, so pathing favours it; other
		// positions use the base weight.
		if (world.getBlockState(pos.south()).getBlock() == Blocks2.STONE) {
			return 10.0F;
		} else {
			return super.getBlockPathWeight(pos);
		}
	}

	@Override
	protected Block2 getDropItem() {
		return null;
	}

	@Override
	protected void initAttributes() {
		super.initAttributes();
		this.getAttributeInstance(AttributeUtil.MAX_HEALTH).setBaseValue(8.0D);
		this.getAttributeInstance(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.25D);
		this.getAttributeInstance(AttributeUtil.ATTACK_DAMAGE).setBaseValue(1.0D);
	}

	@Override
	public CreatureAttribute getCreatureAttribute() {
		return CreatureAttribute.UNDEAD;
	}

	@Override
	public void onUpdate() {
		// lookYaw is copied from headYaw each tick before the base update runs.
		this.lookYaw = this.headYaw;
		super.onUpdate();
	}

	@Override
	protected boolean isValidSpawnLocation() {
		return true;
	}

	@Override
	public boolean receiveDamage(DamageSource source, float amount) {
		if (this.isInvulnerableTo(source)) {
			return false;
		} else {
            // Only entity-caused or wither damage starts the countdown; startTimer ignores the
            // call while a countdown is already running.
            if ((source instanceof EntityDamageSource) || (source == DamageSource.wither)) {
				this.convertGoal.startTimer();
			}

			return super.receiveDamage(source, amount);
		}
	}

	public BlockBreakingMonster(World world) {
		super(world);
		// Hitbox 0.4 wide and 0.3 tall.
		this.setSize(0.4F, 0.3F);
		this.goalSelector.addGoal(1, new RestOnSpotTask(this));
		this.goalSelector.addGoal(3, convertGoal = new BlockConvertGoal(this));
		this.goalSelector.addGoal(4, new MeleeChaseGoal(this, PlayerEntity.class, 1.0D, false));
		this.goalSelector.addGoal(5, new BlockPlaceGoal(this));
		this.targetSelector.addGoal(1, new AiCallForHelpTask(this, true));
		this.targetSelector.addGoal(2, new NearestEntityTargetGoal(this, PlayerEntity.class, true));
	}

	@Override
	protected String getAmbientSound() {
		return RealmsSimpleScrolledSelectionList.e(BaseAttributeMap.e(""));
	}

	@Override
	protected String getHurtSound() {
		return RealmsSimpleScrolledSelectionList.e(IntHashMap2.decodeText(""));
	}

	@Override
	public boolean canBePushed() {
		return false;
	}

	@Override
	public boolean canDespawn() {
		// Despawns only when the base rules allow it and no player is within 5 blocks.
		if (super.canDespawn() && (world.getClosestPlayer(this, 5.0D) == null)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected String getAmbientSound2() {
		return BossStatus.H(BaseAttributeMap.e(""));
	}

	@Override
	protected void playStepSound(BlockPos2 pos, Block2 block) {
		this.playSound(BossStatus.H(IntHashMap2.decodeText("")), 0.15F, 1.0F);
	}
}
