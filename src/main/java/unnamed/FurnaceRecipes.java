/*
 * Holds the single table of furnace recipes, built once in the private constructor and reached
 * through getInstance. smeltingList maps an input stack to its output, and experienceList maps
 * that output to its experience. Both lookups scan all entries and compare them with isSameItem,
 * so a stack's item and damage are what matter, not map key equality.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

public class FurnaceRecipes {
   /**
    * Keyed by the output stack, so the experience is looked up from what comes out of the furnace,
    * not from what goes in.
    */
   private Map experienceList;
   private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
   /**
    * Instance field initialisers run before the constructor body, so this map already exists when
    * the constructor starts adding recipes.
    */
   private Map smeltingList = Maps.newHashMap();

   public void addSmelting(ItemStack2 input, ItemStack2 output, float experience) {
      this.smeltingList.put(input, output);
      this.experienceList.put(output, Float.valueOf(experience));
   }

   public float getSmeltingExperience(ItemStack2 stack) {
      // Returns the first entry whose stack matches, in HashMap iteration order, and 0.0 when no
      // entry matches.
      for (Map.Entry entry : (Set<Map.Entry>)this.experienceList.entrySet()) {
         if (this.isSameItem(stack, (ItemStack2)entry.getKey())) {
            return ((Float)entry.getValue()).floatValue();
         }
      }

      return 0.0F;
   }

   public void addSmeltingItem(Block2 item, ItemStack2 output, float experience) {
      // Damage 32767 makes the input match every damage value of the item, as isSameItem shows.
      this.addSmelting(new ItemStack2(item, 1, 32767), output, experience);
   }

   public void addSmeltingBlock(Block3 block, ItemStack2 output, float experience) {
      this.addSmeltingItem(Block2.getBlock(block), output, experience);
   }

   public Map getSmeltingList() {
      return this.smeltingList;
   }

   public ItemStack2 getSmeltingResult(ItemStack2 stack) {
      // Returns the stored output stack itself, so a caller that wants to change it must copy it
      // first; returns null when nothing matches.
      for (Map.Entry entry : (Set<Map.Entry>)this.smeltingList.entrySet()) {
         if (this.isSameItem(stack, (ItemStack2)entry.getKey())) {
            return (ItemStack2)entry.getValue();
         }
      }

      return null;
   }

   private FurnaceRecipes() {
      this.experienceList = Maps.newHashMap();
      this.addSmeltingBlock(Registry.IRON_ORE, new ItemStack2(RegistryEntries.IRON_INGOT), 0.7F);
      this.addSmeltingBlock(Registry.GOLD_ORE, new ItemStack2(RegistryEntries.GOLD_INGOT), 1.0F);
      this.addSmeltingBlock(Registry.DIAMOND_ORE, new ItemStack2(RegistryEntries.DIAMOND), 1.0F);
      this.addSmeltingBlock(Registry.SAND, new ItemStack2(Registry.GLASS), 0.1F);
      this.addSmeltingItem(RegistryEntries.PORKCHOP, new ItemStack2(RegistryEntries.COOKED_PORKCHOP), 0.35F);
      this.addSmeltingItem(RegistryEntries.BEEF, new ItemStack2(RegistryEntries.COOKED_BEEF), 0.35F);
      this.addSmeltingItem(RegistryEntries.CHICKEN, new ItemStack2(RegistryEntries.COOKED_CHICKEN), 0.35F);
      this.addSmeltingItem(RegistryEntries.RABBIT, new ItemStack2(RegistryEntries.COOKED_RABBIT), 0.35F);
      this.addSmeltingItem(RegistryEntries.MUTTON, new ItemStack2(RegistryEntries.COOKED_MUTTON), 0.35F);
      this.addSmeltingBlock(Registry.COBBLESTONE, new ItemStack2(Registry.STONE), 0.1F);
      // This recipe uses exact damage values, so only the default variant smelts, and it becomes
      // the cracked variant.
      this.addSmelting(new ItemStack2(Registry.STONEBRICK, 1, StoneBrickBlock.DEFAULT_META), new ItemStack2(Registry.STONEBRICK, 1, StoneBrickBlock.CRACKED_META), 0.1F);
      this.addSmeltingItem(RegistryEntries.CLAY_BALL, new ItemStack2(RegistryEntries.BRICK), 0.3F);
      this.addSmeltingBlock(Registry.CLAY, new ItemStack2(Registry.HARDENED_CLAY), 0.35F);
      this.addSmeltingBlock(Registry.CACTUS, new ItemStack2(RegistryEntries.DYE, 1, DyeColor.GREEN.getDyeDamage()), 0.2F);
      this.addSmeltingBlock(Registry.LOG, new ItemStack2(RegistryEntries.COAL, 1, 1), 0.15F);
      this.addSmeltingBlock(Registry.LOG2, new ItemStack2(RegistryEntries.COAL, 1, 1), 0.15F);
      this.addSmeltingBlock(Registry.EMERALD_ORE, new ItemStack2(RegistryEntries.EMERALD), 1.0F);
      this.addSmeltingItem(RegistryEntries.POTATO, new ItemStack2(RegistryEntries.BAKED_POTATO), 0.35F);
      this.addSmeltingBlock(Registry.NETHERRACK, new ItemStack2(RegistryEntries.NETHERBRICK), 0.1F);
      this.addSmelting(new ItemStack2(Registry.SPONGE, 1, 1), new ItemStack2(Registry.SPONGE, 1, 0), 0.15F);

      // Adds one fish-to-cooked-fish recipe for each brewable PotionType, with the same data value
      // on both sides.
      for (PotionType type : PotionType.values()) {
         if (type.isBrewable()) {
            this.addSmelting(
               new ItemStack2(RegistryEntries.FISH, 1, type.getDataValue()),
               new ItemStack2(RegistryEntries.COOKED_FISH, 1, type.getDataValue()),
               0.35F
            );
         }
      }

      this.addSmeltingBlock(Registry.COAL_ORE, new ItemStack2(RegistryEntries.COAL), 0.1F);
      this.addSmeltingBlock(Registry.REDSTONE_ORE, new ItemStack2(RegistryEntries.REDSTONE), 0.7F);
      this.addSmeltingBlock(Registry.LAPIS_ORE, new ItemStack2(RegistryEntries.DYE, 1, DyeColor.BLUE.getDyeDamage()), 0.2F);
      this.addSmeltingBlock(Registry.QUARTZ_ORE, new ItemStack2(RegistryEntries.QUARTZ), 0.2F);
   }

   public static FurnaceRecipes getInstance() {
      return INSTANCE;
   }

   // a damage value of 32767 on the recipe side matches any damage
   private boolean isSameItem(ItemStack2 stack, ItemStack2 recipeStack) {
      // The stack must not be null. Example: an iron-ore entry with damage 32767 matches iron ore
      // of any damage, while the sponge entry with damage 1 matches only damage 1.
      return recipeStack.getItem() == stack.getItem() && (recipeStack.getItemDamage() == 32767 || recipeStack.getItemDamage() == stack.getItemDamage());
   }
}
