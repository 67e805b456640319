/*
 * Registers two-way recipes between storage blocks and nine of their items, plus recipes between
 * gold nuggets and ingots. registerRecipes walks a table of block and stack rows and adds a
 * packing recipe and an unpacking recipe for each row. The two decode helpers turn encoded strings
 * into plain ones by XOR.
 */
package unnamed;

import net.minecraft.client.audio.SoundList;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.storage.MapStorage;

public class CompressionRecipes {
   /**
    * Each row must be {Block3, ItemStack2 with count 9}; the casts in registerRecipes throw
    * ClassCastException if a row breaks that order.
    */
   private Object[][] recipeTable = new Object[][]{
      {Registry.GOLD_BLOCK, new ItemStack2(RegistryEntries.GOLD_INGOT, 9)},
      {Registry.IRON_BLOCK, new ItemStack2(RegistryEntries.IRON_INGOT, 9)},
      {Registry.DIAMOND_BLOCK, new ItemStack2(RegistryEntries.DIAMOND, 9)},
      {Registry.EMERALD_BLOCK, new ItemStack2(RegistryEntries.EMERALD, 9)},
      {Registry.LAPIS_BLOCK, new ItemStack2(RegistryEntries.DYE, 9, DyeColor.BLUE.getDyeDamage())},
      {Registry.REDSTONE_BLOCK, new ItemStack2(RegistryEntries.REDSTONE, 9)},
      {Registry.COAL_BLOCK, new ItemStack2(RegistryEntries.COAL, 9, 0)},
      {Registry.HAY_BLOCK, new ItemStack2(RegistryEntries.WHEAT, 9)},
      {Registry.SLIME_BLOCK, new ItemStack2(RegistryEntries.SLIME_BALL, 9)}
   };

   // walks the string backwards, XORing characters alternately with the two keys
   public static String decodeString(String encoded) {
      int unusedKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
      int length = encoded.length();
      char[] decoded = new char[length];
      int secondaryKey = 2 << 3;
      int primaryKey = 5 << 4 ^ (3 << 2 ^ 1);

      // Each character's key depends on its position counted from the end: the last uses
      // primaryKey, the one before it uses secondaryKey, and so on. A 3-character input therefore
      // uses primary, secondary, primary from right to left, and an empty input returns an empty
      // string.
      for (int index = length - 1; index >= 0; index--) {
         decoded[index] = (char)(encoded.charAt(index) ^ primaryKey);
         if (--index < 0) {
            break;
         }

         decoded[index] = (char)(encoded.charAt(index) ^ secondaryKey);
      }

      return new String(decoded);
   }

   // walks the string backwards, XORing characters alternately with the two keys
   public static String decodeStringAlt(String encoded) {
      int unusedKey = 4 << 4;
      int length = encoded.length();
      char[] decoded = new char[length];
      int secondaryKey = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
      int primaryKey = 1 << 3;

      // Uses the same backward alternation as decodeString with its own pair of keys, and the
      // output is always as long as the input.
      for (int index = length - 1; index >= 0; index--) {
         decoded[index] = (char)(encoded.charAt(index) ^ primaryKey);
         if (--index < 0) {
            break;
         }

         decoded[index] = (char)(encoded.charAt(index) ^ secondaryKey);
      }

      return new String(decoded);
   }

   public void registerRecipes(RecipeRegistry registry) {
      for (int index = 0; index < this.recipeTable.length; index++) {
         Block3 block = (Block3)this.recipeTable[index][0];
         ItemStack2 stack = (ItemStack2)this.recipeTable[index][1];
         // Packing recipe: the block is made from a three-row pattern in which '#' stands for this
         // row's item stack.
         registry.addShaped(
            new ItemStack2(block),
            SoundList.H(WorldChunkManager.H("")),
            MapStorage.H_3(ChunkPrimer.e("")),
            SoundList.H(WorldChunkManager.H("")),
            '#',
            stack
         );
         // Unpacking recipe: the row's stack, including its count of 9, is made from a one-row
         // pattern that has the block as '#'.
         registry.addShaped(stack, MapStorage.H_3(ChunkPrimer.e("")), '#', block);
      }

      // Gold is handled outside the table because here the ingot is the packed form and the nugget
      // the loose one.
      registry.addShaped(
         new ItemStack2(RegistryEntries.GOLD_INGOT),
         SoundList.H(WorldChunkManager.H("")),
         MapStorage.H_3(ChunkPrimer.e("")),
         SoundList.H(WorldChunkManager.H("")),
         '#',
         RegistryEntries.GOLD_NUGGET
      );
      // Reverse direction: one gold ingot yields 9 nuggets.
      registry.addShaped(new ItemStack2(RegistryEntries.GOLD_NUGGET, 9), MapStorage.H_3(ChunkPrimer.e("")), '#', RegistryEntries.GOLD_INGOT);
   }
}
