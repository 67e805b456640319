/*
 * Throwable item: each use plays a sound, spawns a ThrownExpBottle on the server and records the
 * use stat, taking one item unless the player is in creative mode.
 */
package unnamed;

import net.minecraft.client.model.TexturedQuad;

public class ItemFireball extends Block2
{
    public ItemFireball() {
        this.setMaterial(CreativeTab.tabSearch);
    }
    @Override
    public boolean canHarvestWith(final ItemStack2 stack) {
        return true;
    }
    @Override
    public ItemStack2 onBlockUpdate(final ItemStack2 stack, final World world, final PlayerEntity player) {
        if (!player.abilities.creativeMode) {
            --stack.stackSize;
        }
        // The pitch is 0.4 divided by a value from 0.8 to 1.2, so it lies between about 0.33 and
        // 0.5.
        world.playSound((Entity2)player, TexturedQuad.H(CombatTracker2.decryptStringH("")), 0.5f, 0.4f / (ItemFireball.random.nextFloat() * 0.4f + 0.8f));
        if (!world.isRemote) {
            world.spawnEntity(new ThrownExpBottle(world, player));
        }
        player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);
        return stack;
    }
}
