/*
 * Item that either reels in the player's existing fishing hook or casts a new one when used.
 * onBlockUpdate branches on player.fishEntity. With a hook out, it damages the stack by the
 * reel-in result. Otherwise it plays a sound, spawns a FishingHook on the server side only, and
 * records a use statistic.
 */
package unnamed;

import net.minecraft.optifine.RandomMobsProperties;

public class ItemEgg extends Block2
{
    public ItemEgg()
    {
        this.setLightOpacity(64);
        this.setMaxStackSize(1);
        this.setMaterial(CreativeTab.tabRedstone);
    }

    public boolean getRequiresTool()
    {
        return true;
    }

    public ItemStack2 onBlockUpdate(ItemStack2 itemStack, World world, PlayerEntity player)
    {
        if (player.fishEntity != null)
        {
            itemStack.onPlayerUse(player.fishEntity.reelIn(), player);
            player.swingItem();
        }
        else
        {
            // The random term lies in [0.8, 1.2), so the pitch falls between just above 0.33 and
            // 0.5.
            world.playSoundAtEntity(player, ItemSlot.unscrambleB(RandomMobsProperties.H_3("")), 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));

            if (!world.isRemote)
            {
                world.spawnEntity(new FishingHook(world, player));
            }

            player.swingItem();
            // The statistic is chosen by this item's id, so the item must already have one.
            player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);
        }

        return itemStack;
    }
    
    public int getLightLevel() {
        return 1;
   }
   
   public boolean canPlaceIn(ItemStack2 itemStack) {
        return super.canPlaceIn(itemStack);
   }
   
   public boolean canSpawnOn() {
       return true;
  }
}
