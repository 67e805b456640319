/*
 * A water mob whose swim cycle follows squidYaw, which grows by rotationVelocity each movement
 * tick and wraps at 2π. While onGround, the first half of the cycle sweeps the tentacles, and late
 * in that half a burst sets the motion speed to 1; the direction comes from SquidMoveRandomGoal
 * through setMovementVector. The server wraps the cycle and broadcasts status 19, and clients hold
 * squidYaw at 2π until that status resets it to 0. The prev fields keep the previous tick's values
 * for rendering.
 */
package unnamed;

public class Squid extends WaterMob
{
 public float squidPitch;
    public float prevSquidPitch;
    public float squidYaw;
    public float prevSquidYaw;
    public float squidRotation;
    public float prevSquidRotation;
    public float tentacleAngle;
    public float lastTentacleAngle;
    /**
     * Scales the movement vector: a burst sets it to 1, and it shrinks by a factor of 0.9 per tick
     * in the second half of the cycle.
     */
    private float randomMotionSpeed;
    /**
     * The step added to squidYaw each tick, computed as 1/(r+1)·0.2 with r in [0,1), so it lies in
     * (0.1, 0.2].
     */
    private float rotationVelocity;
    private float bodyRotationSpeed;
    private float randomMotionVecX;
    private float randomMotionVecY;
    private float randomMotionVecZ;
    
