/*
 * A Cow variant whose breedBlock is mycelium. Adults give mushroom stew for a bowl. Shearing an
 * adult replaces it with a plain Cow that keeps position, health, head yaw and custom name, and
 * spawns five entities carrying mushroom stacks; other clicks go to Cow.
 */
package unnamed;

import wellevia.client.HFNoiseTexture;

public class MushroomCow extends Cow
{
    public MushroomCow(World world)
    {
        super(world);
        this.setSize(0.9F, 1.3F);
        this.breedBlock = Blocks2.mycelium;
    }

    public boolean processInteract(PlayerEntity player)
    {
        ItemStack2 stack = player.inventory.getCurrentItem();

        // getAge() >= 0 limits both the bowl and the shears interactions to adults.
        if (stack != null && stack.getItem() == RegistryEntries.bowl && this.getAge() >= 0)
        {
            // A single bowl is swapped for stew in place; otherwise stew is added and, outside
            // creative, one bowl is removed. If the stew cannot be added or the player is in
            // creative mode, control falls through to the later checks.
            if (stack.stackSize == 1)
            {
                player.inventory.setInventorySlotContents(player.inventory.currentSlot, new ItemStack2(RegistryEntries.mushroomStew));
                return true;
            }

            if (player.inventory.addItemStackToInventory(new ItemStack2(RegistryEntries.mushroomStew)) && !player.abilities.creativeMode)
            {
                player.inventory.decrStackSize(player.inventory.currentSlot, 1);
                return true;
            }
        }

        if (stack != null && stack.getItem() == RegistryEntries.shears && this.getAge() >= 0)
        {
            // Removal and the particle run on both sides; the replacement cow, the drops, the
            // shears wear and the sound happen only on the server.
            this.setDead();
            this.world.spawnParticle(EnumParticleTypes.shearPuff, this.posX, this.posY + (double)(this.height / 2.0F), this.posZ, 0.0D, 0.0D, 0.0D, new int[0]);

            if (!this.world.isRemote)
            {
                Cow cow = new Cow(this.world);
                cow.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
                cow.setHealth(this.getHealth());
                cow.headYaw = this.headYaw;

                if (this.hasCustomName())
                {
                    cow.setCustomNameTag(this.getCustomNameTag());
                }

                this.world.spawnEntityInWorld(cow);

                for (int i = 0; i < 5; ++i)
                {
                    this.world.spawnEntityInWorld(new EntityFishHook(this.world, this.posX, this.posY + (double)this.height, this.posZ, new ItemStack2(Blocks2.mushroom)));
                }

                // Wears the shears by one use.
                stack.onPlayerUse(1, player);
                this.playSound(PageView.decodeA(HFNoiseTexture.e("")), 1.0F, 1.0F);
            }

            return true;
        }

        return super.processInteract(player);
    }

    public MushroomCow createChild(AgeableMob mate)
    {
        return new MushroomCow(this.world);
    }
}
