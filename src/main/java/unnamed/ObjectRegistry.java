/*
 * Builds and holds the game's statistic entries as static state. The static block creates the
 * shared lists, builds a fixed set of named counters and sizes four lookup arrays. init() then
 * fills those arrays from the block, item, recipe and smelting registries, indexing each entry by
 * block or item id, and folds paired block variants onto one entry with mergeBlockStats. Named
 * aliases at the end point at the counters made in the static block, and getStat looks entries up
 * by id in statsById. Entries exist only for what the walked registries hold at the moment init()
 * runs.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.Session;
import net.minecraft.world.gen.structure.StructureStart;

public class ObjectRegistry {
    public static StatBase plainStat5;
    public static StatBase shownFormattedStat8;
    public static StatBase shownFormattedStat1;
    public static StatBase shownStat1;
    public static StatBase shownFormattedStat7;
    public static StatBase shownStat2;
    public static StatBase shownFormattedStat11;
    public static StatBase shownFormattedStat12;
    public static StatBase shownStat3;
    public static StatBase formattedStat1;
    public static StatBase plainStat7;
    public static List<StatBase> allStats;
    public static StatBase plainStat1;
    public static StatBase plainStat3;
    public static List generalStats;
    public static List blockStatList;
    public static StatBase plainStat6;
    public static StatBase shownFormattedStat13;
    public static StatBase shownFormattedStat5;
    public static List itemStatList;
    public static StatBase shownFormattedStat9;
    public static StatBase formattedStat2;
    public static StatBase shownFormattedStat3;
    public static StatBase shownFormattedStat4;
    public static StatBase shownFormattedStat2;
    public static StatBase shownFormattedStat6;
    public static final StatBase[] itemStats;
    public static final StatBase[] craftStats;
    public static StatBase plainStat2;
    public static StatBase shownFormattedStat14;
    public static StatBase plainStat8;
    public static StatBase plainStat4;
    public static StatBase shownFormattedStat10;
    public static StatBase plainStat9;
    /**
     * This map is set before the static block runs, because Java runs static initializers in text
     * order and it is declared above the block. Nothing in this class puts into it directly, so
     * getStat sees only what other code adds.
     */
    protected static Map statsById = Maps.newHashMap();
    public static final StatBase[] blockStats;
    public static final StatBase[] extraItemStats;

    static {
        // The lists are created before any counter is built, and mergeStat later removes merged
        // entries from three of them.
        allStats = Lists.newArrayList();
        generalStats = Lists.newArrayList();
        itemStatList = Lists.newArrayList();
        blockStatList = Lists.newArrayList();
        // Each counter is built and passed through register(), and the field keeps what register()
        // returns. The shown and shown-formatted ones call markShown() first; the formatted and
        // plain ones below do not.
        shownStat1 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e("")))).markShown().register();
        // The three-argument form adds a third value taken from StatBase; counters built with the
        // two-argument form get none.
        shownFormattedStat1 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))), StatBase.E).markShown().register();
        shownFormattedStat2 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))), StatBase.E).markShown().register();
        shownFormattedStat3 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))), StatBase.B).markShown().register();
        shownFormattedStat4 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))), StatBase.B).markShown().register();
        shownFormattedStat5 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))), StatBase.B).markShown().register();
        shownFormattedStat6 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))), StatBase.B).markShown().register();
        shownFormattedStat7 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))), StatBase.B).markShown().register();
        shownFormattedStat8 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))), StatBase.B).markShown().register();
        shownFormattedStat9 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))), StatBase.B).markShown().register();
        shownFormattedStat10 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))), StatBase.B).markShown().register();
        shownFormattedStat11 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))), StatBase.B).markShown().register();
        shownFormattedStat12 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))), StatBase.B).markShown().register();
        shownFormattedStat13 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))), StatBase.B).markShown().register();
        shownFormattedStat14 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))), StatBase.B).markShown().register();
        shownStat2 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e("")))).markShown().register();
        shownStat3 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e("")))).markShown().register();
        formattedStat1 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))), StatBase.j).register();
        formattedStat2 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))), StatBase.j).register();
        plainStat1 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e("")))).register();
        plainStat2 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e("")))).register();
        plainStat3 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e("")))).register();
        plainStat4 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e("")))).register();
        plainStat5 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e("")))).register();
        plainStat6 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e("")))).register();
        plainStat7 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e("")))).register();
        plainStat8 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e("")))).register();
        plainStat9 = new StandaloneAchievement(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e("")))).register();

        // Block ids get 256 << 4 = 4096 slots and item ids get 1000 << 5 = 32000. An id at or
        // above the size throws ArrayIndexOutOfBoundsException when an init method stores into it.
        blockStats = new StatBase[256 << 4];
        craftStats = new StatBase[1000 << 5];
        itemStats = new StatBase[1000 << 5];
        extraItemStats = new StatBase[1000 << 5];
    }

    /**
     * Returns the registry name with ':' turned into '.', so a name whose string form is
     * "ns:stone" becomes "ns.stone". It returns null when the registry has no name for the item,
     * and the callers then skip that item.
     */
    private static String getItemName(Block2 item) {
        ResourceLocation2 resourceLocation = (ResourceLocation2) Block2.registry.getNameForObject(item);
        return resourceLocation != null ? resourceLocation.toString().replace(':', '.') : null;
    }

    /**
     * Applies the same fourteen pairs to whichever array it is given. Each pair is always indexed
     * by its block ids, including when the array is one of the item arrays.
     */
    private static void mergeBlockStats(StatBase[] entries) {
        mergeStat(entries, Blocks2.water, Blocks2.flowingWater);
        mergeStat(entries, Blocks2.lava, Blocks2.flowingLava);
        mergeStat(entries, Blocks2.litPumpkin, Blocks2.pumpkin);
        mergeStat(entries, Blocks2.litFurnace, Blocks2.furnace);
        mergeStat(entries, Blocks2.litRedstoneOre, Blocks2.redstoneOre);
        mergeStat(entries, Blocks2.poweredRepeater, Blocks2.unpoweredRepeater);
        mergeStat(entries, Blocks2.poweredComparator, Blocks2.unpoweredComparator);
        mergeStat(entries, Blocks2.redstoneTorch, Blocks2.unlitRedstoneTorch);
        mergeStat(entries, Blocks2.litRedstoneLamp, Blocks2.redstoneLamp);
        mergeStat(entries, Blocks2.doubleStoneSlab, Blocks2.stoneSlab);
        mergeStat(entries, Blocks2.doubleWoodenSlab, Blocks2.woodenSlab);
        mergeStat(entries, Blocks2.doubleStoneSlab2, Blocks2.stoneSlab2);
        mergeStat(entries, Blocks2.grass, Blocks2.dirt);
        // This runs after the grass pair, which may already have given dirt the grass entry. If
        // so, farmland's own entry is dropped from the lists and farmland takes that same object,
        // so grass, dirt and farmland share one entry.
        mergeStat(entries, Blocks2.farmland, Blocks2.dirt);
    }

    // Lets the two blocks share one stat entry
    private static void mergeStat(StatBase[] stats, Block3 block1, Block3 block2) {
        int i = Block3.getIdFromBlock(block1);
        int i1 = Block3.getIdFromBlock(block2);
        // If only the first block has an entry, the second slot gets the same object. In every
        // other case the first block's entry is dropped from the three lists and its slot takes
        // the second's. With both slots null the array is unchanged. With only the second filled,
        // the first gets that object. With both filled, the first entry is discarded in favour of
        // the second.
        if (stats[i] != null && stats[i1] == null) {
            stats[i1] = stats[i];
        } else {
            allStats.remove(stats[i]);
            blockStatList.remove(stats[i]);
            generalStats.remove(stats[i]);
            stats[i] = stats[i1];
        }
    }

    /**
     * Walks every registered block. A block that has an item form, a name and hasItem() true gets
     * an ItemStat at its block id and is listed in blockStatList. A block that fails any check
     * keeps a null slot unless mergeBlockStats fills it.
     */
    private static void initBlockStats() {
        Iterator iterator = Block3.blockRegistry.iterator();

        while (iterator.hasNext()) {
            Block3 block = (Block3) iterator.next();
            Block2 item = Block2.getItemFromBlock(block);

            if (item != null) {
                int i = Block3.getIdFromBlock(block);
                String s = getItemName(item);

                if (s != null && block.hasItem()) {
                    blockStats[i] = new ItemStat(RenderChunk.H(PortalSize.decode("")), s, new FormattedComponent(Session.H(StructureStart.e("")), new ItemStack2(block).getChatComponent()), item).register();
                    blockStatList.add((ItemStat) blockStats[i]);
                }
            }
        }

        mergeBlockStats(blockStats);
    }

    /**
     * Walks the item registry like initItemStats but keeps only items whose isTranslucent() is
     * true. Entries are indexed by item id and added to no list.
     */
    private static void initExtraItemStats() {
        Iterator iterator = Block2.registry.iterator();

        while (iterator.hasNext()) {
            Block2 item = (Block2) iterator.next();

            if (item != null) {
                int i = Block2.getIdFor(item);
                String s = getItemName(item);

                if (s != null && item.isTranslucent()) {
                    extraItemStats[i] = new ItemStat(RenderChunk.H(PortalSize.decode("")), s, new FormattedComponent(Session.H(StructureStart.e("")), new ItemStack2(item).getChatComponent()), item).register();
                }
            }
        }

        mergeBlockStats(extraItemStats);
    }

    /**
     * Looks the entity name up by guid.sizeX and returns null when there is none, so callers must
     * handle null. Otherwise both the id and the nested display component are built by joining the
     * entity name with fixed parts, and the registered result is returned.
     */
    public static StatBase createEntityStat(VariantHolder guid) {
        String entityName = EntityRegistry2.getNameById(guid.sizeX);

        if (entityName == null) {
            return null;
        } else {
            StatBase statBase = new StatBase(new StringBuilder().append(RenderChunk.H(PortalSize.decode(""))).append(entityName).toString(), new FormattedComponent(Session.H(StructureStart.e("")), new FormattedComponent(new StringBuilder().append(RenderChunk.H(PortalSize.decode(""))).append(entityName).append(Session.H(StructureStart.e(""))).toString()))).register();

            return statBase;
        }
    }

    /**
     * Returns null for an id that is not in the map. The cast assumes the map holds only StatBase
     * values.
     */
    public static StatBase getStat(String id) {
        return (StatBase) statsById.get(id);
    }

    /**
     * Gathers the output item of every crafting recipe with a non-null output, and every smelting
     * result, into a HashSet, so an item made by several recipes gets one entry. Null items that
     * reach the set are skipped when the stats are built.
     */
    private static void initCraftStats() {
        Set set = Sets.newHashSet();
        Iterator iterator = RecipeRegistry.getInstance().getRecipes().iterator();

        while (iterator.hasNext()) {
            CraftingRecipe iRecipe = (CraftingRecipe) iterator.next();

            if (iRecipe.getRecipeOutput() != null) {
                set.add(iRecipe.getRecipeOutput().getItem());
            }
        }

        Iterator iterator1 = FurnaceRecipes.getInstance().getSmeltingList().values().iterator();

        while (iterator1.hasNext()) {
            ItemStack2 stack = (ItemStack2) iterator1.next();

            set.add(stack.getItem());
        }

        // The iterator variable is reused for the collected set, so from here on its elements are
        // items, not recipes.
        iterator = set.iterator();

        while (iterator.hasNext()) {
            Block2 item = (Block2) iterator.next();

            if (item != null) {
                int i = Block2.getIdFor(item);
                String s = getItemName(item);

                if (s != null) {
                    craftStats[i] = new ItemStat(RenderChunk.H(PortalSize.decode("")), s, new FormattedComponent(Session.H(StructureStart.e("")), new ItemStack2(item).getChatComponent()), item).register();
                }
            }
        }

        mergeBlockStats(craftStats);
    }

    /**
     * Runs the four array builders in a fixed order and only then calls AchievementList.H() and
     * EntityRegistry2.init(). A second call would build and register every entry again and append
     * to the lists again.
     */
    public static void init() {
        initBlockStats();
        initItemStats();
        initExtraItemStats();
        initCraftStats();
        AchievementList.H();
        EntityRegistry2.init();
    }

    /**
     * Builds its id and text the same way as createEntityStat, so it also returns null for an
     * unknown entity.
     */
    public static StatBase createAlternateEntityStat(VariantHolder guid) {
        String entityName = EntityRegistry2.getNameById(guid.sizeX);

        if (entityName == null) {
            return null;
        } else {
            StatBase statBase = new StatBase(new StringBuilder().append(RenderChunk.H(PortalSize.decode(""))).append(entityName).toString(), new FormattedComponent(Session.H(StructureStart.e("")), new FormattedComponent(new StringBuilder().append(RenderChunk.H(PortalSize.decode(""))).append(entityName).append(Session.H(StructureStart.e(""))).toString()))).register();

            return statBase;
        }
    }

    /**
     * Builds an ItemStat at the item id for every named item. Only items that are not BlockItem
     * instances also go into itemStatList, so block-backed items are stored in the array but left
     * out of that list.
     */
    private static void initItemStats() {
        Iterator iterator = Block2.registry.iterator();

        while (iterator.hasNext()) {
            Block2 item = (Block2) iterator.next();

            if (item != null) {
                int i = Block2.getIdFor(item);
                String s = getItemName(item);

                if (s != null) {
                    itemStats[i] = new ItemStat(RenderChunk.H(PortalSize.decode("")), s, new FormattedComponent(Session.H(StructureStart.e("")), new ItemStack2(item).getChatComponent()), item).register();
                    if (!(item instanceof BlockItem)) {
                        itemStatList.add((ItemStat) itemStats[i]);
                    }
                }
            }
        }

        mergeBlockStats(itemStats);
    }
    // the names the players, goals and hooks use; each joined to an entry of the same kind above: the two
    // time stats (E), the twelve distance stats (B), the two damage stats kept in tenths (j), the nine plain
    // counters (their order within a kind is not told by the code)
    public static final StatBase minutesPlayed = shownFormattedStat1;
    public static final StatBase timeSinceDeath = shownFormattedStat2;
    /**
     * Same object as timeSinceDeath, so either name matches in identity checks and map lookups.
     */
    public static final StatBase TIME_SINCE_DEATH = shownFormattedStat2;
    public static final StatBase distanceWalked = shownFormattedStat3;
    public static final StatBase distanceCrouched = shownFormattedStat4;
    public static final StatBase distanceSprinted = shownFormattedStat5;
    public static final StatBase distanceSwum = shownFormattedStat6;
    public static final StatBase distanceFallen = shownFormattedStat7;
    public static final StatBase distanceClimbed = shownFormattedStat8;
    public static final StatBase distanceFlown = shownFormattedStat9;
    public static final StatBase distanceDove = shownFormattedStat10;
    public static final StatBase distanceByMinecart = shownFormattedStat11;
    public static final StatBase distanceByBoat = shownFormattedStat12;
    public static final StatBase distanceByChicken = shownFormattedStat13;
    public static final StatBase distanceByCat = shownFormattedStat14;
    public static final StatBase damageDealt = formattedStat1;
    public static final StatBase damageTaken = formattedStat2;
    public static final StatBase deaths = plainStat1;
    /**
     * Same object as deaths.
     */
    public static final StatBase DEATHS = plainStat1;
    public static final StatBase jumps = plainStat2;
    public static final StatBase itemsDropped = plainStat3;
    public static final StatBase mobKills = plainStat4;
    public static final StatBase playerKills = plainStat5;
    public static final StatBase animalsBred = plainStat6;
    public static final StatBase fishCaught = plainStat7;
    public static final StatBase junkFished = plainStat8;
    public static final StatBase treasureFished = plainStat9;
    // counters the villager and the player list use (not told apart by the code from the ones above)
    public static final StatBase TALKED_TO_VILLAGER = new StatBase(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))));
    public static final StatBase LEAVE_GAME = new StatBase(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))));
    public static final StatBase TRADED_WITH_VILLAGER = new StatBase(RenderChunk.H(PortalSize.decode("")), new FormattedComponent(Session.H(StructureStart.e(""))));
}