    public Squid(final World world) {
        super(world);
        this.setSize(0.95f, 0.95f);
        // Seeds the random generator from the entity id before drawing rotationVelocity, so equal
        // ids start with equal speeds.
        this.rand.setSeed(1 + this.getEntityId());
        this.rotationVelocity = 1.0f / (this.rand.nextFloat() + 1.0f) * 0.2f;
        this.goalSelector.addGoal(0, new SquidMoveRandomGoal(this));
    }
    
    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(10.0);
    }
    
    @Override
    public float getEyeHeight() {
        return this.height * 0.5f;
    }
    
    @Override
    protected boolean canTriggerWalking() {
        return false;
    }
    
    @Override
    protected String getAmbientSound() {
        return null;
    }
    
    @Override
    protected String getHurtSound() {
        return null;
    }
    
    @Override
    protected String getLivingSound() {
        return null;
    }
    
    @Override
    protected float getSoundVolume() {
        return 0.4f;
    }
    
    @Override
    protected Block2 getDropItem() {
        return null;
    }
    
    @Override
    protected void dropEquipment(final boolean wasRecentlyHit, int looting) {
        int dropCount = wasRecentlyHit?1:0;
        // Drops 1 to 3+looting black dye items, since nextInt(3+looting) returns 0 to 2+looting.
        dropCount = this.rand.nextInt(3 + looting) + 1;
        for(int x = 0, length1 = dropCount; x < length1; x ++) {
            this.entityDropItem(new ItemStack2(RegistryEntries.dye, 1, DyeColor.BLACK.getMetadata()), 0.0f);
        }
    }
    
    @Override
    public boolean isInWater() {
        // Checks the bounding box moved 0.6 down, so a material around the lower body counts.
        return this.world.isMaterialInBB(this.getBoundingBox().offset(0.0, -0.6000000238418579, 0.0), Material2.mushroomIsland, this);
    }

    @Override
    public boolean canDespawn() {
        // Despawns only strictly between Y 45 and 63, and only when the superclass also allows it.
        return (this.posY > 45.0 && this.posY < 63.0 && super.canDespawn());
    }
    
    public boolean hasMovementVector() {
        return this.randomMotionVecX != 0.0f || this.randomMotionVecY != 0.0f || this.randomMotionVecZ != 0.0f;
    }
    
    @Override
    public void updateMovement() {
        super.updateMovement();
        this.prevSquidPitch = this.squidPitch;
        this.prevSquidRotation = this.squidRotation;
        this.prevSquidYaw = this.squidYaw;
        this.lastTentacleAngle = this.tentacleAngle;
        this.squidYaw += this.rotationVelocity;
        // The server subtracts 2π, re-rolls the velocity with a 1-in-10 chance, and sends status
        // 19; the client holds at 2π until it receives that status.
        if (this.squidYaw > 6.283185307179586) {
            if (this.world.isRemote) {
                this.squidYaw = 6.2831855f;
            }
            else {
                this.squidYaw = (float)(this.squidYaw - 6.283185307179586);
                if (this.rand.nextInt(10) == 0) {
                    this.rotationVelocity = 1.0f / (this.rand.nextFloat() + 1.0f) * 0.2f;
                }
                this.world.setEntityState(this, (byte)19);
            }
        }
        if (this.onGround) {
            if (this.squidYaw < 3.1415927f) {
                // progress runs from 0 to 1 over the first half of the cycle, and
                // cos(progress²·π)·π/4 moves the tentacles from π/4 to -π/4; the burst starts once
                // progress passes 0.75.
                final float progress = this.squidYaw / 3.1415927f;
                this.tentacleAngle = MathHelper2.cosTable(progress * progress * 3.1415927f) * 3.1415927f * 0.25f;
                if (progress > 0.75) {
                    this.randomMotionSpeed = 1.0f;
                    this.bodyRotationSpeed = 1.0f;
                }
                else {
                    this.bodyRotationSpeed *= 0.8f;
                }
            }
            else {
                this.tentacleAngle = 0.0f;
                this.randomMotionSpeed *= 0.9f;
                this.bodyRotationSpeed *= 0.99f;
            }
            if (!this.world.isRemote) {
                // Motion is set only on the server.
                this.motionX = this.randomMotionVecX * this.randomMotionSpeed;
                this.motionY = this.randomMotionVecY * this.randomMotionSpeed;
                this.motionZ = this.randomMotionVecZ * this.randomMotionSpeed;
            }
            final float horizontalSpeed = MathHelper2.sqrtToFloat(this.motionX * this.motionX + this.motionZ * this.motionZ);
            // Eases headYaw 10% per tick toward the direction of travel, in degrees.
            this.headYaw += (-(float)Math.atan2(this.motionX, this.motionZ) * 180.0f / 3.1415927f - this.headYaw) * 0.1f;
            this.renderYawOffset = this.headYaw;
            this.squidRotation = (float)(this.squidRotation + 3.141592653589793 * this.bodyRotationSpeed * 1.5);
            // Eases pitch 10% per tick toward the angle between horizontal speed and vertical
            // motion, in degrees.
            this.squidPitch += (-(float)Math.atan2(horizontalSpeed, this.motionY) * 180.0f / 3.1415927f - this.squidPitch) * 0.1f;
        }
        else {
            // Outside the onGround state the tentacles follow |cos(squidYaw)|·π/4, and the server
            // zeroes horizontal motion, subtracts 0.08 and multiplies by 0.98.
            this.tentacleAngle = MathHelper2.absFloat(MathHelper2.cosTable(this.squidYaw)) * 3.1415927f * 0.25f;
            if (!this.world.isRemote) {
                this.motionX = 0.0;
                this.motionY -= 0.08;
                this.motionY *= 0.9800000190734863;
                this.motionZ = 0.0;
            }
            // Eases pitch 2% per tick toward -90 degrees.
            this.squidPitch = (float)(this.squidPitch + (-90.0f - this.squidPitch) * 0.02);
        }
    }
    
    @Override
    public void travel(final float strafe, final float forward) {
        // Ignores strafe and forward and moves by the motion fields alone.
        this.move(this.motionX, this.motionY, this.motionZ);
    }
    
    @Override
    public void handleStatusUpdate(final byte id) {
        // Status 19 comes from the server's wrap step in updateMovement.
        if (id == 19) {
            this.squidYaw = 0.0f;
        }
        else {
            super.handleStatusUpdate(id);
        }
    }
    
    public void setMovementVector(final float x, final float y, final float z) {
        this.randomMotionVecX = x;
        this.randomMotionVecY = y;
        this.randomMotionVecZ = z;
    }
}
