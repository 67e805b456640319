/*
 * Holds a block in mid-move for a piston: the carried state, the facing, whether the piston is
 * extending, and progress from 0 to 1. Each tick copies lastProgress into progress and raises
 * lastProgress by 0.5. Starting from 0, the third tick sees progress 1 and finishes: the entity
 * removes itself and, if the moving-piston block is still here, puts the carried state back.
 * getProgress blends the two fields for the offset getters, and moveCollidedEntities pushes
 * entities found in BlockPistonMoving.getMovingBox. clearPistonTileEntity ends a move early the
 * same way.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.network.PacketThreadUtil;
import net.minecraft.optifine.CustomAnimationFrame;

public class PistonTileEntity extends BlockEntity implements Tickable2 {
	private BlockState pistonState;
	private boolean extending;
	/**
	 * Scratch list, filled and emptied within one moveCollidedEntities call.
	 */
	private List movedEntities;
	private boolean sourcePiston;
	/**
	 * progress is the value committed at the start of the current tick, and lastProgress is the
	 * value it advances toward.
	 */
	private float progress;
	private EnumFacing2 facing;
	private float lastProgress;

	@Override
	public void writeToNBT(final CompoundTag tagCompound) {
		super.writeToNBT(tagCompound);
		final String progressKey = ItemModelCache.decodeString("");
		final String facingKey = CustomAnimationFrame.e("");
		final String metaKey = ItemModelCache.decodeString("");
		tagCompound.putInt(EntityAIBase.H(CustomAnimationFrame.e("")),
				Block3.getIdFromBlock(this.pistonState.getBlock()));
		tagCompound.putInt(PacketThreadUtil.e(metaKey),
				this.pistonState.getBlock().getMetaFromState(this.pistonState));
		tagCompound.putInt(EntityAIBase.H(facingKey),
				this.facing.getIndex());
		tagCompound.putFloat(PacketThreadUtil.e(progressKey), this.progress);
		tagCompound.putBoolean(
				EntityAIBase.H(ItemModelCache.decodeString("")),
				this.extending);
	}

	public boolean isSourcePiston() {
		return this.sourcePiston;
	}

	public boolean isExtending() {
		return this.extending;
	}

	public BlockState getPistonState() {
		return this.pistonState;
	}

	/**
	 * v1 is a progress value and v2 a push amount. The box progress is 1 - v1 when extending, so
	 * v1 0.5 trims the leading face by 0.5. When retracting it is v1 - 1, which is zero or
	 * negative for v1 up to 1 and so widens the box.
	 */
	private void moveCollidedEntities(final float v1, final float v2) {
		float v3;
		if (this.extending) {
			v3 = 1.0f - v1;
		} else {
			v3 = v1 - 1.0f;
		}
		final AxisAlignedBB2 axisalignedbb;
		if ((axisalignedbb = Blocks2.movingPiston.getMovingBox(this.world, this.pos,
				this.pistonState, v3, this.facing)) != null) {
			final List list;
			if (!(list = this.world.getEntitiesWithinBox((Entity2) null, axisalignedbb))
					.isEmpty()) {
				this.movedEntities.addAll(list);
				for (final Iterator iterator = this.movedEntities.iterator(); iterator
						.hasNext();) {
					final Entity2 entity = (Entity2) iterator.next();
					if (this.pistonState.getBlock() == Blocks2.slimeBlock && this.extending) {
						// slime launches entities along the push axis instead of moving them
						switch (this.facing.getAxis()) {
						case X:
							entity.motionX = this.facing.getFrontOffsetX();
							break;
						case Y:
							entity.motionY = this.facing.getFrontOffsetY();
							break;
						case Z:
							entity.motionZ = this.facing.getFrontOffsetZ();
							break;
						default:
							break;
						}
					} else {
						// Other entities get v2 added along the facing, e.g. 0.5625 east as x
						// velocity.
						entity.addVelocity(
								(v2 * this.facing.getFrontOffsetX()),
								(v2 * this.facing.getFrontOffsetY()),
								(v2 * this.facing.getFrontOffsetZ()));
					}
				}
				this.movedEntities.clear();
			}
		}
	}

	public EnumFacing2 getFacing() {
		return this.facing;
	}

	@Override
	public int getBlockMetadata() {
		return 0;
	}

	/**
	 * Extending gives (progress - 1) times the offset, retracting (1 - progress). Example:
	 * extending up at progress 0.25 gives -0.75.
	 */
	public float getOffsetY(final float ticks) {
		if (this.extending) {
			return (this.getProgress(ticks) - 1.0f)
					* this.facing.getFrontOffsetY();
		}
		return (1.0f - this.getProgress(ticks)) * this.facing.getFrontOffsetY();
	}

	/**
	 * Both progress fields start at 0 from field defaults.
	 */
	public PistonTileEntity(final BlockState pistonStateIn, final EnumFacing2 facingIn,
			final boolean extendingIn, final boolean sourcePistonIn) {
		this.movedEntities = Lists.newArrayList();
		this.pistonState = pistonStateIn;
		this.facing = facingIn;
		this.extending = extendingIn;
		this.sourcePiston = sourcePistonIn;
	}

	@Override
	public void tick() {
		// The finishing push with 1.0 and 0.25 runs in both directions, while the mid-move push
		// runs only when extending.
		this.progress = this.lastProgress;
		if (this.progress >= 1.0f) {
			this.moveCollidedEntities(1.0f, 0.25f);
			this.world.removeTileEntity(this.pos);
			this.invalidate();
			// Only a position still holding the moving-piston block gets the carried state.
			if (this.world.getBlockState(this.pos).getBlock() == Blocks2.movingPiston) {
				this.world.setBlockState(this.pos, this.pistonState, 3);
				this.world.notifyNeighborsOfBlock(this.pos, this.pistonState.getBlock());
			}
		} else {
			this.lastProgress += 0.5f;
			if (this.lastProgress >= 1.0f) {
				this.lastProgress = 1.0f;
			}
			if (this.extending) {
				// The push amount is the step plus 0.0625; both steps from 0 give 0.5 + 0.0625 =
				// 0.5625.
				this.moveCollidedEntities(this.lastProgress,
						this.lastProgress - this.progress + 0.0625f);
			}
		}
	}

	/**
	 * Same rule as getOffsetY on the z axis.
	 */
	public float getOffsetZ(final float ticks) {
		if (this.extending) {
			return (this.getProgress(ticks) - 1.0f)
					* this.facing.getFrontOffsetZ();
		}
		return (1.0f - this.getProgress(ticks)) * this.facing.getFrontOffsetZ();
	}

	/**
	 * Ticks above 1 are capped, so 0 returns progress and 1 or more returns lastProgress; negative
	 * ticks are not clamped.
	 */
	public float getProgress(float ticks) {
		if (ticks > 1.0f) {
			ticks = 1.0f;
		}
		return this.progress + (this.lastProgress - this.progress) * ticks;
	}

	/**
	 * Same rule as getOffsetY on the x axis.
	 */
	public float getOffsetX(final float ticks) {
		if (this.extending) {
			return (this.getProgress(ticks) - 1.0f)
					* this.facing.getFrontOffsetX();
		}
		return (1.0f - this.getProgress(ticks)) * this.facing.getFrontOffsetX();
	}

	/**
	 * State and facing stay null until readFromNBT fills them.
	 */
	public PistonTileEntity() {
		this.movedEntities = Lists.newArrayList();
	}

	/**
	 * Does nothing once progress is 1 or without a world. Otherwise it sets both fields to 1, then
	 * removes the entity and places the carried state as tick does, without pushing entities.
	 */
	public void clearPistonTileEntity() {
		if (this.progress < 1.0f && this.world != null) {
			this.lastProgress = (this.progress = 1.0f);
			this.world.removeTileEntity(this.pos);
			this.invalidate();
			if (this.world.getBlockState(this.pos).getBlock() == Blocks2.movingPiston) {
				this.world.setBlockState(this.pos, this.pistonState, 3);
				this.world.notifyNeighborsOfBlock(this.pos, this.pistonState.getBlock());
			}
		}
	}

	@Override
	public void readFromNBT(final CompoundTag tagCompound) {
		final String progressKey = CustomAnimationFrame.e("");
		final String facingKey = ItemModelCache.decodeString("");
		final String blockKey = CustomAnimationFrame.e("");
		super.readFromNBT(tagCompound);
		this.pistonState = Block3.getBlockById(tagCompound.getInt(
				PacketThreadUtil.e(blockKey)))
				.getStateFromMeta(tagCompound.getInt(
						EntityAIBase.H(ItemModelCache.decodeString(""))));
		this.facing = EnumFacing2.byIndex(tagCompound.getInt(PacketThreadUtil.e(facingKey)));
		this.progress = (this.lastProgress = tagCompound.getFloat(EntityAIBase.H(progressKey)));
		this.extending = tagCompound.getBoolean(PacketThreadUtil.e(CustomAnimationFrame.e("")));
	}
}
