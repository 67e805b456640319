/*
 * Turns a slime toward a yaw chosen by its goals and makes it pause between hops. Goals call
 * setDirection for the heading and setSpeed each tick; the speed acts as a one-shot request that
 * updateMovement consumes.
 */
package unnamed;

class SlimeMoveHelper extends MoveHelper2
{
    private float yaw;
    private int jumpDelay;
    private Slime slime;
    private boolean isAggressive;

    public SlimeMoveHelper(Slime par1EntitySlime)
    {
        super(par1EntitySlime);
        this.slime = par1EntitySlime;
    }

    public void setDirection(float par1, boolean par2)
    {
        this.yaw = par1;
        this.isAggressive = par2;
    }

    public void setSpeed(double par1)
    {
        this.speed = par1;
        this.hasTarget = true;
    }

    /**
     * Updates the entity with position and motion calculation logic.
     */
    @Override
    public void updateMovement()
    {
        ((EntityLivingBase3)this.entity).rotationYaw = this.clampRotation(((EntityLivingBase3)this.entity).rotationYaw, yaw, 30.0F);
        this.entity.yaw = ((EntityLivingBase3)this.entity).rotationYaw;
        this.entity.headYaw = ((EntityLivingBase3)this.entity).rotationYaw;

        // With no speed request this tick, the slime only turns and does not move.
        if (!this.hasTarget)
        {
            this.entity.setRenderYawOffset(0.0F);
        }
        else
        {
            // Cleared here so movement stops unless some goal calls setSpeed again next tick.
            this.hasTarget = false;

            if (((EntityLivingBase3)this.entity).onGround)
            {
                this.entity.setMovementSpeed((float)(this.speed * this.entity.getAttribute(AttributeUtil.MOVEMENT_SPEED).getAttributeValue()));

                // Counts down while grounded; when it runs out, a new delay of 10 to 29 ticks is
                // drawn, divided by 3 when aggressive, so 27 becomes 9.
                if (this.jumpDelay-- <= 0)
                {
                    this.jumpDelay = this.slime.getJumpDelay();

                    if (this.isAggressive)
                    {
                        this.jumpDelay /= 3;
                    }

                    this.slime.getBodyHelper().updateRenderAngles();

                    if (this.slime.isAttackable())
                    {
                        this.slime.playSound(this.slime.getSquishSound(), this.slime.getSoundVolume(), ((this.slime.getRandom().nextFloat() - this.slime.getRandom().nextFloat()) * 0.2F + 1.0F) * 0.8F);
                    }
                }
                else
                {
                    // Between hops a grounded slime has all movement zeroed, so it waits in place.
                    this.slime.moveForward = this.slime.moveStrafing = 0.0F;
                    this.entity.setMovementSpeed(0.0F);
                }
            }
            else
            {
                // In the air the requested speed still applies, so the hop carries it forward.
                this.entity.setMovementSpeed((float)(this.speed * this.entity.getAttribute(AttributeUtil.MOVEMENT_SPEED).getAttributeValue()));
            }
        }
    }
}
