/*
 * Makes a creature follow the nearest player within 10 blocks who holds a chosen item. The
 * creature stops within 2.5 blocks of the player. While the task is active, door passage is
 * switched off, and resetTask restores the earlier setting. After the task ends, a 100-call
 * cooldown in shouldExecute stops it from restarting at once. With requireSight, continueExecuting
 * records the player's position and head angles. The task stops once the player moves or turns
 * while within 6 blocks. In every case, continueExecuting finishes by re-running shouldExecute, so
 * the player must still hold the item.
 */
package unnamed;

import net.minecraft.optifine.ReflectorField;

public class AiFollowTemptedTask extends AiTaskBase
{
    private EntityCreature owner;
    private PlayerEntity target;
    private double speed;
    private double lastX;
    private double lastY;
    private double lastZ;
    private double lastYaw;
    private double lastHeadYaw;
    private Block2 item;
    private boolean requireSight;
    private boolean prevFlag;
    /**
     * Counted down by shouldExecute, once per call, after resetTask sets it to 100.
     */
    private int cooldown;
    /**
     * Exposed through isActive. It is true from startExecuting until resetTask.
     */
    private boolean active;

    @Override
    public boolean shouldExecute()
    {
        if (this.cooldown > 0)
        {
            // While the cooldown runs, the task neither searches for a player nor starts.
            --this.cooldown;
            return false;
        }
        else
        {
            this.target = this.owner.world.getClosestPlayerToEntity(this.owner, 10.0D);

            if (this.target == null)
            {
                return false;
            }
            else
            {
                ItemStack2 itemstack = this.target.getCurrentItem();
                return itemstack == null ? false : itemstack.getItem() == this.item;
            }
        }
    }

    public AiFollowTemptedTask(EntityCreature owner, double speed, Block2 item, boolean requireSight)
    {
        this.owner = owner;
        this.speed = speed;
        this.item = item;
        this.requireSight = requireSight;
        this.setMutexFlags(3);

        if (!(owner.getNavigator() instanceof GroundPathNavigator))
        {
            // Throws unless the navigator is a GroundPathNavigator, because the start and reset
            // hooks cast to it to change door passage.
            throw new IllegalArgumentException(OsDetector.decryptStringA(ReflectorField.H("")));
        }
    }

    public boolean isActive()
    {
        return this.active;
    }

    @Override
    public void startExecuting()
    {
        this.lastX = this.target.posX;
        this.lastY = this.target.posY;
        this.lastZ = this.target.posZ;
        this.active = true;
        // The current door setting is saved here so that resetTask can put it back.
        this.prevFlag = ((GroundPathNavigator) this.owner.getNavigator()).canPassThroughDoors();
        ((GroundPathNavigator) this.owner.getNavigator()).setCanPassDoors(false);
    }

    @Override
    public void updateTask()
    {
        this.owner.getLookHelper().faceEntity(this.target, 30.0F, this.owner.getTalkInterval());

        // 6.25 is a squared distance, which means 2.5 blocks. The creature halts there instead of
        // walking into the player.
        if (this.owner.getDistanceSqToEntity(this.target) < 6.25D)
        {
            this.owner.getNavigator().stop();
        }
        else
        {
            this.owner.getNavigator().tryMoveToEntity(this.target, this.speed);
        }
    }

    @Override
    public boolean continueExecuting()
    {
        if (this.requireSight)
        {
            if (this.owner.getDistanceSqToEntity(this.target) < 36.0D)
            {
                // The threshold is 0.1 squared, so moving more than 0.1 blocks from the recorded
                // point ends the task.
                if (this.target.distanceSqToPoint(this.lastX, this.lastY, this.lastZ) > 0.010000000000000002D)
                {
                    return false;
                }

                // A change of more than 5 degrees in rotationPitch or head yaw since the previous
                // check also ends the task.
                if (Math.abs(this.target.rotationPitch - this.lastYaw) > 5.0D || Math.abs(this.target.rotationYawHead - this.lastHeadYaw) > 5.0D)
                {
                    return false;
                }
            }
            else
            {
                // Beyond 6 blocks, the recorded point follows the player, so only movement made
                // within 6 blocks counts.
                this.lastX = this.target.posX;
                this.lastY = this.target.posY;
                this.lastZ = this.target.posZ;
            }

            this.lastYaw = this.target.rotationPitch;
            this.lastHeadYaw = this.target.rotationYawHead;
        }

        return this.shouldExecute();
    }

    @Override
    public void resetTask()
    {
        this.target = null;
        this.owner.getNavigator().stop();
        this.cooldown = 100;
        this.active = false;
        ((GroundPathNavigator) this.owner.getNavigator()).setCanPassDoors(this.prevFlag);
    }
}
