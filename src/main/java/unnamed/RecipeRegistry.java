/*
 * Builds one shared, ordered list of crafting recipes when the class loads, and answers crafting
 * lookups against it. The private constructor hands this registry to several registrar objects and
 * adds a few recipe objects directly. It then registers many recipes inline through addShaped and
 * addShapeless, and finally sorts the whole list with a RecipeComparator. getCraftingResult and
 * getRemainingItems both scan that list in order and act on the first recipe whose matches returns
 * true. So the sorted order decides which recipe wins when several fit the same grid.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.BlockWorldState;
import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.world.biome.BiomeDecorator;

/**
 * Only one instance exists, because the constructor is private and the static field below creates
 * it. Every recipe is therefore registered once, during class initialisation.
 */
public class RecipeRegistry {
   /**
    * Raw list of recipe objects of mixed kinds, treated as CraftingRecipe when scanned. Order
    * matters, because both lookups return the first match. It is sorted once at the end of the
    * constructor, and anything appended afterwards goes to the end unsorted.
    */
   private final List recipes = Lists.newArrayList();
   /**
    * Created eagerly when the class initialises, so the full constructor runs before getInstance
    * can return. The instance field `recipes` is already set before the constructor body starts
    * adding to it.
    */
   private static final RecipeRegistry instance = new RecipeRegistry();

   /**
    * Registers an order-free recipe. Each ingredient is turned into an ItemStack2 in the order
    * given, and the resulting list is stored with the result. Nothing is merged, so passing the
    * same item three times produces three separate list entries.
    */
   public void addShapeless(ItemStack2 result, Object... ingredients) {
      List stacks = Lists.newArrayList();
      Object[] inputs = ingredients;
      int count = ingredients.length;
      int index = 0;

      // Walks the varargs array by index. An empty argument list gives a recipe with an empty
      // stack list rather than an error.
      for(int end = count; index < end; ++index) {
         Object ingredient = inputs[index];
         // Ingredients that are already stacks keep their count and damage. The list holds the
         // value returned by copy(), not the caller's object.
         if(ingredient instanceof ItemStack2) {
            stacks.add(((ItemStack2)ingredient).copy());
         } else if(ingredient instanceof Block2) {
            // A bare Block2 is wrapped with the one-argument constructor. Unlike addShaped, there
            // is no explicit damage value here.
            stacks.add(new ItemStack2((Block2)ingredient));
         } else {
            // Any type other than ItemStack2, Block2 or Block3 is rejected here. A null ingredient
            // fails all three instanceof checks, so the getClass() call in the message throws
            // NullPointerException instead.
            if(!(ingredient instanceof Block3)) {
               // The message puts the offending class name between two pieces of text returned by
               // the helper calls.
               throw new IllegalArgumentException(new StringBuilder().insert(0, BlockWorldState.H(BiomeDecorator.e(""))).append(ingredient.getClass().getName()).append(EntityJumpHelper.e(PageView.decodeB(""))).toString());
            }

            // Block3 is also wrapped with the one-argument constructor. addShaped instead gives
            // Block3 ingredients damage 32767.
            stacks.add(new ItemStack2((Block3)ingredient));
         }
      }

      // Unlike addShaped, this returns nothing, so a shapeless recipe cannot be configured further
      // through chaining.
      this.recipes.add(new ShapelessRecipe(result, stacks));
   }

