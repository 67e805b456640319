/*
 * A breedable creature that can be milked: using an empty bucket on it outside creative mode turns
 * one bucket into a milk bucket, and other clicks go to the parent class. It wanders, breeds,
 * follows its tempt item, and drops hide plus meat that is cooked when it dies burning.
 */
package unnamed;

import com.pelroza.client.dev.utils.particle.ParticleGenerator;

import net.minecraft.client.gui.ChatLine;
import net.minecraft.world.Explosion;

public class Cow extends AbstractBreedable
{
    public Cow(World world)
    {
        super(world);
        this.setSize(0.9F, 1.3F);
        ((PathNavigator) this.getNavigator()).setCanPassDoors(true);
        this.goalSelector.addGoal(0, new RestOnSpotTask(this));
        this.goalSelector.addGoal(1, new RandomStrollGoal(this, 2.0D));
        this.goalSelector.addGoal(2, new BreedTask(this, 1.0D));
        this.goalSelector.addGoal(3, new AiFollowTemptedTask(this, 1.25D, RegistryEntries.cowTemptItem, false));
        this.goalSelector.addGoal(4, new AiFollowTarget(this, 1.25D));
        this.goalSelector.addGoal(5, new RandomWanderGoal(this, 1.0D));
        this.goalSelector.addGoal(6, new NearestTargetGoal(this, PlayerEntity.class, 6.0F));
        this.goalSelector.addGoal(7, new LookIdleGoal(this));
    }

    public float getEyeHeight()
    {
        // Eye height equals the full hitbox height, 1.3.
        return this.height;
    }

    protected String getAmbientSound()
    {
        return TextDecoder.decodeStringB(Explosion.e(""));
    }

    protected String getHurtSound()
    {
        return ChatLine.e(Explosion.e(""));
    }

    protected String getLivingSound()
    {
        return TextDecoder.decodeStringB(ParticleGenerator.decryptStringAlt(""));
    }

    protected void applyEntityAttributes()
    {
        super.applyEntityAttributes();
        this.getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(10.0D);
        // 0.20000000298023224 is the float 0.2F widened to double.
        this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.20000000298023224D);
    }

    protected void playStepSound(BlockPos2 pos, Block2 block)
    {
        this.playSound(ChatLine.e(ParticleGenerator.decryptStringAlt("")), 0.15F, 1.0F);
    }

    protected float getSoundVolume()
    {
        // All of this creature's sounds play at volume 0.4.
        return 0.4F;
    }

    protected Block2 getDropItem()
    {
        return RegistryEntries.animalHide;
    }

    protected void dropFewItems(boolean recentlyHit, int looting)
    {
        int count = recentlyHit ? 1 : 0;
        // Hide count is 0 to 2 plus 0 to looting, so no hide may drop at all.
        count = this.rand.nextInt(3) + this.rand.nextInt(1 + looting);

        int i;
        for (i = 0; i < count; ++i)
        {
            this.dropItem(RegistryEntries.animalHide, 1);
        }

        // Meat count is always at least 1: 1 to 3 plus 0 to looting.
        count = this.rand.nextInt(3) + 1 + this.rand.nextInt(1 + looting);

        for (i = 0; i < count; ++i)
        {
            if (this.isBurning())
            {
                this.dropItem(RegistryEntries.cookedCowMeat, 1);
            }
            else
            {
                this.dropItem(RegistryEntries.rawCowMeat, 1);
            }
        }
    }

    public boolean processInteract(PlayerEntity player)
    {
        ItemStack2 stack = player.inventory.getCurrentItem();

        // Creative players skip milking and fall through to the parent's handling.
        if (stack != null && stack.getItem() == RegistryEntries.emptyBucket && !player.abilities.creativeMode)
        {
            // Post-decrement compares the size before removal: a stack of 1 becomes 0 and the slot
            // is replaced by milk; a stack of 3 becomes 2 and the milk goes into the inventory, or
            // is dropped when no slot takes it.
            if (stack.stackSize-- == 1)
            {
                player.inventory.setInventorySlotContents(player.inventory.currentSlot, new ItemStack2(RegistryEntries.milkBucket));
            }
            else if (!player.inventory.addItemStackToInventory(new ItemStack2(RegistryEntries.milkBucket)))
            {
                player.dropItem(new ItemStack2(RegistryEntries.milkBucket, 1, 0), false);
            }

            // Returns true after milking, whichever way the milk bucket was delivered.
            return true;
        }
        else
        {
            return super.processInteract(player);
        }
    }

    public Cow createChild(AgeableMob mate)
    {
        return new Cow(this.world);
    }
}
