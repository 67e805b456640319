/*
 * Throwable item that stacks to 16 and sits in the tools tab. Each use plays a sound, spawns a
 * ThrownEgg on the server and records the use stat, taking one item unless the player is in
 * creative mode.
 */
package unnamed;

import net.minecraft.client.multiplayer.ServerData;

public class ItemSnowball extends Block2
{
    public ItemSnowball() {
        this.maxStackSize = 16;
        this.setMaterial(CreativeTab.tabTools);
    }
    @Override
    public ItemStack2 onBlockUpdate(final ItemStack2 itemStack, final World world, final PlayerEntity player) {
        if (!player.abilities.creativeMode) {
            --itemStack.stackSize;
        }
        world.playSound((Entity2)player, Frustum.decryptString(ServerData.H_3("")), 0.5f, 0.4f / (ItemSnowball.random.nextFloat() * 0.4f + 0.8f));
        if (!world.isRemote) {
            world.spawnEntity(new ThrownEgg(world, player));
        }
        player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);
        return itemStack;
    }
}
