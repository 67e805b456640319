/*
 * Defines the creative-inventory tabs. Each tab registers itself at its index in the shared
 * twelve-slot tabs array when it is constructed. Static initialisation builds one subclass
 * instance for each index from 0 to 11, and some are configured through chained setters that
 * return this. fillItemList collects every registered Block2 whose getMaterial is this tab, then
 * adds max-level enchanted books for the tab's enchantment types. Icon stacks are built lazily
 * from the abstract getIconItem and the overridable getIconDamage.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import net.minecraft.item.crafting.RecipesArmor;
import net.minecraft.optifine.ReflectorField;

public abstract class CreativeTab
{
    public static final CreativeTab tabBuildingBlocks;
    /**
     * This must be initialised before any tab, because each constructor stores itself here. Static
     * initialisers run in textual order, so the inline tabFood, tabCombat and tabTransport
     * initialisers and the static block all run after it.
     */
    public static final CreativeTab[] tabs = new CreativeTab[12];
    public static final CreativeTab tabMaterials;
    public static final CreativeTab tabFood = new CreativeTabFood(0, EffectSet.xorDecodeA(RecipesArmor.H("")));
    private String label;
    private boolean hasSearchBar;
    private EquipmentSlot[] enchantmentTypes;
    public static final CreativeTab tabTools;
    public static final CreativeTab tabCombat = new CreativeTabCombat(1, QuadDistanceComparator.decodeStringA(ReflectorField.H("")));
    public static final CreativeTab tabBlock;
    public static final CreativeTab tabRedstone;
    public static final CreativeTab tabDecorations;
    private final int index;
    public static final CreativeTab tabMisc;
    private boolean drawTitle;
    public static final CreativeTab tabBrewing;
    private ItemStack2 iconStack;
    private final String iconName;
    public static final CreativeTab tabTransport = new CreativeTabTransport(2, EffectSet.xorDecodeA(RecipesArmor.H("")));
    public static final CreativeTab tabSearch;

    public CreativeTab setLabel(String par1Str)
    {
        this.label = par1Str;
        return this;
    }

    /**
     * Tabs are laid out six to a row, so index 8 gives column 2. Together with isTopRow, indices 0
     * to 5 form the first row and 6 to 11 the second.
     */
    public int getColumn()
    {
        return this.index % 6;
    }

    public ItemStack2 getIconItemStack()
    {
        // The stack is built once with a count of 1. Later calls return the same cached stack,
        // even if getIconItem or getIconDamage would now give something else.
        if (this.iconStack == null)
        {
            this.iconStack = new ItemStack2(this.getIconItem(), 1, this.getIconDamage());
        }

        return this.iconStack;
    }

    public String getTranslatedTabLabel()
    {
        final String decoded = QuadDistanceComparator.decodeStringA(ReflectorField.H(""));
        final String tabName = this.getTabName();

        // Inserting at 0 on an empty builder and then appending yields the decoded prefix followed
        // by the tab name.
        return new StringBuilder().insert(0, decoded).append(tabName).toString();
    }

    public abstract Block2 getIconItem();

    /**
     * This clears hasSearchBar only; drawTitle is cleared separately by disableTitleOff.
     */
    public CreativeTab disableTitle()
    {
        this.hasSearchBar = false;
        return this;
    }

    public boolean shouldDrawTitle()
    {
        return this.drawTitle;
    }

    public CreativeTab setEnchantmentTypes(EquipmentSlot... par1ArrayOfEnumEnchantmentType)
    {
        this.enchantmentTypes = par1ArrayOfEnumEnchantmentType;
        return this;
    }

    /**
     * Adds one enchanted book at max level for each non-null enchantment whose type matches any of
     * the given slots. The inner loop stops at the first match, so a slot listed twice still
     * yields a single book, and an empty slot list adds nothing.
     */
    public void addEnchantments(List par1List, EquipmentSlot... par2ArrayOfEnumEnchantmentType)
    {
        for (final Enchantment2 enchantment : Enchantment2.ENCHANTMENTS)
        {
            if (enchantment != null && enchantment.type != null)
            {
                boolean flag = false;

                for (int i = 0; i < par2ArrayOfEnumEnchantmentType.length && !flag; ++i)
                {
                    if (enchantment.type == par2ArrayOfEnumEnchantmentType[i])
                    {
                        flag = true;
                    }
                }

                if (flag)
                {
                    par1List.add(RegistryEntries.enchantedBook.getEnchantedItemStack(new EnchantmentData(enchantment, enchantment.getMaxLevel())));
                }
            }
        }
    }

    public int getIconDamage()
    {
        return 0;
    }

    public String getTabName()
    {
        return this.iconName;
    }

    public EquipmentSlot[] getEnchantmentTypes()
    {
        return this.enchantmentTypes;
    }

    public int getIndex()
    {
        return this.index;
    }

    public boolean hasSearchBarFlag()
    {
        return this.hasSearchBar;
    }

    public boolean isTopRow()
    {
        return this.index < 6;
    }

    public boolean hasEnchantmentType(EquipmentSlot par1EnumEnchantmentType)
    {
        // A tab that never had setEnchantmentTypes called reports no types. Matching uses
        // reference equality.
        if (this.enchantmentTypes == null)
        {
            return false;
        }
        else
        {
            EquipmentSlot[] aenumenchantmenttype = this.enchantmentTypes;

            for (EquipmentSlot anAenumenchantmenttype : aenumenchantmenttype)
            {
                if (anAenumenchantmenttype == par1EnumEnchantmentType)
                {
                    return true;
                }
            }

            return false;
        }
    }

    public void fillItemList(List par1List)
    {
        Iterator iterator = Block2.registry.iterator();

        while (iterator.hasNext())
        {
            final Block2 item = (Block2)iterator.next();

            // A block is listed under this tab when getMaterial returns this exact tab instance.
            // The block adds its own variants through getSubBlocks.
            if (item != null && item.getMaterial() == this)
            {
                item.getSubBlocks(item, this, par1List);
            }
        }

        // Only tabs given enchantment types add books: materials, redstone and search.
        if (this.getEnchantmentTypes() != null)
        {
            this.addEnchantments(par1List, this.getEnchantmentTypes());
        }
    }

    public CreativeTab disableTitleOff()
    {
        this.drawTitle = false;
        return this;
    }

    public String getLabel()
    {
        return this.label;
    }

    /**
     * Storing into tabs[par1] means a later tab with the same index replaces the earlier one, and
     * an index outside 0 to 11 throws after the fields are set.
     */
    public CreativeTab(int par1, String par2Str)
    {
        this.label = RecipesArmor.H("");
        // Both flags start true; the building-blocks tab turns off both of them through its
        // chained calls.
        this.drawTitle = true;
        this.hasSearchBar = true;
        this.index = par1;
        this.iconName = par2Str;
        tabs[par1] = this;
    }

    static
    {
        tabMaterials = new CreativeTabMaterials(8, QuadDistanceComparator.decodeStringA(ReflectorField.H("")))
                .setEnchantmentTypes(EquipmentSlot.ARMOR, EquipmentSlot.ARMOR_FEET, EquipmentSlot.ARMOR_HEAD, EquipmentSlot.ARMOR_LEGS, EquipmentSlot.ARMOR_TORSO, EquipmentSlot.BOW, EquipmentSlot.WEAPON);
        tabBrewing = new CreativeTabBrewing(3, QuadDistanceComparator.decodeStringA(ReflectorField.H("")));
        tabBlock = new CreativeTabBlock(5, QuadDistanceComparator.decodeStringA(ReflectorField.H(""))).setLabel(EffectSet.xorDecodeA(RecipesArmor.H("")));
        tabMisc = new CreativeTabMisc(9, EffectSet.xorDecodeA(RecipesArmor.H("")));
        tabTools = new CreativeTabTools(10, QuadDistanceComparator.decodeStringA(ReflectorField.H("")));
        // The chain works because every setter returns this, so the fully configured instance is
        // what gets assigned to tabBuildingBlocks.
        tabBuildingBlocks = (new CreativeTabBuildingBlocks(11, EffectSet.xorDecodeA(RecipesArmor.H(""))))
                .setLabel(QuadDistanceComparator.decodeStringA(ReflectorField.H("")))
                .disableTitleOff().disableTitle();
        tabDecorations = new CreativeTabDecorations(6, QuadDistanceComparator.decodeStringA(ReflectorField.H("")));
        tabRedstone = (new CreativeTabRedstone(7, EffectSet.xorDecodeA(RecipesArmor.H("")))).setEnchantmentTypes(EquipmentSlot.DIGGER, EquipmentSlot.FISHING_ROD, EquipmentSlot.BREAKABLE);
        // The search tab takes EquipmentSlot.ALL, so its fillItemList adds books for each
        // enchantment whose type is ALL.
        tabSearch = (new CreativeTabSearch(4, EffectSet.xorDecodeA(RecipesArmor.H("")))).setEnchantmentTypes(EquipmentSlot.ALL);
    }

    /**
     * These aliases come after the static block in textual order, so they receive the assigned
     * tabs; placed above it they would be null.
     */
    public static final CreativeTab DECORATIONS = tabDecorations, BUILDING_BLOCKS = tabBuildingBlocks;
}
