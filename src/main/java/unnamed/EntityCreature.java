/*
 * Base for creatures with an optional home area and leash handling. A home is a position plus a
 * radius, where -1 means unrestricted; setHome, isWithinHome and restoreLeashFromNbt share these
 * two fields. While leashed, each update re-centres the home on the leash holder with radius 5,
 * adds a movement goal once, paths toward the holder, pulls harder with distance and calls
 * clearLeash past 10 blocks. After unleashing, the goal is removed and the home is cleared.
 */
package unnamed;

import java.util.UUID;

import net.minecraft.client.gui.GuiUtilRenderComponents;
import net.minecraft.item.crafting.RecipesArmor;
import net.minecraft.util.TupleIntJsonSerializable;

public abstract class EntityCreature extends EntityLivingBase3
{
  private BlockPos2 homePosition = BlockPos2.ORIGIN;
  /**
   * A value of -1 marks that no home is set.
   */
  private float homeRadius = -1.0F;
  /**
   * Guards addTask so the goal is registered only once per leash period and removed only if it was
   * added.
   */
  private boolean goalAdded;
  private AiTaskBase aiMoveGoal;
  public static final UUID SPEED_MODIFIER_UUID = UUID.fromString(TupleIntJsonSerializable.e(RecipesArmor.H("")));

  public static final AttributeModifier2 speedModifier = new AttributeModifier2(SPEED_MODIFIER_UUID, GuiUtilRenderComponents.H(TextWrapper.decodeTextB("")), 2.0D, 2).setSaved(false);

  public EntityCreature(World worldIn) {
    super(worldIn);
    this.aiMoveGoal = new WanderGoal2(this, 1.0D);
  }

  @Override
  public boolean canDespawn()
  {
    // The base getBlockPathWeight returns 0, so this adds a restriction only when a subclass
    // returns a negative weight at the feet position.
    return (super.canDespawn()) && (getBlockPathWeight(new BlockPos2(this.posX, getBoundingBox().minY, this.posZ)) >= 0.0F);
  }

  public boolean isAtHome()
  {
    return isWithinHome(new BlockPos2(this));
  }

  public boolean hasPickUpFlag()
  {
    return this.homeRadius != -1.0F;
  }

  protected void onNearTarget(float distance)
  {
  }

  public float getHomeRadius()
  {
    return this.homeRadius;
  }

  @Override
  protected void updateLeashState()
  {
    super.updateLeashState();

    if ((isLeashed()) && (getLeashHolder() != null) && (getLeashHolder().world == this.world)) {
      Entity2 entity = getLeashHolder();
      // The (int) cast truncates toward zero, so negative coordinates round up; -2.5 becomes -2,
      // not -3.
      setHome(new BlockPos2((int)entity.posX, (int)entity.posY, (int)entity.posZ), 5);
      float f = getDistanceTo(entity);

      // A sitting mount is neither pathed nor pulled; its leash is only cleared once it is more
      // than 10 blocks away.
      if ((this instanceof TameableMount) && (((TameableMount)this).isSitting())) {
        if (f > 10.0F) {
          clearLeash(true, true);
        }
      }
      else {
        if (!this.goalAdded) {
          this.goalSelector.addTask(2, this.aiMoveGoal);

          if ((getNavigator() instanceof PathNavigator)) {
            ((PathNavigator)getNavigator()).setCanPassDoors(false);
          }

          this.goalAdded = true;
        }

        onNearTarget(f);

        if (f > 4.0F) {
          getNavigator().tryMoveToEntity(entity, 1.0D);
        }

        if (f > 6.0F) {
          // f is above 6 here, so the division is safe. Each component is normalised, then squared
          // with its sign kept: a holder 8 blocks along +X gives d0 = 1 and adds 0.4 to motionX,
          // while diagonal offsets pull less on each axis.
          double d0 = (entity.posX - this.posX) / f;
          double d1 = (entity.posY - this.posY) / f;
          double d2 = (entity.posZ - this.posZ) / f;
          this.motionX += d0 * Math.abs(d0) * 0.4D;
          this.motionY += d1 * Math.abs(d1) * 0.4D;
          this.motionZ += d2 * Math.abs(d2) * 0.4D;
        }

        if (f > 10.0F) {
          clearLeash(true, true);
        }
      }
    }
    else if ((!isLeashed()) && (this.goalAdded)) {
      this.goalAdded = false;
      this.goalSelector.removeTask(this.aiMoveGoal);

      if ((getNavigator() instanceof PathNavigator)) {
        ((PathNavigator)getNavigator()).setCanPassDoors(true);
      }

      // Resets homeRadius to -1, so the leash-derived home does not outlive the leash.
      restoreLeashFromNbt();
    }
  }

  public boolean isWithinHome(BlockPos2 pos)
  {
    // With radius 5, only positions at a squared distance below 25 count as within home.
    return this.homeRadius == -1.0F ? true : this.homePosition.distanceSq(pos) < this.homeRadius * this.homeRadius;
  }

  public void restoreLeashFromNbt()
  {
    this.homeRadius = -1.0F;
  }

  public BlockPos2 getHomePosition()
  {
    return this.homePosition;
  }

  public float getBlockPathWeight(BlockPos2 pos)
  {
    return 0.0F;
  }

  public boolean canMove()
  {
    return !this.navigator.isPathDone();
  }

  public void setHome(BlockPos2 position, int radius)
  {
    this.homePosition = position;
    this.homeRadius = radius;
  }
}
