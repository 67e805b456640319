/*
 * Adds the breeding state shared by animal subclasses: a love countdown, the player who fed the
 * animal, and a block that must sit beside it for canDespawn to pass. Feeding a breeding item
 * through processInteract calls fallInLove, which arms the countdown and broadcasts status 18. On
 * clients, handleStatusUpdate turns that status into a burst of hearts. onLivingUpdate and
 * updateAITasks both zero the countdown whenever age is non-zero, so only adults keep it, and
 * canMateWith reads it through isInLove. The countdown is saved and restored with the entity's
 * extra NBT data.
 */
package unnamed;

import net.minecraft.entity.EntityBodyHelper;
import net.minecraft.optifine.CustomAnimationFrame;
import net.minecraft.profiler.PlayerUsageSnooper;

public abstract class AbstractBreedable extends AgeableMob implements Animal
{
    /**
     * Remaining love ticks, where any positive value means in love. fallInLove sets it to 600;
     * damage, a non-zero age or clearLove reset it to 0.
     */
    private int loveTicks2;
    /**
     * Player recorded by the last fallInLove call; nothing here clears it.
     */
    private PlayerEntity feeder;
    /**
     * Block that canDespawn compares with the block at pos.south() of the entity's feet;
     * subclasses may replace it.
     */
    protected Block3 breedBlock = Blocks2.GRASS;

    public AbstractBreedable(World worldIn)
    {
        super(worldIn);
    }

    @Override
    public void handleStatusUpdate(byte id)
    {
        // Status 18 is the one fallInLove sends. Each time it arrives, seven hearts spawn within
        // one width either side horizontally and up to one height above posY + 0.5, with small
        // Gaussian drift.
        if (id == 18)
        {
            for (int i = 0; i < 7; ++i)
            {
                double d0 = this.rand.nextGaussian() * 0.02D;
                double d1 = this.rand.nextGaussian() * 0.02D;
                double d2 = this.rand.nextGaussian() * 0.02D;
                this.world.spawnParticle(EnumParticleTypes.HEART, this.posX + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width, this.posY + 0.5D + (double)(this.rand.nextFloat() * this.height), this.posZ + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width, d0, d1, d2, new int[0]);
            }
        }
        else
        {
            super.handleStatusUpdate(id);
        }
    }

    @Override
    public void onLivingUpdate()
    {
        super.onLivingUpdate();

        // Children, and adults with any other non-zero age, cannot stay in love.
        if (this.getAge() != 0)
        {
            this.loveTicks2 = 0;
        }

        if (this.loveTicks2 > 0)
        {
            --this.loveTicks2;

            // The decrement happens before the check, so a fresh 600 emits a heart at 590, 580 and
            // so on down to 0, which is sixty hearts over the countdown.
            if (this.loveTicks2 % 10 == 0)
            {
                double d0 = this.rand.nextGaussian() * 0.02D;
                double d1 = this.rand.nextGaussian() * 0.02D;
                double d2 = this.rand.nextGaussian() * 0.02D;
                this.world.spawnParticle(EnumParticleTypes.HEART, this.posX + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width, this.posY + 0.5D + (double)(this.rand.nextFloat() * this.height), this.posZ + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width, d0, d1, d2, new int[0]);
            }
        }
    }

