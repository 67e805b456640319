/*
 * Movement for flying entities. Landing and fall damage are overridden to do nothing, and the
 * entity cannot be pushed. moveEntityWithHeading applies steering and drag but no gravity. Each
 * tick the medium sets the drag, the entity moves by its motion, and limb-swing values are then
 * derived from the horizontal distance covered.
 */
package unnamed;

public abstract class AbstractFlyingEntity extends EntityLivingBase3
{
  public AbstractFlyingEntity(World world)
  {
    super(world);
  }

  @Override
  protected void onLanded(double y, boolean onGround, Block2 landedState, BlockPos2 pos)
  {
  }

  @Override
  public void fall(float distance, float damageMultiplier)
  {
  }

  @Override
  public void moveEntityWithHeading(float strafe, float forward) {
    // Water and lava both steer with the small 0.02 factor. They differ only in drag, keeping 80%
    // versus 50% of velocity per tick on all three axes, including Y, since nothing pulls the
    // entity down.
    if (isInWater()) {
      moveFlying(strafe, forward, 0.02F);
      moveEntity(this.motionX, this.motionY, this.motionZ);
      this.motionX *= 0.800000011920929D;
      this.motionY *= 0.800000011920929D;
      this.motionZ *= 0.800000011920929D;
    }
    else if (isInLava()) {
      moveFlying(strafe, forward, 0.02F);
      moveEntity(this.motionX, this.motionY, this.motionZ);
      this.motionX *= 0.5D;
      this.motionY *= 0.5D;
      this.motionZ *= 0.5D;
    }
    else
    {
      float f = 0.91F;

      if (this.onGround)
      {
        f = this.world.getBlockState(new BlockPos2(MathHelper2.floorDoubleToInt(this.posX), MathHelper2.floorDoubleToInt(getBoundingBox().minY) - 1, MathHelper2.floorDoubleToInt(this.posZ))).getBlock().slipperiness * 0.91F;
      }

      // Ground acceleration scales with the inverse cube of friction: with slipperiness 0.6, f is
      // 0.546, f cubed is about 0.1628, f1 is about 1.0, and the acceleration is 0.1.
      float f1 = 0.16277136F / (f * f * f);
      moveFlying(strafe, forward, this.onGround ? 0.1F * f1 : 0.02F);
      f = 0.91F;

      if (this.onGround)
      {
        f = this.world.getBlockState(new BlockPos2(MathHelper2.floorDoubleToInt(this.posX), MathHelper2.floorDoubleToInt(getBoundingBox().minY) - 1, MathHelper2.floorDoubleToInt(this.posZ))).getBlock().slipperiness * 0.91F;
      }

      moveEntity(this.motionX, this.motionY, this.motionZ);
      this.motionX *= f;
      this.motionY *= f;
      this.motionZ *= f;
    }

    this.prevLimbSwingAmount = this.limbSwingAmount;
    double d1 = this.posX - this.prevPosX;
    double d0 = this.posZ - this.prevPosZ;
    // Moving 0.1 block horizontally gives 0.4, and anything from 0.25 block up caps at 1;
    // limbSwingAmount then eases 40% of the way toward it.
    float f2 = MathHelper2.sqrtToFloat(d1 * d1 + d0 * d0) * 4.0F;

    if (f2 > 1.0F) {
      f2 = 1.0F;
    }

    this.limbSwingAmount += (f2 - this.limbSwingAmount) * 0.4F;
    this.limbSwing += this.limbSwingAmount;
  }

  @Override
  public boolean isPushable()
  {
    return false;
  }
}
