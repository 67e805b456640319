/*
 * Throws a projectile item, with stacks capped at 16. Each use takes one item from the stack
 * outside creative mode and plays a sound on both sides. The server also spawns a
 * ThrownProjectileEntity, and the use stat is recorded.
 */
package unnamed;

import net.minecraft.world.chunk.storage.ChunkLoader;

public class SnowballItem extends Block2 {
   public SnowballItem() {
      this.maxStackSize = 16;
      this.setMaterial(CreativeTab.tabSearch);
   }

   @Override
   public ItemStack2 onBlockUpdate(ItemStack2 stack, World heal, PlayerEntity player) {
      if (!player.abilities.isCreativeMode) {
         --stack.stackSize;
      }

      // Pitch is 0.4 divided by a value in [0.8, 1.2), so it falls between about 0.333 and 0.5.
      heal.playSoundAtEntity((Entity2)player, ChunkLoader.e(SoundCodec.decode("")), 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
      if (!heal.isRemote) {
         heal.spawnEntityInWorld(new ThrownProjectileEntity(heal, player));
      }

      player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);
      return stack;
   }
}
