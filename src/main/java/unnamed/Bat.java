/*
 * Models a small flying mob that alternates between hanging beneath a solid block and flying
 * toward random nearby points. The hanging flag is bit 0 of watched byte 16, which entityInit
 * registers and setHanging toggles. updateMotion and updateAITasks read that bit, holding the bat
 * in place while it hangs or steering its velocity while it flies. Damage, a nearby player or
 * losing the block overhead knocks it loose, and a one-in-100 roll with a solid block above lets
 * it hang again. The whole watched byte is saved in NBT, and canDespawn depends on height, light
 * and the calendar.
 */
package unnamed;

import java.util.Calendar;

import net.minecraft.entity.EntityBodyHelper;
import net.minecraft.optifine.CacheLocalByte;
import net.minecraft.util.Cartesian;
import net.minecraft.world.biome.WorldChunkManager;

public class Bat extends AbstractAnimal
{
    /**
     * Current flight goal. It is null until the first flying AI tick, and it is reset when
     * unloaded or below y 1.
     */
    private BlockPos2 targetPos;

    /**
     * The empty overrides for fall state, fall, collideWith and collideWithEntities, together with
     * canBePushed returning false, leave it unaffected by landing and bumping.
     */
    @Override
    protected void updateFallState(double y, boolean onGroundIn, Block2 blockIn, BlockPos2 pos)
    {
    }

    @Override
    public boolean canBePushed()
    {
        return false;
    }

    @Override
    protected void collideWithEntities()
    {
    }

    public Bat(World worldIn)
    {
        super(worldIn);
        this.setSize(0.5F, 0.9F);
        // Spawns in the hanging state.
        this.setHanging(true);
    }

    @Override
    protected boolean canTriggerWalking()
    {
        return false;
    }

    @Override
    protected void entityInit()
    {
        super.entityInit();
        this.dataWatcher.register(16, new Byte((byte)0));
    }

    @Override
    protected float getSoundVolume()
    {
        return 0.1F;
    }

    @Override
    protected float getSoundPitch()
    {
        return super.getSoundPitch() * 0.95F;
    }

    @Override
    protected String getAmbientSound()
    {
        // While hanging, three ambient calls in four return null and stay silent; a flying bat
        // always returns the sound.
        return this.isHanging() && this.rand.nextInt(4) != 0 ? null : WorldChunkManager.e(CacheLocalByte.e(""));
    }

    @Override
    protected String getHurtSound()
    {
        return WorldChunkManager.e(Cartesian.H(""));
    }

    @Override
    protected String getDeathSound()
    {
        return EntityBodyHelper.H(CacheLocalByte.e(""));
    }

    @Override
    protected void collideWith(Entity2 entityIn)
    {
    }

    @Override
    public void fall(float distance, float damageMultiplier)
    {
    }

    public boolean isHanging()
    {
        // Reads only bit 0 of the watched byte; setHanging leaves the other bits unchanged.
        return (this.dataWatcher.getByte(16) & 1) != 0;
    }

    public void setHanging(boolean isHanging)
    {
        byte b0 = this.dataWatcher.getByte(16);

        if (isHanging)
        {
            this.dataWatcher.set(16, Byte.valueOf((byte)(b0 | 1)));
        }
        else
        {
            // -2 has every bit set except bit 0, so only the hang bit is cleared: 0b11 becomes
            // 0b10.
            this.dataWatcher.set(16, Byte.valueOf((byte)(b0 & -2)));
        }
    }

    @Override
    public void updateMotion()
    {
        super.updateMotion();

        if (this.isHanging())
        {
            // Hanging freezes motion and snaps the top of the box to the next whole block: posY
            // 10.3 with height 0.9 becomes 11 - 0.9 = 10.1.
            this.motionX = this.motionY = this.motionZ = 0.0D;
            this.posY = (double)MathHelper2.floorDoubleToInt(this.posY) + 1.0D - (double)this.height;
        }
        else
        {
            // Vertical motion in flight is damped to 0.6 of its value each tick.
            this.motionY *= 0.6000000238418579D;
        }
    }