    @Override
    protected boolean isLeashable()
    {
        return false;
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
            // Any damage that gets past the invulnerability check ends the love state before the
            // hit is applied.
            this.loveTicks2 = 0;
            return super.attackEntityFrom(source, amount);
        }
    }

    @Override
    public float getBlockPathWeight(BlockPos2 pos)
    {
        // Grass at pos.south() makes a spot strongly preferred with a weight of 10; otherwise the
        // weight is brightness minus 0.5, which favours lit ground.
        return this.world.getBlockState(pos.south()).getBlock() == Blocks2.GRASS ? 10.0F : this.world.getLightBrightness(pos) - 0.5F;
    }

    @Override
    public int getAmbientSoundInterval()
    {
        return 120;
    }

    @Override
    public void writeAdditional(CompoundTag nbt)
    {
        String s = EntityBodyHelper.e("");
        super.writeAdditional(nbt);
        // The key string is built at run time, and readAdditional has to resolve to the same key
        // for the countdown to survive a reload.
        nbt.putInt(CustomAnimationFrame.H(s), this.loveTicks2);
    }

    @Override
    public void readAdditional(CompoundTag nbt)
    {
        String s = AttributeSnapshot.unscrambleEven("");
        super.readAdditional(nbt);
        this.loveTicks2 = nbt.getInt(PlayerUsageSnooper.H(s));
    }

    @Override
    protected int getExperienceAmount(PlayerEntity player)
    {
        // Gives 1 to 3 experience, since nextInt(3) returns 0, 1 or 2.
        return 1 + this.world.rand.nextInt(3);
    }

    @Override
    public boolean processInteract(PlayerEntity player)
    {
        ItemStack2 itemstack = player.inventory.getCurrentItem();

        if (itemstack != null)
        {
            // Only an adult (age 0) that is not already in love accepts food to start breeding,
            // and the item is consumed first.
            if (this.isBreedingItem(itemstack) && this.getAge() == 0 && this.loveTicks2 <= 0)
            {
                this.useItem(player, itemstack);
                this.fallInLove(player);
                return true;
            }

            // Feeding a child adds (int)((-getAge() / 20) * 0.1F) to its age, with integer
            // division first. For age -24000 this is 24000 / 20 = 1200, times 0.1 = 120 added.
            // Ages from -199 to -1 add nothing.
            if (this.isChild() && this.isBreedingItem(itemstack))
            {
                this.useItem(player, itemstack);
                this.addAge((int)((float)(-this.getAge() / 20) * 0.1F), true);
                return true;
            }
        }

        // Reached when neither case applies, including when the hand is empty.
        return super.processInteract(player);
    }

    protected void useItem(PlayerEntity player, ItemStack2 stack)
    {
        // Creative players keep their item. Otherwise one item is removed, and a stack that
        // reaches 0 is replaced by null in the held slot.
        if (!player.abilities.isCreativeMode)
        {
            --stack.stackSize;

            if (stack.stackSize <= 0)
            {
                player.inventory.setInventorySlot(player.inventory.currentSlot, (ItemStack2)null);
            }
        }
    }

    public boolean isBreedingItem(ItemStack2 stack)
    {
        // Wheat is the default breeding item; subclasses override this with their own food.
        return stack == null ? false : stack.getItem() == RegistryEntries.WHEAT;
    }

    public boolean isInLove()
    {
        return this.loveTicks2 > 0;
    }

    public void clearLove()
    {
        this.loveTicks2 = 0;
    }

    public boolean canMateWith(AbstractBreedable otherAnimal)
    {
        // Mating requires a different instance of exactly the same runtime class, so subclasses do
        // not match their parent, and both animals must be in love.
        if (otherAnimal == this)
        {
            return false;
        }
        else if (otherAnimal.getClass() != this.getClass())
        {
            return false;
        }
        else
        {
            return this.isInLove() && otherAnimal.isInLove();
        }
    }

    public void fallInLove(PlayerEntity player)
    {
        // Gives 600 ticks of love; status 18 lets clients show the heart burst through
        // handleStatusUpdate.
        this.loveTicks2 = 600;
        this.feeder = player;
        this.world.setEntityState(this, (byte)18);
    }

    public PlayerEntity getFeeder()
    {
        return this.feeder;
    }

    @Override
    protected void updateAITasks()
    {
        // Repeats the age rule from onLivingUpdate before the AI goals run, so no goal sees love
        // on a non-adult.
        if (this.getAge() != 0)
        {
            this.loveTicks2 = 0;
        }

        super.updateAITasks();
    }

    @Override
    public boolean canDespawn()
    {
        // The position is the floor of posX, the bottom of the bounding box and the floor of posZ.
        // All three conditions and the parent's check must hold.
        int i = MathHelper2.floorDoubleToInt(this.posX);
        int j = MathHelper2.floorDoubleToInt(this.getBoundingBox().minY);
        int k = MathHelper2.floorDoubleToInt(this.posZ);
        BlockPos2 blockpos = new BlockPos2(i, j, k);
        return this.world.getBlockState(blockpos.south()).getBlock() == this.breedBlock && this.world.getLightLevel(blockpos) > 8 && super.canDespawn();
    }
}
