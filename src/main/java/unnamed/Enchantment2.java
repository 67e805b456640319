/*
 * Base type for every enchantment. Each constructor call registers its instance in a 256-slot id
 * table and in a map keyed by resource location, and the static fields below create all built-in
 * enchantments while the class initialises. Subclasses override the cost window, level range,
 * compatibility, modifiers and hit callbacks; the defaults here allow level 1 only, with no
 * modifiers and no effects. The static block at the end copies the filled id slots into
 * ENCHANTMENTS, which the helper walks when it offers table enchantments.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class Enchantment2
{
    /**
     * Static initialisers run in text order, so both tables must be declared before the first
     * constant, whose constructor already writes into them.
     */
    private static final Map BY_NAME = Maps.newHashMap();
    /**
     * Ids index this array directly and must lie in 0..255; any other id throws in the
     * constructor.
     */
    private static final Enchantment2[] BY_ID = new Enchantment2[256];

    /**
     * The final argument is DamageEnchantment's damageType row; see its getCreatureModifier for
     * which attribute row 1 favours.
     */
    public static final Enchantment2 SMITE = new DamageEnchantment(17,
            new ResourceLocation2(JsonHelper.unscramble(ScrollingList.unscrambleStringAlt("")))
            , 5, 1);

    /**
     * Ids are not declared in order; only the slot in BY_ID decides where an enchantment falls in
     * ENCHANTMENTS.
     */
    public static final Enchantment2 PROTECTION = new Enchantment2Protection(0,
            new ResourceLocation2(JsonHelper.unscramble(ScrollingList.unscrambleStringAlt("")))
            , 10, 0);


    public static final Enchantment2 PROJECTILE_PROTECTION = new Enchantment2Protection(4,
            new ResourceLocation2(JsonHelper.unscramble(ScrollingList.unscrambleStringAlt("")))
            , 5, 4);

    public static final Enchantment2 RESPIRATION = new Enchantment2EnchantedBook(5,
            new ResourceLocation2(CompressionRecipes.decodeString(EffectEntry.xorDecodeB(""))), 2);


    public static final Enchantment2 THORNS = new ThornsEnchantment(7,
            new ResourceLocation2(CompressionRecipes.decodeString(EffectEntry.xorDecodeB("")))
            , 1);

    public static final Enchantment2 FLAME = new ConstantEnchantment
            (50, new ResourceLocation2(CompressionRecipes.decodeString(EffectEntry.xorDecodeB(""))), 2);

    public static final Enchantment2 FEATHER_FALLING = new Enchantment2Protection(2,
            new ResourceLocation2(JsonHelper.unscramble(ScrollingList.unscrambleStringAlt("")))
            , 5, 2);

    public static final Enchantment2 SILK_TOUCH = new Enchantment2SilkTouch(33,
            new ResourceLocation2(JsonHelper.unscramble(ScrollingList.unscrambleStringAlt("")))
            , 1);

    public static final Enchantment2 INFINITY = new ConstantEnchantmentB(51,
            new ResourceLocation2(JsonHelper.unscramble(ScrollingList.unscrambleStringAlt("")))
            , 1);

    public static final Enchantment2 FIRE_ASPECT = new FireAspectEnchantment(20,
            new ResourceLocation2(CompressionRecipes.decodeString(EffectEntry.xorDecodeB("")))
            , 2);

    /**
     * Row 2 of DamageEnchantment's tables.
     */
    public static final Enchantment2 BANE_OF_ARTHROPODS = new DamageEnchantment(18,
            new ResourceLocation2(CompressionRecipes.decodeString(EffectEntry.xorDecodeB(""))),
            5, 2);


    public static final Enchantment2 AQUA_AFFINITY =
            new AquaAffinityEnchantment(6,
                    new ResourceLocation2(JsonHelper.unscramble(ScrollingList.unscrambleStringAlt("")))
                    , 2);

    public static final Enchantment2 UNBREAKING = new UnbreakingEnchantment(34, new ResourceLocation2(CompressionRecipes.decodeString(EffectEntry.xorDecodeB("")))
            , 5);

    public static final Enchantment2 FIRE_PROTECTION = new Enchantment2Protection(1, new ResourceLocation2(CompressionRecipes.decodeString(EffectEntry.xorDecodeB("")))
            , 5, 1);

    public static final Enchantment2 PUNCH = new PunchEnchantment(49,
            new ResourceLocation2(JsonHelper.unscramble(ScrollingList.unscrambleStringAlt("")))
            , 2);

    public static final Enchantment2 LURE = new LureEnchantment(62, new ResourceLocation2
            (JsonHelper.unscramble(ScrollingList.unscrambleStringAlt("")))
            , 2, EquipmentSlot.FISHING_ROD);
    /**
     * Assigned only in the static block at the end, after every constant, above and below, has
     * registered itself.
     */
    public static final Enchantment2[] ENCHANTMENTS;
    public static final Enchantment2 BLAST_PROTECTION  = new Enchantment2Protection(3,
            new ResourceLocation2(CompressionRecipes.decodeString(EffectEntry.xorDecodeB("")))
            , 2, 3);
    public static final Enchantment2 EFFICIENCY = new EfficiencyEnchantment(32,
            new ResourceLocation2(CompressionRecipes.decodeString(EffectEntry.xorDecodeB(""))),
            10);

    /**
     * Row 0 is the one that adds damage against every creature.
     */
    public static final Enchantment2 SHARPNESS = new DamageEnchantment(16,
            new ResourceLocation2(CompressionRecipes.decodeString(EffectEntry.xorDecodeB("")))
            , 10, 0);

    public static final Enchantment2 LUCK_OF_THE_SEA = new LootBonusEnchantment(61,
            new ResourceLocation2(CompressionRecipes.decodeString(EffectEntry.xorDecodeB("")))
                    , 2, EquipmentSlot.FISHING_ROD);

    public static final Enchantment2 FORTUNE = new LootBonusEnchantment(35,
            new ResourceLocation2(JsonHelper.unscramble(ScrollingList.unscrambleStringAlt("")))
            , 2, EquipmentSlot.TOOL);

    public static final Enchantment2 LOOTING = new LootBonusEnchantment(21,
            new ResourceLocation2(JsonHelper.unscramble(ScrollingList.unscrambleStringAlt("")))
            , 2, EquipmentSlot.HANDS);

    /**
     * The weight passed in; EnchantmentData hands it to WeightedEntry for weighted random picks.
     */
    private final int rarity;
    /** The EnchantmentType bound to this enchantment. */
    public EquipmentSlot type;
    public static final Enchantment2 DEPTH_STRIDER = new DepthStriderEnchantment(8,
            new ResourceLocation2(JsonHelper.unscramble(ScrollingList.unscrambleStringAlt("")))
            , 2);
    public static final Enchantment2 POWER = new WeightedEnchantment
            (48, new ResourceLocation2(CompressionRecipes.decodeString(EffectEntry.xorDecodeB("")))
                    , 10);
    public static final Enchantment2 KNOCKBACK = new KnockbackEnchantment(19,
            new ResourceLocation2(JsonHelper.unscramble(ScrollingList.unscrambleStringAlt("")))
            , 5);
    /**
     * Also the key under which item tag lists store this enchantment.
     */
    public final int id;
    /** Used to localize the English name of the enchantment. */
    protected String name;

    public static Enchantment2 getByLocation(String location)
    {
        // Wraps the text in a new ResourceLocation2, so a match depends on that type's equality;
        // an unknown name gives null.
        return (Enchantment2)BY_NAME.get(new ResourceLocation2(location));
    }

    /**
     * Returns the minimal value of enchantability needed on the enchantment level passed.
     */
    public int getMinCost(int enchantmentLevel)
    {
        // The default minimum is 1 + 10 * level, for example 11 at level 1; several subclasses
        // call it via super inside their own getMaxCost.
        return 1 + enchantmentLevel * 10;
    }

    /**
     * Returns the enchantment with the non-default id matching the one provided.
     */
    public static Enchantment2 getById(int enchantmentId)
    {
        // Out-of-range ids and empty slots both yield null, so every caller must check for null.
        return enchantmentId >= 0 && enchantmentId < BY_ID.length ? BY_ID[enchantmentId] : null;
    }

    public float getCreatureModifier(int enchantmentLevel, CreatureAttribute creatureType) { return 0.0F; }

    /**
     * Determines if the enchantment passed can be applyed together with this enchantment.
     */
    public boolean isCompatible(Enchantment2 ench)
    {
        // By default only the same instance clashes.
        return this != ench;
    }

    /**
     * Returns the full name of the enchantment with its level included.
     */
    public String getFullName(int level)
    {
        // The translated name, then a decoded separator, then the translation of a decoded key
        // prefix joined to the numeric level.
        String s = Translations.translate(this.getTranslatedName());
        s = s + CompressionRecipes.decodeString(ScrollingList.unscrambleStringAlt(""));
        s = s + Translations.translate(JsonHelper.unscramble(EffectEntry.xorDecodeB("")) + level);
        return s;
    }

    public void onUserHurt(EntityLivingBase2 user, Entity2 attacker, int level) {}

    /**
     * Returns the lowest level this enchantment can have.
     */
    public int getMinLevel()
    {
        return 1;
    }

    /**
     * Default contributes nothing to the damage reduction sum.
     */
    public int getDamageModifier(int i, DamageSource damageSource) { return 0; }

    /**
     * Sets the enchantment name
     */
    public Enchantment2 setName(String enchName)
    {
        this.name = enchName;
        return this;
    }

    /**
     * Can this enchantment be applied to specified stack?
     */
    public boolean canApply(ItemStack2 stack)
    {
        // Depends on the slot type given to the constructor.
        return this.type.appliesTo(stack.getItem());
    }

    public static String[] getRegisteredNames()
    {
        // HashMap key order, so the names come out in no fixed order.
        String[] registeredNames = new String[BY_NAME.size()];

        int i = 0;
        for(Iterator<ResourceLocation2> iterator = BY_NAME.keySet().iterator(); iterator.hasNext(); ++i)
        {
            ResourceLocation2 resourcelocation = (ResourceLocation2)iterator.next();
            registeredNames[i] = resourcelocation.toString();
        }
        return registeredNames;
    }

    public void onTargetDamaged(EntityLivingBase2 user, Entity2 target, int level) {}

    public int getMaxCost(int enchantmentLevel)
    {
        // Calls the overridable getMinCost, so with the default minimum level 1 spans 11 to 16,
        // and a subclass's own minimum moves this bound too.
        return this.getMinCost(enchantmentLevel) + 5;
    }

    public int getMaxLevel()
    {
        return 1;
    }

    public int getRarity()
    {
        return this.rarity;
    }

    /**
     * Returns the name key of the enchantment.
     */
    public String getTranslatedName()
    {
        // A decoded prefix plus name; if no setName call was made, name is null and string
        // concatenation appends the text null.
        return  JsonHelper.unscramble(EffectEntry.xorDecodeB("")) + this.name;
    }

    protected Enchantment2(int enchID, ResourceLocation2 enchName, int enchWeight, EquipmentSlot enchType)
    {
        this.id = enchID;
        this.rarity = enchWeight;
        this.type = enchType;

        // A repeated id throws before either table is touched; repeated names are not checked, and
        // a later equal key replaces the earlier one in BY_NAME.
        if(BY_ID[enchID] != null)
        {
            throw new IllegalArgumentException(CompressionRecipes.decodeString(ScrollingList.unscrambleStringAlt("")));
        }
        else
            {
            BY_ID[enchID] = this;
            BY_NAME.put(enchName, this);
        }
    }

    static
    {
        // Walks BY_ID in index order and skips empty slots, so ENCHANTMENTS is sorted by id and
        // holds only registered enchantments.
        List<Enchantment2> enchantments = Lists.<Enchantment2>newArrayList();
        Enchantment2[] aenchantment2 = BY_ID;
        int i = aenchantment2.length;

        for(int j = 0; j < i; ++j)
        {
            Enchantment2 enchantment = aenchantment2[j];

            if(enchantment != null)
            {
                enchantments.add(enchantment);
            }
        }

        ENCHANTMENTS = (Enchantment2[])enchantments.toArray(new Enchantment2[enchantments.size()]);
    }
}