   /**
    * Registration order is: registrar objects, then directly constructed recipe objects, then
    * BookRecipes, then the inline recipes, then one sort. Collections.sort is stable, so insertion
    * order still decides between recipes the comparator ranks as equal. Each registrar receives
    * this registry while it is still being built, before the sort has run.
    */
   private RecipeRegistry() {
      (new GridRecipes()).registerRecipes(this);
      (new PatternRecipes()).registerRecipes(this);
      (new CompressionRecipes()).registerRecipes(this);
      (new RecipeLoader()).registerRecipes(this);
      (new VanillaRecipes()).registerRecipes(this);
      (new BedRecipes()).registerRecipes(this);
      (new ResourceKeys()).registerRecipes(this);
      // These recipe objects are added directly, bypassing both add helpers, and take no
      // constructor arguments. Their matching logic lives in their own classes, not in a grid
      // built here.
      this.recipes.add(new DyeingRecipe());
      this.recipes.add(new MapCloningRecipe());
      this.recipes.add(new ItemAppendRecipe());
      this.recipes.add(new BannerDuplicateRecipe());
      this.recipes.add(new FireworksRecipe());
      this.recipes.add(new RepairRecipe());
      (new BookRecipes()).registerRecipes(this);
      // Shaped arguments are laid out as pattern rows first, followed by pairs of a key Character
      // and its ingredient. Here one row string is followed by '#' mapped to sugar cane.
      this.addShaped(new ItemStack2(RegistryEntries.paper, 3), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.sugarCane});
      // The three paper entries become three separate stacks in the shapeless list, next to one
      // leather stack, four entries in all.
      this.addShapeless(new ItemStack2(RegistryEntries.book, 1), new Object[]{RegistryEntries.paper, RegistryEntries.paper, RegistryEntries.paper, RegistryEntries.leather});
      // The three-argument ItemStack2 takes item, count and damage. The dye's damage comes from
      // DyeColor.BLACK.getDyeDamage().
      this.addShapeless(new ItemStack2(RegistryEntries.writableBook, 1), new Object[]{RegistryEntries.book, new ItemStack2(RegistryEntries.dye, 1, DyeColor.BLACK.getDyeDamage()), RegistryEntries.feather});
      // Two row strings, with '#' mapped to sticks and 'W' to a planks stack whose damage selects
      // the wood variant. The same pattern then repeats for each variant, changing only the result
      // block and the planks damage.
      this.addShaped(new ItemStack2(Registry.oakFence, 3), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.stick, Character.valueOf('W'), new ItemStack2(Registry.planks, 1, LeafVariant.OAK.getMetadata())});
      this.addShaped(new ItemStack2(Registry.birchFence, 3), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.stick, Character.valueOf('W'), new ItemStack2(Registry.planks, 1, LeafVariant.BIRCH.getMetadata())});
      this.addShaped(new ItemStack2(Registry.spruceFence, 3), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.stick, Character.valueOf('W'), new ItemStack2(Registry.planks, 1, LeafVariant.SPRUCE.getMetadata())});
      this.addShaped(new ItemStack2(Registry.jungleFence, 3), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.stick, Character.valueOf('W'), new ItemStack2(Registry.planks, 1, LeafVariant.JUNGLE.getMetadata())});
      // The expression 4 + m - 4 evaluates left to right to exactly m, even under int overflow. So
      // the planks damage is simply LeafVariant.ACACIA.getMetadata().
      this.addShaped(new ItemStack2(Registry.acaciaFence, 3), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.stick, Character.valueOf('W'), new ItemStack2(Registry.planks, 1, 4 + LeafVariant.ACACIA.getMetadata() - 4)});
      this.addShaped(new ItemStack2(Registry.darkOakFence, 3), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.stick, Character.valueOf('W'), new ItemStack2(Registry.planks, 1, 4 + LeafVariant.DARK_OAK.getMetadata() - 4)});
      // Both wall recipes output the same block, six at a time. They differ only in the ingredient
      // and in the result damage taken from GlassColor.
      this.addShaped(new ItemStack2(Registry.cobblestoneWall, 6, GlassColor.NORMAL.getMetadata()), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), Registry.cobblestone});
      this.addShaped(new ItemStack2(Registry.cobblestoneWall, 6, GlassColor.MOSSY.getMetadata()), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), Registry.mossyCobblestone});
      this.addShaped(new ItemStack2(Registry.netherBrickFence, 6), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), Registry.netherBrick});
      // The gate recipes reuse the fence keys '#' and 'W', with their own row strings, and yield
      // one gate per craft instead of three.
      this.addShaped(new ItemStack2(Registry.oakFenceGate, 1), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.stick, Character.valueOf('W'), new ItemStack2(Registry.planks, 1, LeafVariant.OAK.getMetadata())});
      this.addShaped(new ItemStack2(Registry.birchFenceGate, 1), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.stick, Character.valueOf('W'), new ItemStack2(Registry.planks, 1, LeafVariant.BIRCH.getMetadata())});
      this.addShaped(new ItemStack2(Registry.spruceFenceGate, 1), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.stick, Character.valueOf('W'), new ItemStack2(Registry.planks, 1, LeafVariant.SPRUCE.getMetadata())});
      this.addShaped(new ItemStack2(Registry.jungleFenceGate, 1), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.stick, Character.valueOf('W'), new ItemStack2(Registry.planks, 1, LeafVariant.JUNGLE.getMetadata())});
      this.addShaped(new ItemStack2(Registry.acaciaFenceGate, 1), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.stick, Character.valueOf('W'), new ItemStack2(Registry.planks, 1, 4 + LeafVariant.ACACIA.getMetadata() - 4)});
      this.addShaped(new ItemStack2(Registry.darkOakFenceGate, 1), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.stick, Character.valueOf('W'), new ItemStack2(Registry.planks, 1, 4 + LeafVariant.DARK_OAK.getMetadata() - 4)});
      // Three row strings. '#' is planks, passed as a plain block, and 'X' is a diamond, so the
      // stack type for planks is chosen inside addShaped.
      this.addShaped(new ItemStack2(Registry.jukebox, 1), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), Registry.planks, Character.valueOf('X'), RegistryEntries.diamond});
      // Any Character can serve as a key. Here '~' and 'O' are used, and they only need to match
      // characters in the row strings.
      this.addShaped(new ItemStack2(RegistryEntries.lead, 2), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('~'), RegistryEntries.string, Character.valueOf('O'), RegistryEntries.slimeBall});
      this.addShaped(new ItemStack2(Registry.noteBlock, 1), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), Registry.planks, Character.valueOf('X'), RegistryEntries.redstone});
      this.addShaped(new ItemStack2(Registry.bookshelf, 1), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), Registry.planks, Character.valueOf('X'), RegistryEntries.book});
      this.addShaped(new ItemStack2(Registry.snow, 1), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.snowball});
      // A single row gives height 1, so the grid width equals that row's length.
      this.addShaped(new ItemStack2(Registry.snowLayer, 6), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), Registry.snow});
      this.addShaped(new ItemStack2(Registry.clay, 1), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.clayBall});
      this.addShaped(new ItemStack2(Registry.brickBlock, 1), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.brick});
      this.addShaped(new ItemStack2(Registry.glowstone, 1), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.glowstoneDust});
      this.addShaped(new ItemStack2(Registry.quartzBlock, 1), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.quartz});
      this.addShaped(new ItemStack2(Registry.wool, 1), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.string});
      this.addShaped(new ItemStack2(Registry.tnt, 1), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('X'), RegistryEntries.gunpowder, Character.valueOf('#'), Registry.sand});
      // Stone slabs share one result block. The output damage, taken from PropertyKeys, tells the
      // slab kinds apart, and each kind has its own ingredient.
      this.addShaped(new ItemStack2(Registry.stoneSlab, 6, PropertyKeys.COBBLESTONE.getMetadata()), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), Registry.cobblestone});
      this.addShaped(new ItemStack2(Registry.stoneSlab, 6, PropertyKeys.STONE.getMetadata()), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), new ItemStack2(Registry.stone, StoneVariant.STONE.getMetadata())});
      this.addShaped(new ItemStack2(Registry.stoneSlab, 6, PropertyKeys.SAND.getMetadata()), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), Registry.sandstone});
      this.addShaped(new ItemStack2(Registry.stoneSlab, 6, PropertyKeys.BRICK.getMetadata()), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), Registry.brickBlock});
      this.addShaped(new ItemStack2(Registry.stoneSlab, 6, PropertyKeys.SMOOTH_BRICK.getMetadata()), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), Registry.stoneBrick});
      this.addShaped(new ItemStack2(Registry.stoneSlab, 6, PropertyKeys.NETHER_BRICK.getMetadata()), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), Registry.netherBrick});
      this.addShaped(new ItemStack2(Registry.stoneSlab, 6, PropertyKeys.QUARTZ.getMetadata()), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), Registry.quartzBlock});
      // Red sandstone slabs use a second slab block, stoneSlab2, with damage from WoodVariant.
      this.addShaped(new ItemStack2(Registry.stoneSlab2, 6, WoodVariant.RED_SANDSTONE.getMetadata()), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), Registry.redSandstone});
      // The oak slab result uses a literal damage of 0, while its planks ingredient takes its
      // damage from LeafVariant.OAK.getMetadata().
      this.addShaped(new ItemStack2(Registry.woodenSlab, 6, 0), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, LeafVariant.OAK.getMetadata())});
      this.addShaped(new ItemStack2(Registry.woodenSlab, 6, LeafVariant.BIRCH.getMetadata()), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, LeafVariant.BIRCH.getMetadata())});
      this.addShaped(new ItemStack2(Registry.woodenSlab, 6, LeafVariant.SPRUCE.getMetadata()), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, LeafVariant.SPRUCE.getMetadata())});
      this.addShaped(new ItemStack2(Registry.woodenSlab, 6, LeafVariant.JUNGLE.getMetadata()), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, LeafVariant.JUNGLE.getMetadata())});
      this.addShaped(new ItemStack2(Registry.woodenSlab, 6, 4 + LeafVariant.ACACIA.getMetadata() - 4), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, 4 + LeafVariant.ACACIA.getMetadata() - 4)});
      this.addShaped(new ItemStack2(Registry.woodenSlab, 6, 4 + LeafVariant.DARK_OAK.getMetadata() - 4), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, 4 + LeafVariant.DARK_OAK.getMetadata() - 4)});
      this.addShaped(new ItemStack2(Registry.ladder, 3), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.stick});
      // Door recipes use three rows and a single '#' key. Each wood door requires planks with the
      // matching variant damage.
      this.addShaped(new ItemStack2(RegistryEntries.oakDoor, 3), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, LeafVariant.OAK.getMetadata())});
      this.addShaped(new ItemStack2(RegistryEntries.spruceDoor, 3), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, LeafVariant.SPRUCE.getMetadata())});
      this.addShaped(new ItemStack2(RegistryEntries.birchDoor, 3), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, LeafVariant.BIRCH.getMetadata())});
      this.addShaped(new ItemStack2(RegistryEntries.jungleDoor, 3), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, LeafVariant.JUNGLE.getMetadata())});
      this.addShaped(new ItemStack2(RegistryEntries.acaciaDoor, 3), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, LeafVariant.ACACIA.getMetadata())});
      this.addShaped(new ItemStack2(RegistryEntries.darkOakDoor, 3), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, LeafVariant.DARK_OAK.getMetadata())});
      // Here planks is passed as a plain block rather than a stack. addShaped therefore picks the
      // damage from the block's type: Block3 gets 32767 and Block2 the constructor default.
      this.addShaped(new ItemStack2(Registry.trapdoor, 2), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), Registry.planks});
      this.addShaped(new ItemStack2(RegistryEntries.ironDoor, 3), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.ironIngot});
      this.addShaped(new ItemStack2(Registry.ironTrapdoor, 1), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.ironIngot});
      this.addShaped(new ItemStack2(RegistryEntries.sign, 3), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), Registry.planks, Character.valueOf('X'), RegistryEntries.stick});
      this.addShaped(new ItemStack2(RegistryEntries.cake, 1), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('A'), RegistryEntries.milkBucket, Character.valueOf('B'), RegistryEntries.sugar, Character.valueOf('C'), RegistryEntries.wheat, Character.valueOf('E'), RegistryEntries.egg});
      this.addShaped(new ItemStack2(RegistryEntries.sugar, 1), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.sugarCane});
      // Each planks recipe turns one log stack of a variant into four planks carrying the same
      // variant damage.
      this.addShaped(new ItemStack2(Registry.planks, 4, LeafVariant.OAK.getMetadata()), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), new ItemStack2(Registry.log, 1, LeafVariant.OAK.getMetadata())});
      this.addShaped(new ItemStack2(Registry.planks, 4, LeafVariant.SPRUCE.getMetadata()), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), new ItemStack2(Registry.log, 1, LeafVariant.SPRUCE.getMetadata())});
      this.addShaped(new ItemStack2(Registry.planks, 4, LeafVariant.BIRCH.getMetadata()), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), new ItemStack2(Registry.log, 1, LeafVariant.BIRCH.getMetadata())});
      this.addShaped(new ItemStack2(Registry.planks, 4, LeafVariant.JUNGLE.getMetadata()), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), new ItemStack2(Registry.log, 1, LeafVariant.JUNGLE.getMetadata())});
      // Acacia and dark oak read from log2 with damage m - 4, where m is the variant's metadata,
      // while the planks result keeps the full value m. A variant with metadata m therefore needs
      // log2 damage m - 4 and yields planks damage m.
      this.addShaped(new ItemStack2(Registry.planks, 4, 4 + LeafVariant.ACACIA.getMetadata() - 4), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), new ItemStack2(Registry.log2, 1, LeafVariant.ACACIA.getMetadata() - 4)});
      this.addShaped(new ItemStack2(Registry.planks, 4, 4 + LeafVariant.DARK_OAK.getMetadata() - 4), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), new ItemStack2(Registry.log2, 1, LeafVariant.DARK_OAK.getMetadata() - 4)});
      this.addShaped(new ItemStack2(RegistryEntries.stick, 4), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), Registry.planks});
      this.addShaped(new ItemStack2(Registry.torch, 4), new Object[]{"", BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('X'), RegistryEntries.coal, Character.valueOf('#'), RegistryEntries.stick});
      // This second torch recipe gives the same four torches. It differs only in the 'X'
      // ingredient, a coal stack with damage 1. Both recipes stay in the list, and whichever sorts
      // first is tried first.
      this.addShaped(new ItemStack2(Registry.torch, 4), new Object[]{"", EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('X'), new ItemStack2(RegistryEntries.coal, 1, 1), Character.valueOf('#'), RegistryEntries.stick});
      this.addShaped(new ItemStack2(RegistryEntries.bowl, 4), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), Registry.planks});
      this.addShaped(new ItemStack2(RegistryEntries.glassBottle, 3), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), Registry.glass});
      this.addShaped(new ItemStack2(Registry.rail, 16), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('X'), RegistryEntries.ironIngot, Character.valueOf('#'), RegistryEntries.stick});
      this.addShaped(new ItemStack2(Registry.goldenRail, 6), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('X'), RegistryEntries.goldIngot, Character.valueOf('R'), RegistryEntries.redstone, Character.valueOf('#'), RegistryEntries.stick});
      this.addShaped(new ItemStack2(Registry.activatorRail, 6), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('X'), RegistryEntries.ironIngot, Character.valueOf('#'), Registry.redstoneTorch, Character.valueOf('S'), RegistryEntries.stick});
      this.addShaped(new ItemStack2(Registry.detectorRail, 6), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('X'), RegistryEntries.ironIngot, Character.valueOf('R'), RegistryEntries.redstone, Character.valueOf('#'), Registry.stonePressurePlate});
      this.addShaped(new ItemStack2(RegistryEntries.minecart, 1), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.ironIngot});
      this.addShaped(new ItemStack2(RegistryEntries.cauldron, 1), new Object[]{BlockWorldState.H(BiomeDecorator.e("")), EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.ironIngot});
      this.addShaped(new ItemStack2(RegistryEntries.brewingStand, 1), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(BiomeDecorator.e("")), Character.valueOf('#'), Registry.cobblestone, Character.valueOf('B'), RegistryEntries.blazeRod});
      this.addShaped(new ItemStack2(Registry.litPumpkin, 1), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(""), Character.valueOf('A'), Registry.pumpkin, Character.valueOf('B'), Registry.torch});
      this.addShaped(new ItemStack2(RegistryEntries.chestMinecart, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(""), Character.valueOf('A'), Registry.chest, Character.valueOf('B'), RegistryEntries.minecart});
      this.addShaped(new ItemStack2(RegistryEntries.furnaceMinecart, 1), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(""), Character.valueOf('A'), Registry.furnace, Character.valueOf('B'), RegistryEntries.minecart});
      this.addShaped(new ItemStack2(RegistryEntries.tntMinecart, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(""), Character.valueOf('A'), Registry.tnt, Character.valueOf('B'), RegistryEntries.minecart});
      this.addShaped(new ItemStack2(RegistryEntries.hopperMinecart, 1), new Object[]{EntityJumpHelper.e(PageView.decodeB("")), BlockWorldState.H(""), Character.valueOf('A'), Registry.hopper, Character.valueOf('B'), RegistryEntries.minecart});
      this.addShaped(new ItemStack2(RegistryEntries.boat, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), Registry.planks});
      this.addShaped(new ItemStack2(RegistryEntries.bucket, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.ironIngot});
      this.addShaped(new ItemStack2(RegistryEntries.flowerPot, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.brick});
      // Both ingredients are passed as explicit one-count stacks, so addShapeless copies them
      // instead of wrapping a bare item.
      this.addShapeless(new ItemStack2(RegistryEntries.flintAndSteel, 1), new Object[]{new ItemStack2(RegistryEntries.ironIngot, 1), new ItemStack2(RegistryEntries.flint, 1)});
      this.addShaped(new ItemStack2(RegistryEntries.bread, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.wheat});
      this.addShaped(new ItemStack2(Registry.oakStairs, 4), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, LeafVariant.OAK.getMetadata())});
      this.addShaped(new ItemStack2(Registry.birchStairs, 4), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, LeafVariant.BIRCH.getMetadata())});
      this.addShaped(new ItemStack2(Registry.spruceStairs, 4), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, LeafVariant.SPRUCE.getMetadata())});
      this.addShaped(new ItemStack2(Registry.jungleStairs, 4), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, LeafVariant.JUNGLE.getMetadata())});
      this.addShaped(new ItemStack2(Registry.acaciaStairs, 4), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, 4 + LeafVariant.ACACIA.getMetadata() - 4)});
      this.addShaped(new ItemStack2(Registry.darkOakStairs, 4), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), new ItemStack2(Registry.planks, 1, 4 + LeafVariant.DARK_OAK.getMetadata() - 4)});
      this.addShaped(new ItemStack2(RegistryEntries.fishingRod, 1), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.stick, Character.valueOf('X'), RegistryEntries.string});
      // addShaped returns the new ShapedRecipe, so a setting can be chained onto it. This is the
      // only inline registration that uses the returned object.
      this.addShaped(new ItemStack2(RegistryEntries.carrotOnAStick, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.fishingRod, Character.valueOf('X'), RegistryEntries.carrot}).withCopyNbt();
      this.addShaped(new ItemStack2(Registry.stoneStairs, 4), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), Registry.cobblestone});
      this.addShaped(new ItemStack2(Registry.brickStairs, 4), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), Registry.brickBlock});
      this.addShaped(new ItemStack2(Registry.stoneBrickStairs, 4), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), Registry.stoneBrick});
      this.addShaped(new ItemStack2(Registry.netherBrickStairs, 4), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), Registry.netherBrick});
      this.addShaped(new ItemStack2(Registry.sandstoneStairs, 4), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), Registry.sandstone});
      this.addShaped(new ItemStack2(Registry.redSandstoneStairs, 4), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), Registry.redSandstone});
      this.addShaped(new ItemStack2(Registry.quartzStairs, 4), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), Registry.quartzBlock});
      this.addShaped(new ItemStack2(RegistryEntries.painting, 1), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.stick, Character.valueOf('X'), Registry.wool});
      this.addShaped(new ItemStack2(RegistryEntries.itemFrame, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.stick, Character.valueOf('X'), RegistryEntries.leather});
      // The two golden apple recipes produce results with damage 0 and damage 1. The first uses
      // gold ingots and the second gold blocks.
      this.addShaped(new ItemStack2(RegistryEntries.goldenApple, 1, 0), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.goldIngot, Character.valueOf('X'), RegistryEntries.apple});
      this.addShaped(new ItemStack2(RegistryEntries.goldenApple, 1, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), Registry.goldBlock, Character.valueOf('X'), RegistryEntries.apple});
      this.addShaped(new ItemStack2(RegistryEntries.goldenCarrot, 1, 0), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.goldNugget, Character.valueOf('X'), RegistryEntries.carrot});
      this.addShaped(new ItemStack2(RegistryEntries.speckledMelon, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.goldNugget, Character.valueOf('X'), RegistryEntries.melon});
      this.addShaped(new ItemStack2(Registry.lever, 1), new Object[]{"", BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), Registry.cobblestone, Character.valueOf('X'), RegistryEntries.stick});
      this.addShaped(new ItemStack2(Registry.tripwireHook, 2), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), Registry.planks, Character.valueOf('S'), RegistryEntries.stick, Character.valueOf('I'), RegistryEntries.ironIngot});
      this.addShaped(new ItemStack2(Registry.redstoneTorch, 1), new Object[]{"", BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.stick, Character.valueOf('X'), RegistryEntries.redstone});
      // Repeater and comparator share the keys '#', 'X' and 'I', with their own row strings. 'I'
      // is a stone stack whose damage comes from StoneVariant.STONE.
      this.addShaped(new ItemStack2(RegistryEntries.repeater, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), Registry.redstoneTorch, Character.valueOf('X'), RegistryEntries.redstone, Character.valueOf('I'), new ItemStack2(Registry.stone, 1, StoneVariant.STONE.getMetadata())});
      this.addShaped(new ItemStack2(RegistryEntries.comparator, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), Registry.redstoneTorch, Character.valueOf('X'), RegistryEntries.quartz, Character.valueOf('I'), new ItemStack2(Registry.stone, 1, StoneVariant.STONE.getMetadata())});
      this.addShaped(new ItemStack2(RegistryEntries.clock, 1), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.goldIngot, Character.valueOf('X'), RegistryEntries.redstone});
      this.addShaped(new ItemStack2(RegistryEntries.compass, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.ironIngot, Character.valueOf('X'), RegistryEntries.redstone});
      this.addShaped(new ItemStack2(RegistryEntries.emptyMap, 1), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.paper, Character.valueOf('X'), RegistryEntries.compass});
      this.addShaped(new ItemStack2(Registry.stoneButton, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), new ItemStack2(Registry.stone, 1, StoneVariant.STONE.getMetadata())});
      this.addShaped(new ItemStack2(Registry.woodenButton, 1), new Object[]{BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), Registry.planks});
      this.addShaped(new ItemStack2(Registry.stonePressurePlate, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), new ItemStack2(Registry.stone, 1, StoneVariant.STONE.getMetadata())});
      this.addShaped(new ItemStack2(Registry.woodenPressurePlate, 1), new Object[]{BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), Registry.planks});
      this.addShaped(new ItemStack2(Registry.heavyWeightedPressurePlate, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.ironIngot});
      this.addShaped(new ItemStack2(Registry.lightWeightedPressurePlate, 1), new Object[]{BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), RegistryEntries.goldIngot});
      this.addShaped(new ItemStack2(Registry.dispenser, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), Registry.cobblestone, Character.valueOf('X'), RegistryEntries.bow, Character.valueOf('R'), RegistryEntries.redstone});
      this.addShaped(new ItemStack2(Registry.dropper, 1), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), Registry.cobblestone, Character.valueOf('R'), RegistryEntries.redstone});
      this.addShaped(new ItemStack2(Registry.piston, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), Registry.cobblestone, Character.valueOf('X'), RegistryEntries.ironIngot, Character.valueOf('R'), RegistryEntries.redstone, Character.valueOf('T'), Registry.planks});
      this.addShaped(new ItemStack2(Registry.stickyPiston, 1), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('S'), RegistryEntries.slimeBall, Character.valueOf('P'), Registry.piston});
      this.addShaped(new ItemStack2(RegistryEntries.bed, 1), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), Registry.wool, Character.valueOf('X'), Registry.planks});
      this.addShaped(new ItemStack2(Registry.enchantingTable, 1), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('#'), Registry.obsidian, Character.valueOf('B'), RegistryEntries.book, Character.valueOf('D'), RegistryEntries.diamond});
      // The keys 'I' and 'i' are different Character map keys, so iron blocks and iron ingots can
      // fill separate cells.
      this.addShaped(new ItemStack2(Registry.anvil, 1), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('I'), Registry.ironBlock, Character.valueOf('i'), RegistryEntries.ironIngot});
      // The one-argument ItemStack2 constructor is used for the result, so its count and damage
      // come from that constructor's defaults.
      this.addShaped(new ItemStack2(RegistryEntries.leather), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('#'), RegistryEntries.rabbitHide});
      this.addShapeless(new ItemStack2(RegistryEntries.enderEye, 1), new Object[]{RegistryEntries.enderPearl, RegistryEntries.blazePowder});
      // Two fire charge recipes differ only in the coal stack used: the plain item here, and
      // damage 1 on the next line.
      this.addShapeless(new ItemStack2(RegistryEntries.fireCharge, 3), new Object[]{RegistryEntries.gunpowder, RegistryEntries.blazePowder, RegistryEntries.coal});
      this.addShapeless(new ItemStack2(RegistryEntries.fireCharge, 3), new Object[]{RegistryEntries.gunpowder, RegistryEntries.blazePowder, new ItemStack2(RegistryEntries.coal, 1, 1)});
      this.addShaped(new ItemStack2(Registry.daylightDetector), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('G'), Registry.glass, Character.valueOf('Q'), RegistryEntries.quartz, Character.valueOf('W'), Registry.woodenSlab});
      this.addShaped(new ItemStack2(Registry.hopper), new Object[]{EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), Character.valueOf('I'), RegistryEntries.ironIngot, Character.valueOf('C'), Registry.chest});
      // The keys '/' and '_' show that punctuation works as a key as well as letters.
      this.addShaped(new ItemStack2(RegistryEntries.armorStand, 1), new Object[]{BlockWorldState.H(PageView.decodeB("")), EntityJumpHelper.e(BiomeDecorator.e("")), BlockWorldState.H(PageView.decodeB("")), Character.valueOf('/'), RegistryEntries.stick, Character.valueOf('_'), new ItemStack2(Registry.stoneSlab, 1, PropertyKeys.STONE.getMetadata())});
      // The comparator receives this registry. After this sort, list order equals comparator
      // order, and later calls to addShaped, addShapeless or addRecipe append to the end without
      // re-sorting.
      Collections.sort(this.recipes, new RecipeComparator(this));
   }

   /**
    * Builds a grid recipe from row strings followed by key-ingredient pairs. All rows are joined
    * into one string, each key is mapped to a stack, and each character becomes one grid slot. The
    * ShapedRecipe is appended to the list and returned so callers can chain settings onto it.
    */
   public ShapedRecipe addShaped(ItemStack2 result, Object... components) {
      // Accumulates every row end to end. insert(0, pattern).append(line) gives the same text as
      // pattern + line.
      String pattern = "";
      int index = 0;
      int width = 0;
      int height = 0;
      // the pattern rows come either as one String[] or as leading String arguments
      if(components[index] instanceof String[]) {
         // The index++ consumes the array element, so pair parsing starts right after it.
         String[] rows = (String[])components[index++];

         for(int row = 0; row < rows.length; ++row) {
            String line = rows[row];
            // Height counts the rows, while width is overwritten by each row and ends as the last
            // row's length. For the grid size to match, all rows must be the same length. Rows
            // "###" and "# #" give width 3, height 2 and pattern "#### #", six characters for six
            // slots.
            ++height;
            width = line.length();
            pattern = new StringBuilder().insert(0, pattern).append(line).toString();
         }
      } else {
         // The loop stops at the first element that is not a String, which has to be the first key
         // Character. If every remaining argument were a String, index would run past the end and
         // throw ArrayIndexOutOfBoundsException.
         while(components[index] instanceof String) {
            String line = (String)components[index++];
            ++height;
            width = line.length();
            pattern = new StringBuilder().insert(0, pattern).append(line).toString();
         }
      }

      // Maps each key Character to its ingredient stack. If a key appears twice, the later pair
      // replaces the earlier one.
      Map ingredients = Maps.newHashMap();

      // the remaining arguments are pairs of a key character and its ingredient
      for(; index < components.length; index += 2) {
         // The element at an even offset after the rows must be a Character, otherwise the cast
         // throws ClassCastException. An unpaired trailing key makes components[index + 1] go out
         // of bounds.
         Character key = (Character)components[index];
         // Stays null if the ingredient is none of the three handled types. If that key then
         // appears in the pattern, the copy() call when filling the grid throws
         // NullPointerException.
         ItemStack2 stack = null;
         if(components[index + 1] instanceof Block2) {
            stack = new ItemStack2((Block2)components[index + 1]);
         } else if(components[index + 1] instanceof Block3) {
            // Block3 ingredients get count 1 and damage 32767, while Block2 uses the one-argument
            // constructor.
            stack = new ItemStack2((Block3)components[index + 1], 1, 32767);
         } else if(components[index + 1] instanceof ItemStack2) {
            // The stack is stored here as passed. Each grid slot that uses it later gets a
            // separate copy() result.
            stack = (ItemStack2)components[index + 1];
         }

         ingredients.put(key, stack);
      }

      // Row-major grid: the slot for row r and column c is r * width + c. With width 3, slot 4 is
      // row 1, column 1.
      ItemStack2[] grid = new ItemStack2[width * height];

      for(int slot = 0; slot < width * height; ++slot) {
         // Reads the character for this slot from the joined rows. Characters with no key, such as
         // a space, produce an empty (null) slot.
         char symbol = pattern.charAt(slot);
         if(ingredients.containsKey(Character.valueOf(symbol))) {
            grid[slot] = ((ItemStack2)ingredients.get(Character.valueOf(symbol))).copy();
         } else {
            grid[slot] = null;
         }
      }

      // Width, height, grid and result are passed as they are; the result stack is not copied
      // here.
      ShapedRecipe recipe = new ShapedRecipe(width, height, grid, result);
      this.recipes.add(recipe);
      return recipe;
   }

   /**
    * Appends any prebuilt recipe as given. There is no conversion and no re-sort, so the recipe
    * lands after everything already registered.
    */
   public void addRecipe(CraftingRecipe recipe) {
      this.recipes.add(recipe);
   }

   public static RecipeRegistry getInstance() {
      return instance;
   }

   /**
    * Finds the first recipe in list order whose matches returns true for this grid and world, and
    * returns that recipe's leftovers. The scan is the same as in getCraftingResult, so for an
    * unchanged list both methods pick the same recipe, as long as matches answers the same way
    * each time.
    */
   public ItemStack2[] getRemainingItems(CraftingGrid grid, World world) {
      // A do-while whose exit check sits inside the loop: once the list is exhausted it returns
      // early, otherwise it advances and stops on the first match.
      Iterator iterator = this.recipes.iterator();

      CraftingRecipe recipe;
      do {
         if(!iterator.hasNext()) {
            // no recipe matched: the grid keeps its contents
            ItemStack2[] remaining = new ItemStack2[grid.size2()];

            for(int slot = 0; slot < remaining.length; ++slot) {
               remaining[slot] = grid.getItem(slot);
            }

            return remaining;
         }

         recipe = (CraftingRecipe)iterator.next();
      } while(!recipe.matches(grid, world));

      // The matched recipe decides what stays in each slot after crafting.
      return recipe.getRemainingItems(grid);
   }

   /**
    * Returns the live list itself, so any change a caller makes is seen directly by both lookups.
    */
   public List getRecipes() {
      return this.recipes;
   }

   /**
    * Returns the first matching recipe's result in list order, or null when nothing matches, which
    * includes the case of an empty list.
    */
   public ItemStack2 getCraftingResult(CraftingGrid grid, World world) {
      Iterator iterator = this.recipes.iterator();

      CraftingRecipe recipe;
      do {
         if(!iterator.hasNext()) {
            return null;
         }

         recipe = (CraftingRecipe)iterator.next();
      } while(!recipe.matches(grid, world));

      // Only the first match is used; later recipes that would also match are never consulted.
      return recipe.getCraftingResult(grid);
   }
}