    @Override
    protected void updateAITasks()
    {
        super.updateAITasks();
        BlockPos2 blockpos = new BlockPos2(this);
        BlockPos2 blockpos1 = blockpos.up();

        if (this.isHanging())
        {
            // The bat loses its perch when the block above is no longer a normal cube, and event
            // 1015 is played at its position.
            if (!this.world.getBlockState(blockpos1).getBlock().isNormalCube())
            {
                this.setHanging(false);
                this.world.playEvent((PlayerEntity)null, 1015, blockpos, 0);
            }
            else
            {
                if (this.rand.nextInt(200) == 0)
                {
                    // Roughly one tick in 200, it turns to a random whole-degree heading.
                    this.yaw = (float)this.rand.nextInt(360);
                }

                // A player within 4 blocks startles it loose.
                if (this.world.getClosestPlayer(this, 4.0D) != null)
                {
                    this.setHanging(false);
                    this.world.playEvent((PlayerEntity)null, 1015, blockpos, 0);
                }
            }
        }
        else
        {
            // Drops a target that is unloaded or below y 1 so that a fresh one is picked.
            if (this.targetPos != null && (!this.world.isBlockLoaded(this.targetPos) || this.targetPos.getY() < 1))
            {
                this.targetPos = null;
            }

            // A new target is picked when there is none, on a one-in-30 roll, or once the bat is
            // within squared distance 4 (2 blocks) of the current one, measured from truncated
            // coordinates. Offsets are -6..6 on x and z, as the difference of two nextInt(7)
            // calls, and -2..3 on y.
            if (this.targetPos == null || this.rand.nextInt(30) == 0 || this.targetPos.distanceSqTo((double)((int)this.posX), (double)((int)this.posY), (double)((int)this.posZ)) < 4.0D)
            {
                this.targetPos = new BlockPos2((int)this.posX + this.rand.nextInt(7) - this.rand.nextInt(7), (int)this.posY + this.rand.nextInt(6) - 2, (int)this.posZ + this.rand.nextInt(7) - this.rand.nextInt(7));
            }

            double d0 = (double)this.targetPos.getX() + 0.5D - this.posX;
            double d1 = (double)this.targetPos.getY() + 0.1D - this.posY;
            double d2 = (double)this.targetPos.getZ() + 0.5D - this.posZ;
            // Each axis moves 10% of the way toward a fixed speed in the target's direction, 0.5
            // horizontally and 0.7 vertically. For example, from motionX 0 with the target east,
            // motionX becomes 0.05.
            this.motionX += (Math.signum(d0) * 0.5D - this.motionX) * 0.10000000149011612D;
            this.motionY += (Math.signum(d1) * 0.699999988079071D - this.motionY) * 0.10000000149011612D;
            this.motionZ += (Math.signum(d2) * 0.5D - this.motionZ) * 0.10000000149011612D;
            // Computes the heading of the new velocity in degrees, shifted by 90 to match the yaw
            // convention. Adding the wrapped difference turns the bat straight to face it.
            float f = (float)(Math.atan2(this.motionZ, this.motionX) * 180.0D / 3.1415927410125732D) - 90.0F;
            float f1 = MathHelper2.wrapDegreesFloat(f - this.rotationYaw);
            this.moveForward = 0.5F;
            this.rotationYaw += f1;

            // About one tick in 100, the bat hangs again if the block above is a normal cube.
            if (this.rand.nextInt(100) == 0 && this.world.getBlockState(blockpos1).getBlock().isNormalCube())
            {
                this.setHanging(true);
            }
        }
    }

    @Override
    public boolean canBeCollidedWith()
    {
        return true;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount)
    {
        if (this.isInvulnerableTo(source))
        {
            return false;
        }
        else
        {
            // Only the server side clears the flag here.
            if (!this.world.isRemote && this.isHanging())
            {
                this.setHanging(false);
            }

            return super.attackEntityFrom(source, amount);
        }
    }

    @Override
    public void readAdditional(CompoundTag tagCompund)
    {
        super.readAdditional(tagCompund);
        // Restores the whole watched byte, not just the hang bit. The key has to resolve to the
        // one writeAdditional writes for the flag to survive a reload.
        this.dataWatcher.set(16, Byte.valueOf(tagCompund.getByte(EntityBodyHelper.H(CacheLocalByte.e("")))));
    }

    @Override
    public void writeAdditional(CompoundTag tagCompound)
    {
        String s = Cartesian.H("");
        super.writeAdditional(tagCompound);
        tagCompound.putByte(EntityBodyHelper.H(s), this.dataWatcher.getByte(16));
    }

    @Override
    protected void initAttributes()
    {
        super.initAttributes();
        this.getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(6.0D);
    }

    @Override
    public boolean canDespawn()
    {
        BlockPos2 blockpos = new BlockPos2(this.posX, this.getBoundingBox().minY, this.posZ);

        // Never passes at or above y 63.
        if (blockpos.getY() >= 63)
        {
            return false;
        }
        else
        {
            int i = this.world.getLightFromNeighbors(blockpos);
            byte b0 = 4;

            // Normally the light threshold is drawn from 0..3, and half of the calls fail outright
            // on the coin flip. Inside the isSpecialDate window the threshold is drawn from 0..6
            // and the coin flip is skipped.
            if (this.isSpecialDate(this.world.getCurrentCalendar()))
            {
                b0 = 7;
            }
            else if (this.rand.nextBoolean())
            {
                return false;
            }

            // Fails when the neighbour light exceeds the roll. For example, light 3 with bound 4
            // passes only when the roll is 3, which is one time in four.
            return i > this.rand.nextInt(b0) ? false : super.canDespawn();
        }
    }

    private boolean isSpecialDate(Calendar calendar)
    {
        // Calendar field 2 is the zero-based month and field 5 is the day of the month, so adding
        // 1 gives the usual month number. The window covers the last days of one month and the
        // first days of the next.
        return calendar.get(2) + 1 == 10 && calendar.get(5) >= 20 || calendar.get(2) + 1 == 11 && calendar.get(5) <= 3;
    }

    @Override
    public float getEyeHeight()
    {
        // Eye height is half the box, which is 0.45 for the 0.9 height set in the constructor.
        return this.height / 2.0F;
    }
}
