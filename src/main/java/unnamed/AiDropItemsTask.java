/*
 * Lets a trading villager pass part of its stock to another villager it has targeted.
 * startExecuting arms a 10-tick countdown only if the owner has enough for a trade and the target
 * is a TradingVillager that can restock now. Otherwise the countdown is set to zero and nothing is
 * dropped. When the countdown reaches zero, updateTask scans the inventory in slot order and
 * throws at most one stack, from the first slot that qualifies. The stack is thrown toward where
 * the owner is facing.
 */
package unnamed;

public class AiDropItemsTask extends RangedTargetGoal
{
    private TradingVillager owner;
    private int dropTimer;

    @Override
    public void startExecuting()
    {
        super.startExecuting();

        if (this.owner.hasEnoughForTrade() && this.target instanceof TradingVillager && ((TradingVillager) this.target).canRestockNow())
        {
            this.dropTimer = 10;
        }
        else
        {
            this.dropTimer = 0;
        }
    }

    public AiDropItemsTask(TradingVillager owner)
    {
        // Builds the parent ranged target goal for TradingVillager targets with the values 3.0 and
        // 0.02.
        super(owner, TradingVillager.class, 3.0F, 0.02F);
        this.owner = owner;
    }

    @Override
    public void updateTask()
    {
        super.updateTask();

        if (this.dropTimer > 0)
        {
            --this.dropTimer;

            // The drop happens only on the tick the countdown reaches zero. A later tick with the
            // timer already at zero skips the whole block.
            if (this.dropTimer == 0)
            {
                SlotInventory inventory = this.owner.getInventory();

                for (int i = 0; i < inventory.getSizeInventory(); ++i)
                {
                    ItemStack2 itemstack = inventory.getStackInSlot(i);
                    ItemStack2 itemstack1 = null;

                    if (itemstack != null)
                    {
                        Block2 item = itemstack.getItem();

                        if ((item == RegistryEntries.COMBINED_ITEM || item == RegistryEntries.SHARED_ITEM || item == RegistryEntries.SPARE_ITEM) && itemstack.stackSize > 3)
                        {
                            // Half the stack, rounded down, is handed over and the larger half
                            // stays. For example, 7 items gives away 3 and keeps 4.
                            int j = itemstack.stackSize / 2;
                            int k = itemstack.stackSize - j;
                            itemstack.stackSize = k;
                            itemstack1 = new ItemStack2(item, j, itemstack.getItemDamage());
                        }
                        else if (item == RegistryEntries.COMBINABLE_ITEM && itemstack.stackSize > 5)
                        {
                            // Three of these are handed over as one combined item
                            int l = itemstack.stackSize / 2 / 3 * 3;
                            // l is half the stack, rounded down to a multiple of 3. For example,
                            // 14 items gives l = 6, removes 6 items, and hands over 2 combined
                            // items. A stack of 6 gives l = 3 and hands over 1.
                            int i1 = l / 3;
                            itemstack.stackSize -= l;
                            itemstack1 = new ItemStack2(RegistryEntries.COMBINED_ITEM, i1, 0);
                        }

                        // A slot whose count falls to zero or below is emptied so that no empty
                        // stack stays in the inventory.
                        if (itemstack.stackSize <= 0)
                        {
                            inventory.insertAt(i, null);
                        }
                    }

                    if (itemstack1 != null)
                    {
                        // The thrown item spawns 0.3 below the owner's eye height.
                        double d0 = this.owner.posY - 0.30000001192092896D + this.owner.getEyeHeight();
                        EntityFishHook entityitem = new EntityFishHook(this.owner.world, this.owner.posX, d0, this.owner.posZ, itemstack1);
                        float f = 0.3F;
                        // The motion comes from the owner's yaw and pitch in radians, scaled by
                        // 0.3. An extra 0.1 is added to the vertical part so the item arcs upward.
                        entityitem.motionX = -MathHelper2.cosTable(this.owner.yaw / 180.0F * (float) Math.PI) * MathHelper2.sinTable(this.owner.rotationPitch / 180.0F * (float) Math.PI) * f;
                        entityitem.motionZ = MathHelper2.sinTable(this.owner.yaw / 180.0F * (float) Math.PI) * MathHelper2.sinTable(this.owner.rotationPitch / 180.0F * (float) Math.PI) * f;
                        entityitem.motionY = -MathHelper2.cosTable(this.owner.rotationPitch / 180.0F * (float) Math.PI) * f + 0.1F;
                        entityitem.setupSpawn();
                        this.owner.world.spawnEntity(entityitem);
                        // The break ends the scan after the first thrown stack, so later
                        // qualifying slots are left for another run.
                        break;
                    }
                }
            }
        }
    }
}
