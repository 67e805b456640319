/*
 * Throwable item that stacks to 16. For a player not in creative mode, each use takes one item,
 * plays a throw sound, spawns a ThrownEnderpearl on the server and records the use stat.
 */
package unnamed;

import net.minecraft.optifine.HttpPipelineConnection;

public class ItemEnderPearl2 extends Block2
{
    public ItemEnderPearl2() {
        this.maxStackSize = 16;
        this.setMaterial(CreativeTab.tabSearch);
    }
    @Override
    public ItemStack2 onBlockUpdate(final ItemStack2 stack, final World world, final PlayerEntity player) {
        // Creative players get the stack back untouched, so nothing is thrown and no stat is
        // added.
        if (player.abilities.creativeMode) {
            return stack;
        }
        --stack.stackSize;
        world.playSound((Entity2)player, CompressionRecipes.decodeString(HttpPipelineConnection.H("")), 0.5f, 0.4f / (ItemEnderPearl2.random.nextFloat() * 0.4f + 0.8f));
        if (!world.isRemote) {
            world.spawnEntity(new ThrownEnderpearl(world, player));
        }
        player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);
        return stack;
    }
}
