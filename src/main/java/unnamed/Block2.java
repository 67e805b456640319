/*
 * Holds a static registry that maps numeric ids and resource-location keys to Block2 instances,
 * along with a second map from each Block3 to its registered Block2. registerItems calls
 * initBlocks, which fills both structures: block-backed entries go through register, and
 * standalone entries get fixed ids through registerBlock. Lookups such as getById, getByName,
 * getBlock and getIdFor return only what initBlocks has added, so initialization must finish
 * first. Each instance is configured by setters that return this, so one expression can build and
 * register an entry. Most instance methods are default hooks that return false, zero, the input
 * stack or a constant for subclasses to override, and several public methods delegate to those
 * hooks.
 */
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Block2 {
    /**
     * The argument is stored through setLightOpacity, so it lands in lightOpacity and later
     * affects blocksLight and canPlaceIn. It returns this so it can sit in a setter chain.
     */
    public Block2 setMaxDamage(final int maxDamage) { return this.setLightOpacity(maxDamage); }
    /**
     * Default hook that reports no brewing use; subclasses override it.
     */
    public boolean isBrewingIngredient(final ItemStack2 stack) { return false; }
    /**
     * Defaults to false and changes only through setHasSubtypes; nothing else in this class reads
     * or writes it.
     */
    protected boolean hasSubtypes;
    public Block2 setHasSubtypes(final boolean hasSubtypes) { this.hasSubtypes = hasSubtypes; return this; }
    public boolean getHasSubtypes() { return this.hasSubtypes; }
    /**
     * Default hook: the tag is ignored and false is returned.
     */
    public boolean updateTagCompound(final CompoundTag tag) { return false; }
    /**
     * Alias of isRequiresTool, so both report the flag that setRequiresTool sets.
     */
    public boolean getRequiresTool() { return this.isRequiresTool(); }
    /**
     * Delegates to getBlock, so the result is null for any block that was never passed to
     * register.
     */
    public static Block2 getItemFromBlock(final Block3 block) { return getBlock(block); }
    /**
     * Alias of getById.
     */
    public static Block2 getItemById(final int id) { return getById(id); }
    /**
     * Runs the whole initBlocks sequence; entries reach the registry and blockMap only through
     * this path.
     */
    public static void registerItems() { initBlocks(); }
    /**
     * Returns getFullName, not the unlocalizedName field. The one-argument
     * getUnlocalizedName(stack) returns the field, so the two overloads can disagree.
     */
    public String getUnlocalizedName() { return this.getFullName(); }
    /**
     * Same value as the no-argument getUnlocalizedName: the getFullName prefix followed by name.
     */
    public String getName() { return this.getFullName(); }
    /**
     * Default hook: no block is treated as affected, whatever is passed.
     */
    public boolean isEffectiveAgainst(final Block3 block) { return false; }
    /**
     * Delegates to getMobilityFlag, so a subclass that overrides only getMobilityFlag also changes
     * this result; the base returns EnumAction.NONE.
     */
    public EnumAction getItemUseAction(final ItemStack2 stack) { return this.getMobilityFlag(stack); }
    public boolean isMap() { return false; }
    /**
     * Forwards all three arguments to canConnectSide, which returns false in the base class, so
     * overriding canConnectSide changes attack handling too.
     */
    public boolean onAttackEntity(final ItemStack2 stack, final EntityLivingBase2 target, final EntityLivingBase2 attacker) { return this.canConnectSide(stack, target, attacker); }
    /**
     * Default hook that ignores every argument and returns false.
     */
    public boolean onBlockInteract(final ItemStack2 stack, final World world, final Block3 block, final BlockPos2 pos, final EntityLivingBase2 entity) { return false; }
    /**
     * Delegates to isReplaceableBy, which returns false here, so the base class harvests nothing.
     */
    public boolean canHarvestBlock(final Block3 block) { return this.isReplaceableBy(block); }
    /**
     * Delegates to getExpDrop; with the base value of 0 the use duration is 0 unless a subclass
     * overrides one of the two.
     */
    public int getMaxItemUseDuration(final ItemStack2 stack) { return this.getExpDrop(stack); }
    /**
     * Delegates to canDrop, which returns false in the base class.
     */
    public boolean canConnectTo(final ItemStack2 stack, final ItemStack2 other) { return this.canDrop(stack, other); }
    /**
     * Chains through canConnectTo and then canDrop, so overriding either method changes what
     * isRepairable reports.
     */
    public boolean isRepairable(final ItemStack2 stack, final ItemStack2 other) { return this.canConnectTo(stack, other); }
    /**
     * The only storage for id/key/instance triples. registerWithKey is its sole writer in this
     * class, and getById, getByName and getIdFor read it.
     */
    public static final BiMapWrapper registry = new BiMapWrapper();
    /**
     * Set once in the static block by parsing a decoded string with UUID.fromString, which throws
     * IllegalArgumentException on malformed text and would make class initialization fail.
     */
    protected static final UUID identifierUuid;
    /**
     * A shared generator created in the static block; itemRand copies this reference when class
     * initialization reaches it.
     */
    protected static Random random;
    /**
     * A raw map from Block3 to Block2. register writes it and getBlock reads it; entries from
     * registerBlock never appear here.
     */
    private static final Map blockMap;
    /**
     * Appended by getNameWithPrefix and getFullName. It stays null until setName is called, and
     * StringBuilder.append then writes the text "null".
     */
    private String name;
    /**
     * When true, blocksLight returns false whatever lightOpacity holds; setTranslucent is the only
     * setter.
     */
    protected boolean translucent;
    /**
     * A link to another instance, set by setParent. In initBlocks the filled buckets at ids 326,
     * 327 and 335 point to the bucket registered at 325.
     */
    private Block2 parent;
    /**
     * Defaults to false. setRequiresTool sets it to true, and no method here clears it.
     */
    protected boolean requiresTool;
    /**
     * Written by both setLightOpacity and setMaxDamage; blocksLight treats any positive value as
     * opaque unless translucent is set.
     */
    private int lightOpacity;
    /**
     * Starts at 64 from the constructor. setMaxStackSize replaces it, for example 16 for the empty
     * bucket and 1 for ids 354, 355, 403 and 417–419.
     */
    protected int maxStackSize;
    /**
     * Returned as is by getUnlocalizedName(stack) and tested by hasUnlocalizedName; it stays null
     * unless setUnlocalizedName is called.
     */
    private String unlocalizedName;
    /**
     * Null by default. setMaterial assigns it, and at id 422 it is set to null on purpose.
     */
    private CreativeTab material;
    
    static {
        // Static initializers run in text order, so registry is already built when this block
        // runs, and this block runs before itemRand copies random.
        blockMap = Maps.newHashMap();
        // The decoded text must be a valid UUID string, or class loading fails with
        // IllegalArgumentException.
        identifierUuid = UUID.fromString(StringDecoder.decode(PlayerEntity.unscramble("")));
        // itemRand further down captures this instance; if that declaration moved above this
        // block, it would capture null.
        Block2.random = new Random();
    }
    
    /**
     * The stack-size default is set here rather than at the field, so every constructed instance
     * starts at 64 before any setter runs.
     */
    public Block2() {
        this.maxStackSize = 64;
    }
    
    /**
     * Wraps the plain key string in a ResourceLocation2. It is used for standalone entries that
     * have no Block3, so unlike register it does not touch blockMap.
     */
    private static void registerBlock(final int id, final String key, final Block2 item) {
        registerWithKey(id, new ResourceLocation2(key), item);
    }
    
    /**
     * Default hook: activation is not handled and false is returned.
     */
    public boolean onBlockActivated(final ItemStack2 stack, final PlayerEntity player, final EntityLivingBase2 target) {
        return false;
    }
    
    // Traces up to five blocks along the player's line of sight.
    protected RayTraceResult rayTrace(final World world, final PlayerEntity player, final boolean useLiquids) {
        // prev + (current - prev) interpolates with a factor of one, so pitch equals the current
        // rotationPitch up to float rounding; the next four lines follow the same pattern.
        final float pitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch);
        final float yaw = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw);
        final double x = player.prevPosX + (player.posX - player.prevPosX);
        // The eye height is added so that the ray starts at eye level, not at the entity's base
        // position.
        final double y = player.prevPosY + (player.posY - player.prevPosY) + player.getEyeHeight();
        final double z = player.prevPosZ + (player.posZ - player.prevPosZ);
        final SpawnLocation start = new SpawnLocation(x, y, z);
        // Angles are turned from degrees to radians by multiplying by 0.017453292 (π/180), and π
        // is subtracted from yaw. For example, yaw 90 gives -1.5708 - 3.1416 ≈ -4.712 radians.
        final float cosYaw = MathHelper2.sinTable(-yaw * 0.017453292f - 3.1415927f);
        final float sinYaw = MathHelper2.cosTable(-yaw * 0.017453292f - 3.1415927f);
        // The pitch angle has no π offset, so pitch 0 passes an argument of 0 to both lookups.
        final float negCosPitch = -MathHelper2.sinTable(-pitch * 0.017453292f);
        final float sinPitch = MathHelper2.cosTable(-pitch * 0.017453292f);
        // Both horizontal parts are scaled by the same pitch-derived factor, so when that factor
        // shrinks the ray's horizontal reach shrinks with it.
        final float dirX = sinYaw * negCosPitch;
        final float dirY = sinPitch;
        final float dirZ = cosYaw * negCosPitch;
        // The segment length is five times the length of (dirX, dirY, dirZ).
        final double reach = 5.0;
        // end is built from start by adding the scaled direction; start itself is passed to
        // rayTraceBlocks unchanged.
        final SpawnLocation end = start.add(dirX * reach, dirY * reach, dirZ * reach);
        // The second flag is always the negation of useLiquids, and the third is fixed at false,
        // so one boolean selects between two configurations.
        return world.rayTraceBlocks(start, end, useLiquids, !useLiquids, false);
    }
    
    /**
     * Default hook with an empty body.
     */
    public void onBlockHarvested(final ItemStack2 stack, final World world, final PlayerEntity player, final int timeLeft) {
    }
    
    /**
     * Base entries report false; subclasses override this.
     */
    public boolean isFullBlock() {
        return false;
    }
    
    /**
     * Returns whatever setLightOpacity or setMaxDamage last stored; it is 0 when neither was
     * called.
     */
    public int getLightOpacity() {
        return this.lightOpacity;
    }
    
    /**
     * Returns the constant 16777215 (0xFFFFFF) for every stack and render pass; subclasses can
     * vary it per pass.
     */
    public int getRenderColor(final ItemStack2 stack, final int renderPass) {
        return 16777215;
    }
    
    /**
     * The id comes from Block3.getIdFromBlock and the key from Block3.blockRegistry, cast to
     * ResourceLocation2. The registry is written first, so if that call throws, blockMap is left
     * without the entry.
     */
    protected static void register(final Block3 block, final Block2 item) {
        registerWithKey(Block3.getIdFromBlock(block), (ResourceLocation2) Block3.blockRegistry.getNameForObject(block), item);
        // This entry is what lets getBlock and getItemFromBlock find the Block2 for a block later.
        Block2.blockMap.put(block, item);
    }
    
    /**
     * Default hook with an empty body.
     */
    public void onBlockAdded(final ItemStack2 stack, final World world, final PlayerEntity player) {
    }
    
    /**
     * Returns the given stack itself, with no copy and no change.
     */
    public ItemStack2 getStateForPlacement(final ItemStack2 stack, final World world, final PlayerEntity player) {
        return stack;
    }
    
    /**
     * The registry result is cast to Block2; everything this class registers is a Block2.
     */
    public static Block2 getById(final int id) {
        return (Block2) Block2.registry.getObjectById(id);
    }
    
    /**
     * Returns this so that setMaterial can end a registration chain in initBlocks.
     */
    public Block2 setMaterial(final CreativeTab material) {
        this.material = material;
        return this;
    }
    
    /**
     * Builds a new empty HashMultimap on every call, so a caller can add modifiers without
     * affecting any other caller.
     */
    public Multimap getAttributeModifiers() {
        return HashMultimap.create();
    }
    
    /**
     * Default hook that ignores the tag and returns false.
     */
    public boolean canBeReplaced(final CompoundTag tag) {
        return false;
    }
    
    /**
     * The name lookup runs first, so a key that looks like a number, such as "5", wins over the
     * numeric id 5. Only when that lookup gives null does "5" fall back to getById(5).
     */
    public static Block2 getByName(final String name) {
        Block2 item;
        if ((item = (Block2) Block2.registry.getObject(new ResourceLocation2(name))) == null) {
            // Falls back to a numeric id when no entry has that name.
            try {
                return getById(Integer.parseInt(name));
            }
            catch (NumberFormatException ex) {}
        }
        return item;
    }
    
    /**
     * getTooltip already translates the name. Its result is joined with a decoded suffix and
     * translated a second time, then trimmed. Inserting "" at index 0 adds nothing.
     */
    public String getLocalizedName(final ItemStack2 stack) {
        return new StringBuilder().insert(0, "").append(Translations.translate(this.getTooltip(stack) + StringDecoder.decode(PlayerEntity.unscramble("")))).toString().trim();
    }
    
    /**
     * Default hook: nothing is added to the tooltip list.
     */
    public void addInformation(final ItemStack2 stack, final PlayerEntity player, final List tooltip, final boolean advanced) {
    }
    
    /**
     * A HashMap lookup, so an unregistered block or a null argument yields null.
     */
    public static Block2 getBlock(final Block3 block) {
        return (Block2) Block2.blockMap.get(block);
    }
    
    /**
     * Returns this so that setParent can close a chain, as for the bucket variants in initBlocks.
     */
    public Block2 setParent(final Block2 parent) {
        this.parent = parent;
        return this;
    }
    
    /**
     * Reports the flag that setRequiresTool sets; nothing here resets it to false.
     */
    public boolean isRequiresTool() {
        return this.requiresTool;
    }
    
    /**
     * Runs in two phases. First, block-backed entries take their ids and keys from Block3 through
     * register or registerSimpleBlock. Then standalone entries use explicit ids 256–425, 427–431
     * and 2256–2267. Subclass-specific setters such as setBlockName, setAlwaysEdible and
     * setPotionEffect come before any Block2 setter in each chain. The protected setters can be
     * called here because this method belongs to Block2.
     */
    public static void initBlocks() {
        // A variant entry gets the block in both of its first two arguments plus an object that
        // supplies variant names; setBlockName is called on it before it is passed as a Block2.
        register(Blocks2.stone, new VariantItemBlock(Blocks2.stone, Blocks2.stone, new StoneVariantNames()).setBlockName(""));
        // Grass and vine use VariantBlockItem; the boolean is false for both, while tallgrass
        // passes true.
        register(Blocks2.grass, new VariantBlockItem(Blocks2.grass, false));
        register(Blocks2.dirt, new VariantItemBlock(Blocks2.dirt, Blocks2.dirt, new DirtVariantNames()).setBlockName(""));
        // registerSimpleBlock wraps the block in a BlockItem and then goes through register, so it
        // also lands in blockMap.
        registerSimpleBlock(Blocks2.cobblestone);
        register(Blocks2.planks, new VariantItemBlock(Blocks2.planks, Blocks2.planks, new PlanksVariantNames()).setBlockName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        register(Blocks2.sapling, new VariantItemBlock(Blocks2.sapling, Blocks2.sapling, new SaplingVariantNames()).setBlockName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerSimpleBlock(Blocks2.bedrock);
        register(Blocks2.sand, new VariantItemBlock(Blocks2.sand, Blocks2.sand, new SandVariantNames()).setBlockName(""));
        registerSimpleBlock(Blocks2.gravel);
        registerSimpleBlock(Blocks2.goldOre);
        registerSimpleBlock(Blocks2.ironOre);
        registerSimpleBlock(Blocks2.coalOre);
        register(Blocks2.log, new VariantItemBlock(Blocks2.log, Blocks2.log, new LogVariantNames()).setBlockName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        register(Blocks2.log2, new VariantItemBlock(Blocks2.log2, Blocks2.log2, new Log2VariantNames()).setBlockName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        // The leaf blocks are cast to AbstractLeavesBlock because that is what the
        // ItemBlockWithMeta constructor takes.
        register(Blocks2.leaves, new ItemBlockWithMeta((AbstractLeavesBlock) Blocks2.leaves).setBlockName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        register(Blocks2.leaves2, new ItemBlockWithMeta((AbstractLeavesBlock) Blocks2.leaves2).setBlockName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        register(Blocks2.sponge, new VariantItemBlock(Blocks2.sponge, Blocks2.sponge, new SpongeVariantNames()).setBlockName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerSimpleBlock(Blocks2.glass);
        registerSimpleBlock(Blocks2.lapisOre);
        registerSimpleBlock(Blocks2.lapisBlock);
        registerSimpleBlock(Blocks2.dispenser);
        register(Blocks2.sandstone, new VariantItemBlock(Blocks2.sandstone, Blocks2.sandstone, new SandstoneVariantNames()).setBlockName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerSimpleBlock(Blocks2.noteblock);
        registerSimpleBlock(Blocks2.goldenRail);
        registerSimpleBlock(Blocks2.detectorRail);
        // Both pistons use SimpleItemBlock instead of the BlockItem that registerSimpleBlock would
        // create.
        register(Blocks2.stickyPiston, new SimpleItemBlock(Blocks2.stickyPiston));
        registerSimpleBlock(Blocks2.web);
        // Tallgrass takes an explicit array of three subtype names through setSubtypeNames instead
        // of a variant-names object.
        register(Blocks2.tallgrass, new VariantBlockItem(Blocks2.tallgrass, true).setSubtypeNames(new String[] { ChunkPrimer2.decode(PropertyMap2.unscramble("")), StringDecoder.decode(PlayerEntity.unscramble("")), ChunkPrimer2.decode(PropertyMap2.unscramble("")) }));
        registerSimpleBlock(Blocks2.deadbush);
        register(Blocks2.piston, new SimpleItemBlock(Blocks2.piston));
        // Wool, stained clay, carpet, stained glass and glass panes all share the ItemBlockColored
        // wrapper.
        register(Blocks2.wool, new ItemBlockColored(Blocks2.wool).setBlockName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        register(Blocks2.yellowFlower, new VariantItemBlock(Blocks2.yellowFlower, Blocks2.yellowFlower, new YellowFlowerVariantNames()).setBlockName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        register(Blocks2.redFlower, new VariantItemBlock(Blocks2.redFlower, Blocks2.redFlower, new RedFlowerVariantNames()).setBlockName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerSimpleBlock(Blocks2.brownMushroom);
        registerSimpleBlock(Blocks2.redMushroom);
        registerSimpleBlock(Blocks2.goldBlock);
        registerSimpleBlock(Blocks2.ironBlock);
        // Slab entries pass the single slab twice and then its double-slab block; the same pattern
        // repeats for wooden and second stone slabs.
        register(Blocks2.stoneSlab, new BlockPlacementItem(Blocks2.stoneSlab, Blocks2.stoneSlab, Blocks2.doubleStoneSlab).setBlockName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerSimpleBlock(Blocks2.brickBlock);
        registerSimpleBlock(Blocks2.tnt);
        registerSimpleBlock(Blocks2.bookshelf);
        registerSimpleBlock(Blocks2.mossyCobblestone);
        registerSimpleBlock(Blocks2.obsidian);
        registerSimpleBlock(Blocks2.torch);
        registerSimpleBlock(Blocks2.mobSpawner);
        registerSimpleBlock(Blocks2.oakStairs);
        registerSimpleBlock(Blocks2.chest);
        registerSimpleBlock(Blocks2.diamondOre);
        registerSimpleBlock(Blocks2.diamondBlock);
        registerSimpleBlock(Blocks2.craftingTable);
        registerSimpleBlock(Blocks2.farmland);
        registerSimpleBlock(Blocks2.furnace);
        registerSimpleBlock(Blocks2.litFurnace);
        registerSimpleBlock(Blocks2.ladder);
        registerSimpleBlock(Blocks2.rail);
        registerSimpleBlock(Blocks2.stoneStairs);
        registerSimpleBlock(Blocks2.lever);
        registerSimpleBlock(Blocks2.stonePressurePlate);
        registerSimpleBlock(Blocks2.woodenPressurePlate);
        registerSimpleBlock(Blocks2.redstoneOre);
        registerSimpleBlock(Blocks2.redstoneTorch);
        registerSimpleBlock(Blocks2.stoneButton);
        // Snow layers are wrapped in StackableBlock, which differs from the plain snow block
        // registered two lines below.
        register(Blocks2.snowLayer, new StackableBlock(Blocks2.snowLayer));
        registerSimpleBlock(Blocks2.ice);
        registerSimpleBlock(Blocks2.snow);
        registerSimpleBlock(Blocks2.cactus);
        registerSimpleBlock(Blocks2.clay);
        registerSimpleBlock(Blocks2.jukebox);
        registerSimpleBlock(Blocks2.oakFence);
        registerSimpleBlock(Blocks2.spruceFence);
        registerSimpleBlock(Blocks2.birchFence);
        registerSimpleBlock(Blocks2.jungleFence);
        registerSimpleBlock(Blocks2.darkOakFence);
        registerSimpleBlock(Blocks2.acaciaFence);
        registerSimpleBlock(Blocks2.pumpkin);
        registerSimpleBlock(Blocks2.netherrack);
        registerSimpleBlock(Blocks2.soulSand);
        registerSimpleBlock(Blocks2.glowstone);
        registerSimpleBlock(Blocks2.litPumpkin);
        registerSimpleBlock(Blocks2.trapdoor);
        register(Blocks2.monsterEgg, new VariantItemBlock(Blocks2.monsterEgg, Blocks2.monsterEgg, new MonsterEggVariantNames()).setBlockName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        register(Blocks2.stonebrick, new VariantItemBlock(Blocks2.stonebrick, Blocks2.stonebrick, new StonebrickVariantNames()).setBlockName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerSimpleBlock(Blocks2.brownMushroomBlock);
        registerSimpleBlock(Blocks2.redMushroomBlock);
        registerSimpleBlock(Blocks2.ironBars);
        registerSimpleBlock(Blocks2.glassPane);
        registerSimpleBlock(Blocks2.melonBlock);
        register(Blocks2.vine, new VariantBlockItem(Blocks2.vine, false));
        registerSimpleBlock(Blocks2.oakFenceGate);
        registerSimpleBlock(Blocks2.spruceFenceGate);
        registerSimpleBlock(Blocks2.birchFenceGate);
        registerSimpleBlock(Blocks2.jungleFenceGate);
        registerSimpleBlock(Blocks2.darkOakFenceGate);
        registerSimpleBlock(Blocks2.acaciaFenceGate);
        registerSimpleBlock(Blocks2.brickStairs);
        registerSimpleBlock(Blocks2.stoneBrickStairs);
        registerSimpleBlock(Blocks2.mycelium);
        // The lily pad gets the PlantingItem wrapper rather than BlockItem.
        register(Blocks2.waterlily, new PlantingItem(Blocks2.waterlily));
        registerSimpleBlock(Blocks2.netherBrick);
        registerSimpleBlock(Blocks2.netherBrickFence);
        registerSimpleBlock(Blocks2.netherBrickStairs);
        registerSimpleBlock(Blocks2.enchantingTable);
        registerSimpleBlock(Blocks2.endPortalFrame);
        registerSimpleBlock(Blocks2.endStone);
        registerSimpleBlock(Blocks2.dragonEgg);
        registerSimpleBlock(Blocks2.redstoneLamp);
        register(Blocks2.woodenSlab, new BlockPlacementItem(Blocks2.woodenSlab, Blocks2.woodenSlab, Blocks2.doubleWoodenSlab).setBlockName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerSimpleBlock(Blocks2.sandstoneStairs);
        registerSimpleBlock(Blocks2.emeraldOre);
        registerSimpleBlock(Blocks2.enderChest);
        registerSimpleBlock(Blocks2.tripwireHook);
        registerSimpleBlock(Blocks2.emeraldBlock);
        registerSimpleBlock(Blocks2.spruceStairs);
        registerSimpleBlock(Blocks2.birchStairs);
        registerSimpleBlock(Blocks2.jungleStairs);
        registerSimpleBlock(Blocks2.commandBlock);
        registerSimpleBlock(Blocks2.beacon);
        register(Blocks2.cobblestoneWall, new VariantItemBlock(Blocks2.cobblestoneWall, Blocks2.cobblestoneWall, new CobblestoneWallVariantNames()).setBlockName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerSimpleBlock(Blocks2.woodenButton);
        // The anvil uses MultiVariantItem, which takes only the block.
        register(Blocks2.anvil, new MultiVariantItem(Blocks2.anvil).setBlockName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerSimpleBlock(Blocks2.trappedChest);
        registerSimpleBlock(Blocks2.lightWeightedPressurePlate);
        registerSimpleBlock(Blocks2.heavyWeightedPressurePlate);
        registerSimpleBlock(Blocks2.daylightDetector);
        registerSimpleBlock(Blocks2.redstoneBlock);
        registerSimpleBlock(Blocks2.quartzOre);
        registerSimpleBlock(Blocks2.hopper);
        // Quartz passes a three-element String array where other variant entries pass a names
        // object.
        register(Blocks2.quartzBlock, new VariantItemBlock(Blocks2.quartzBlock, Blocks2.quartzBlock, new String[] { ChunkPrimer2.decode(PropertyMap2.unscramble("")), StringDecoder.decode(PlayerEntity.unscramble("")), ChunkPrimer2.decode(PropertyMap2.unscramble("")) }).setBlockName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerSimpleBlock(Blocks2.quartzStairs);
        registerSimpleBlock(Blocks2.activatorRail);
        registerSimpleBlock(Blocks2.dropper);
        register(Blocks2.stainedHardenedClay, new ItemBlockColored(Blocks2.stainedHardenedClay).setBlockName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerSimpleBlock(Blocks2.barrier);
        registerSimpleBlock(Blocks2.ironTrapdoor);
        registerSimpleBlock(Blocks2.hayBlock);
        register(Blocks2.carpet, new ItemBlockColored(Blocks2.carpet).setBlockName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerSimpleBlock(Blocks2.hardenedClay);
        registerSimpleBlock(Blocks2.coalBlock);
        registerSimpleBlock(Blocks2.packedIce);
        registerSimpleBlock(Blocks2.acaciaStairs);
        registerSimpleBlock(Blocks2.darkOakStairs);
        registerSimpleBlock(Blocks2.slimeBlock);
        // The double plant uses ItemBlockCompound with the same argument shape as
        // VariantItemBlock.
        register(Blocks2.doublePlant, new ItemBlockCompound(Blocks2.doublePlant, Blocks2.doublePlant, new DoublePlantVariantNames()).setBlockName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        register(Blocks2.stainedGlass, new ItemBlockColored(Blocks2.stainedGlass).setBlockName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        register(Blocks2.stainedGlassPane, new ItemBlockColored(Blocks2.stainedGlassPane).setBlockName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        register(Blocks2.prismarine, new VariantItemBlock(Blocks2.prismarine, Blocks2.prismarine, new PrismarineVariantNames()).setBlockName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerSimpleBlock(Blocks2.seaLantern);
        register(Blocks2.redSandstone, new VariantItemBlock(Blocks2.redSandstone, Blocks2.redSandstone, new RedSandstoneVariantNames()).setBlockName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerSimpleBlock(Blocks2.redSandstoneStairs);
        register(Blocks2.stoneSlab2, new BlockPlacementItem(Blocks2.stoneSlab2, Blocks2.stoneSlab2, Blocks2.doubleStoneSlab2).setBlockName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        // From here on the ids are given directly, and registerBlock does not add these entries to
        // blockMap.
        registerBlock(256, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ShovelItem(ArmorMaterial.IRON).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(257, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new PickaxeItem(ArmorMaterial.IRON).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(258, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemAxe3(ArmorMaterial.IRON).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(259, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemFlintAndSteel2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(260, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemFood(4, 0.3f, false).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(261, "", new ItemPotion2().setName(""));
        // A plain Block2 with only a name and a creative tab is the pattern for entries without
        // special behaviour.
        registerBlock(262, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabCombat));
        registerBlock(263, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new CoalItem().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(264, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(265, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(266, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(267, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new WeaponItem(ArmorMaterial.IRON).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(268, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new WeaponItem(ArmorMaterial.WOOD).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(269, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ShovelItem(ArmorMaterial.WOOD).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(270, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new PickaxeItem(ArmorMaterial.WOOD).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(271, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemAxe3(ArmorMaterial.WOOD).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(272, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new WeaponItem(ArmorMaterial.STONE).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(273, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ShovelItem(ArmorMaterial.STONE).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(274, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new PickaxeItem(ArmorMaterial.STONE).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(275, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemAxe3(ArmorMaterial.STONE).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(276, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new WeaponItem(ArmorMaterial.DIAMOND).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(277, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ShovelItem(ArmorMaterial.DIAMOND).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(278, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new PickaxeItem(ArmorMaterial.DIAMOND).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(279, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemAxe3(ArmorMaterial.DIAMOND).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        // setRequiresTool comes before setName here and after setMaterial at id 369. The order
        // does not matter because each setter writes its own field.
        registerBlock(280, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setRequiresTool().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(281, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(282, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemSplashPotion(6).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(283, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new WeaponItem(ArmorMaterial.GOLD).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(284, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ShovelItem(ArmorMaterial.GOLD).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(285, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new PickaxeItem(ArmorMaterial.GOLD).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(286, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemAxe3(ArmorMaterial.GOLD).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        // BlockPlacerItem takes the block it stands for, here the tripwire; the same wrapper is
        // used for reeds, cake, repeater, brewing stand, cauldron, flower pot and comparator.
        registerBlock(287, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new BlockPlacerItem(Blocks2.tripwire).setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(288, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        // setUnlocalizedName gives this entry a non-null unlocalizedName, so hasUnlocalizedName
        // returns true for its stacks.
        registerBlock(289, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setUnlocalizedName(EnchantmentColorUtil.gunpowderEffect).setMaterial(CreativeTab.tabMaterials));
        registerBlock(290, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemHoe2(ArmorMaterial.WOOD).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(291, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemHoe2(ArmorMaterial.STONE).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(292, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemHoe2(ArmorMaterial.IRON).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(293, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemHoe2(ArmorMaterial.DIAMOND).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(294, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemHoe2(ArmorMaterial.GOLD).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(295, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemShovel(Blocks2.wheat, Blocks2.farmland).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(296, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(297, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemFood(5, 0.6f, false).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        // Across ids 298–317, the armour type and the second argument change together every four
        // ids (0 through 4), while the third argument cycles 0, 1, 2, 3 within each group.
        registerBlock(298, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.LEATHER, 0, 0).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(299, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.LEATHER, 0, 1).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(300, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.LEATHER, 0, 2).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(301, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.LEATHER, 0, 3).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(302, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.CHAIN, 1, 0).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(303, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.CHAIN, 1, 1).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(304, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.CHAIN, 1, 2).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(305, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.CHAIN, 1, 3).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(306, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.IRON, 2, 0).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(307, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.IRON, 2, 1).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(308, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.IRON, 2, 2).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(309, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.IRON, 2, 3).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(310, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.DIAMOND, 3, 0).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(311, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.DIAMOND, 3, 1).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(312, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.DIAMOND, 3, 2).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(313, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.DIAMOND, 3, 3).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(314, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.GOLD, 4, 0).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(315, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.GOLD, 4, 1).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(316, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.GOLD, 4, 2).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(317, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ColoredItem(ArmorType.GOLD, 4, 3).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(318, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(319, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemFood(3, 0.3f, true).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(320, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemFood(8, 0.8f, true).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(321, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemEntityPlacer(Painting.class).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        // setAlwaysEdible and setPotionEffect are called while the static type is still the
        // subclass, and setName comes last.
        registerBlock(322, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemSpecialFood(4, 1.2f, false).setAlwaysEdible().setPotionEffect(Potion2.regeneration.id, 5, 1, 1.0f).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(323, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemSign().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(324, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemHoe(Blocks2.oakDoor).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        // Kept in a local so that ids 326, 327 and 335 can pass it to setParent; it must be built
        // before those lines. Its stack size is lowered to 16.
        final Block2 bucket = new BucketItem(Blocks2.air).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setMaxStackSize(16);
        registerBlock(325, StringDecoder.decode(PlayerEntity.unscramble("")), bucket);
        // The water and lava buckets both point their parent field at the empty bucket.
        registerBlock(326, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new BucketItem(Blocks2.flowingWater).setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setParent(bucket));
        registerBlock(327, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new BucketItem(Blocks2.flowingLava).setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setParent(bucket));
        registerBlock(328, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new MinecartItem(EntityMinecartType.RIDEABLE).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(329, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemSaddle().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(330, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemHoe(Blocks2.ironDoor).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(331, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemPlantable().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setUnlocalizedName(EnchantmentColorUtil.redstoneEffect));
        registerBlock(332, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new SnowballItem().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(333, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new BoatItem().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(334, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(335, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemBucketMilk().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setParent(bucket));
        registerBlock(336, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        // setName("") is called with a literal rather than a decoded value, unlike the
        // neighbouring entries.
        registerBlock(337, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName("").setMaterial(CreativeTab.tabMaterials));
        registerBlock(338, StringDecoder.decode(PlayerEntity.unscramble("")), new BlockPlacerItem(Blocks2.reeds).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(339, StringDecoder.decode(PlayerEntity.unscramble("")), new Block2().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setMaterial(CreativeTab.tabMisc));
        registerBlock(340, StringDecoder.decode(PlayerEntity.unscramble("")), new UnstackableItem().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setMaterial(CreativeTab.tabMisc));
        registerBlock(341, StringDecoder.decode(PlayerEntity.unscramble("")), new Block2().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setMaterial(CreativeTab.tabMisc));
        registerBlock(342, StringDecoder.decode(PlayerEntity.unscramble("")), new MinecartItem(EntityMinecartType.CHEST).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(343, StringDecoder.decode(PlayerEntity.unscramble("")), new MinecartItem(EntityMinecartType.FURNACE).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(344, StringDecoder.decode(PlayerEntity.unscramble("")), new ItemSnowball().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(345, StringDecoder.decode(PlayerEntity.unscramble("")), new Block2().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setMaterial(CreativeTab.tabTools));
        registerBlock(346, StringDecoder.decode(PlayerEntity.unscramble("")), new ItemEgg().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(347, StringDecoder.decode(PlayerEntity.unscramble("")), new Block2().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setMaterial(CreativeTab.tabTools));
        registerBlock(348, StringDecoder.decode(PlayerEntity.unscramble("")), new Block2().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setUnlocalizedName(EnchantmentColorUtil.glowstoneEffect).setMaterial(CreativeTab.tabMaterials));
        // setTranslucent(true) makes blocksLight false for both potion entries at 349 and 350,
        // whatever their opacity.
        registerBlock(349, StringDecoder.decode(PlayerEntity.unscramble("")), new ItemPotion3(false).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setTranslucent(true));
        registerBlock(350, StringDecoder.decode(PlayerEntity.unscramble("")), new ItemPotion3(true).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setTranslucent(true));
        registerBlock(351, StringDecoder.decode(PlayerEntity.unscramble("")), new ItemDye().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(352, StringDecoder.decode(PlayerEntity.unscramble("")), new Block2().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setRequiresTool().setMaterial(CreativeTab.tabMisc));
        registerBlock(353, StringDecoder.decode(PlayerEntity.unscramble("")), new Block2().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setUnlocalizedName(EnchantmentColorUtil.sugarEffect).setMaterial(CreativeTab.tabMaterials));
        // setMaxStackSize(1) comes before setName; it writes only maxStackSize, so its place in
        // the chain does not matter.
        registerBlock(354, StringDecoder.decode(PlayerEntity.unscramble("")), new BlockPlacerItem(Blocks2.cake).setMaxStackSize(1).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setMaterial(CreativeTab.tabFood));
        registerBlock(355, "", new BedItem().setMaxStackSize(1).setName(""));
        registerBlock(356, StringDecoder.decode(PlayerEntity.unscramble("")), new BlockPlacerItem(Blocks2.unpoweredRepeater).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setMaterial(CreativeTab.tabRedstone));
        registerBlock(357, StringDecoder.decode(PlayerEntity.unscramble("")), new ItemFood(2, 0.1f, false).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(358, StringDecoder.decode(PlayerEntity.unscramble("")), new FilledMapItem().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        // Ids 417–419 are plain entries limited to one per stack.
        registerBlock(359, StringDecoder.decode(PlayerEntity.unscramble("")), new ShearsItem().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(360, StringDecoder.decode(PlayerEntity.unscramble("")), new ItemFood(2, 0.3f, false).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(361, StringDecoder.decode(PlayerEntity.unscramble("")), new ItemShovel(Blocks2.pumpkinStem, Blocks2.farmland).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(362, StringDecoder.decode(PlayerEntity.unscramble("")), new ItemShovel(Blocks2.melonStem, Blocks2.farmland).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(363, StringDecoder.decode(PlayerEntity.unscramble("")), new ItemFood(3, 0.3f, true).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        // The tab is explicitly null, the same as the default, so getMaterial returns null for
        // this entry.
        registerBlock(364, StringDecoder.decode(PlayerEntity.unscramble("")), new ItemFood(8, 0.8f, true).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(365, StringDecoder.decode(PlayerEntity.unscramble("")), new ItemFood(2, 0.3f, true).setPotionEffect(Potion2.hunger.id, 30, 0, 0.3f).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(366, StringDecoder.decode(PlayerEntity.unscramble("")), new ItemFood(6, 0.6f, true).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(367, StringDecoder.decode(PlayerEntity.unscramble("")), new ItemFood(4, 0.1f, true).setPotionEffect(Potion2.hunger.id, 30, 0, 0.8f).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(368, StringDecoder.decode(PlayerEntity.unscramble("")), new ItemEnderPearl2().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(369, StringDecoder.decode(PlayerEntity.unscramble("")), new Block2().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setMaterial(CreativeTab.tabMaterials).setRequiresTool());
        registerBlock(370, StringDecoder.decode(PlayerEntity.unscramble("")), new Block2().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setUnlocalizedName(EnchantmentColorUtil.ghastTearEffect).setMaterial(CreativeTab.tabBrewing));
        registerBlock(371, StringDecoder.decode(PlayerEntity.unscramble("")), new Block2().setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        // setUnlocalizedName is applied after setName, giving this entry both a name and its own
        // unlocalizedName.
        registerBlock(372, StringDecoder.decode(PlayerEntity.unscramble("")), new ItemShovel(Blocks2.netherWart, Blocks2.soulSand).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setUnlocalizedName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(373, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new PotionItem().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(374, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new FluidBucketItem().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(375, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemFood(2, 0.8f, false).setPotionEffect(Potion2.poison.id, 5, 0, 1.0f).setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setUnlocalizedName(EnchantmentColorUtil.spiderEyeEffect));
        registerBlock(376, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setUnlocalizedName(EnchantmentColorUtil.fermentedSpiderEyeEffect).setMaterial(CreativeTab.tabBrewing));
        registerBlock(377, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setUnlocalizedName(EnchantmentColorUtil.blazePowderEffect).setMaterial(CreativeTab.tabBrewing));
        registerBlock(378, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setUnlocalizedName(EnchantmentColorUtil.magmaCreamEffect).setMaterial(CreativeTab.tabBrewing));
        registerBlock(379, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new BlockPlacerItem(Blocks2.brewingStand).setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabBrewing));
        registerBlock(380, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new BlockPlacerItem(Blocks2.cauldron).setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabBrewing));
        registerBlock(381, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemBucket().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(382, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setUnlocalizedName(EnchantmentColorUtil.speckledMelonEffect).setMaterial(CreativeTab.tabBrewing));
        registerBlock(383, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new SpawnEggItem().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(384, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ExpBottleItem().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(385, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemFireball().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(386, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new WritableBookItem().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMisc));
        registerBlock(387, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new WrittenBookItem().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaxStackSize(16));
        registerBlock(388, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(389, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemEntityPlacer(ItemFrame.class).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(390, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new BlockPlacerItem(Blocks2.flowerPot).setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabDecorations));
        registerBlock(391, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemHoe3(3, 0.6f, Blocks2.carrots, Blocks2.farmland).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(392, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemHoe3(1, 0.3f, Blocks2.potatoes, Blocks2.farmland).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(393, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemFood(5, 0.6f, false).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(394, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemFood(2, 0.3f, false).setPotionEffect(Potion2.poison.id, 5, 0, 0.6f).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(395, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemMap().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(396, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemFood(6, 1.2f, false).setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setUnlocalizedName(EnchantmentColorUtil.goldenCarrotEffect).setMaterial(CreativeTab.tabBrewing));
        registerBlock(397, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new SkullItem().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(398, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemSword2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(399, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemWithEffect().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(400, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemFood(8, 0.3f, false).setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabFood));
        registerBlock(401, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemLoreTooltip().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(402, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemWrittenBook().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMisc));
        registerBlock(403, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemEnchantedBook().setMaxStackSize(1).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(404, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new BlockPlacerItem(Blocks2.unpoweredComparator).setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabRedstone));
        registerBlock(405, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(406, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(407, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new MinecartItem(EntityMinecartType.TNT).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(408, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new MinecartItem(EntityMinecartType.HOPPER).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(409, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(410, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(411, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemFood(3, 0.3f, true).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(412, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemFood(5, 0.6f, true).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(413, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemSplashPotion(10).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(414, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setUnlocalizedName(EnchantmentColorUtil.rabbitFootEffect).setMaterial(CreativeTab.tabBrewing));
        registerBlock(415, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial(CreativeTab.tabMaterials));
        registerBlock(416, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ArmorStandItem().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaxStackSize(16));
        registerBlock(417, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaxStackSize(1).setMaterial(CreativeTab.tabMisc));
        registerBlock(418, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaxStackSize(1).setMaterial(CreativeTab.tabMisc));
        registerBlock(419, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new Block2().setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaxStackSize(1).setMaterial(CreativeTab.tabMisc));
        registerBlock(420, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemLead().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(421, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new FluidTransferItem().setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(422, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new MinecartItem(EntityMinecartType.COMMAND_BLOCK).setName(StringDecoder.decode(PlayerEntity.unscramble(""))).setMaterial((CreativeTab)null));
        registerBlock(423, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemFood(2, 0.3f, true).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(424, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemFood(6, 0.8f, true).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(425, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new BannerItem().setBlockName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        // Id 426 is skipped, so getById(426) finds nothing registered by this method.
        registerBlock(427, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemHoe(Blocks2.spruceDoor).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(428, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemHoe(Blocks2.birchDoor).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(429, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemHoe(Blocks2.jungleDoor).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(430, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemHoe(Blocks2.acaciaDoor).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(431, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new ItemHoe(Blocks2.darkOakDoor).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        // The last group uses ids 2256–2267. Each RecordItem receives a decoded string in its
        // constructor as well as through setName.
        registerBlock(2256, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new RecordItem(StringDecoder.decode(PlayerEntity.unscramble(""))).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(2257, StringDecoder.decode(PlayerEntity.unscramble("")), new RecordItem("").setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(2258, StringDecoder.decode(PlayerEntity.unscramble("")), new RecordItem(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(2259, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new RecordItem(StringDecoder.decode(PlayerEntity.unscramble(""))).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(2260, StringDecoder.decode(PlayerEntity.unscramble("")), new RecordItem(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(2261, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new RecordItem(StringDecoder.decode(PlayerEntity.unscramble(""))).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(2262, StringDecoder.decode(PlayerEntity.unscramble("")), new RecordItem(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(2263, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new RecordItem(StringDecoder.decode(PlayerEntity.unscramble(""))).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(2264, StringDecoder.decode(PlayerEntity.unscramble("")), new RecordItem(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(2265, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new RecordItem(StringDecoder.decode(PlayerEntity.unscramble(""))).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
        registerBlock(2266, StringDecoder.decode(PlayerEntity.unscramble("")), new RecordItem(ChunkPrimer2.decode(PropertyMap2.unscramble(""))).setName(StringDecoder.decode(PlayerEntity.unscramble(""))));
        registerBlock(2267, ChunkPrimer2.decode(PropertyMap2.unscramble("")), new RecordItem(StringDecoder.decode(PlayerEntity.unscramble(""))).setName(ChunkPrimer2.decode(PropertyMap2.unscramble(""))));
    }
    
    /**
     * Returns null unless setMaterial stored a tab.
     */
    public CreativeTab getMaterial() {
        return this.material;
    }
    
    /**
     * The base class reports 0.
     */
    public int getLightLevel() {
        return 0;
    }
    
    /**
     * Ignores both arguments and returns 1.0f.
     */
    public float getSlipperiness(final ItemStack2 stack, final Block3 block) {
        return 1.0f;
    }
    
    /**
     * Returns false by default; onAttackEntity forwards to this method, so an override here
     * changes attack behaviour.
     */
    public boolean canConnectSide(final ItemStack2 stack, final EntityLivingBase2 target, final EntityLivingBase2 attacker) {
        return false;
    }
    
    /**
     * The common path for block-backed entries: a BlockItem wrapper registered through register,
     * so it appears both in the registry and in blockMap.
     */
    private static void registerSimpleBlock(final Block3 block) {
        register(block, new BlockItem(block));
    }
    
    /**
     * Default hook with an empty body.
     */
    public void onBlockDestroyedBy(final ItemStack2 stack, final World world, final Entity2 entity, final int slot, final boolean selected) {
    }
    
    /**
     * Returns true for every base instance.
     */
    public boolean isSolidRender() {
        return true;
    }
    
    /**
     * Stores the name that getNameWithPrefix and getFullName append; null is accepted and later
     * appears as the text "null".
     */
    public Block2 setName(final String name) {
        this.name = name;
        return this;
    }
    
    /**
     * Protected, so callers outside the class hierarchy and package reach it only through the
     * public setMaxDamage alias.
     */
    protected Block2 setLightOpacity(final int lightOpacity) {
        this.lightOpacity = lightOpacity;
        return this;
    }
    
    /**
     * Returns true only when the stack reports it is enchanted; the method reads nothing else.
     */
    public boolean canHarvestWith(final ItemStack2 stack) {
        if (stack.isEnchanted()) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns null when setParent was never called; hasParent tests the same condition.
     */
    public Block2 getParent() {
        return this.parent;
    }
    
    /**
     * Needs both conditions. With stack size 1, lightOpacity 3 and translucent false the result is
     * true. With the same values and translucent true it is false, and with stack size 64 it is
     * false. The stack argument is not read.
     */
    public boolean canPlaceIn(final ItemStack2 stack) {
        if (this.getMaxStackSize() == 1 && this.blocksLight()) {
            return true;
        }
        return false;
    }
    
    /**
     * getNameWithPrefix builds a new string in this class, so the empty-string branch is reached
     * only through overrides that return null.
     */
    public String getTooltip(final ItemStack2 stack) {
        final String fullName;
        if ((fullName = this.getNameWithPrefix(stack)) == null) {
            return "";
        }
        return Translations.translate(fullName);
    }
    
    /**
     * Returns the input stack unchanged.
     */
    public ItemStack2 onBlockUpdate(final ItemStack2 stack, final World world, final PlayerEntity player) {
        return stack;
    }
    
    /**
     * Returns NONE by default; getItemUseAction reads this value.
     */
    public EnumAction getMobilityFlag(final ItemStack2 stack) {
        return EnumAction.NONE;
    }
    
    /**
     * This setter takes no argument, so it can only turn the flag on.
     */
    public Block2 setRequiresTool() {
        this.requiresTool = true;
        return this;
    }
    
    /**
     * The base of the canConnectTo and isRepairable delegation chain; it returns false here.
     */
    public boolean canDrop(final ItemStack2 stack, final ItemStack2 other) {
        return false;
    }
    
    /**
     * Enchanted stacks report RARE and all others COMMON, and no other property of the stack is
     * checked.
     */
    public EnumRarity getPushReaction(final ItemStack2 stack) {
        if (stack.isEnchanted()) {
            return EnumRarity.RARE;
        }
        return EnumRarity.COMMON;
    }
    
    /**
     * Ignores the stack and returns the field, which is null unless setUnlocalizedName was called.
     */
    public String getUnlocalizedName(final ItemStack2 stack) {
        return this.unlocalizedName;
    }
    
    /**
     * The base class reports false.
     */
    public boolean isFlammable() {
        return false;
    }
    
    /**
     * Returns false by default; canHarvestBlock delegates here.
     */
    public boolean isReplaceableBy(final Block3 block) {
        return false;
    }
    
    /**
     * Reflects only setTranslucent; at id 349 and 350 in initBlocks it is set to true.
     */
    public boolean isTranslucent() {
        return this.translucent;
    }
    
    /**
     * Default hook: a click on a block face is not handled and false is returned.
     */
    public boolean onBlockActivatedAt(final ItemStack2 stack, final PlayerEntity player, final World world, final BlockPos2 pos, final EnumFacing2 side, final float hitX, final float hitY, final float hitZ) {
        return false;
    }
    
    /**
     * Returns 0 by default and also supplies getMaxItemUseDuration.
     */
    public int getExpDrop(final ItemStack2 stack) {
        return 0;
    }
    
    /**
     * Protected, and called in initBlocks only for the two potion entries.
     */
    protected Block2 setTranslucent(final boolean translucent) {
        this.translucent = translucent;
        return this;
    }
    
    /**
     * Inserting at index 0 of an empty builder is the same as appending, so the result is the
     * decoded prefix followed by name, or followed by "null" when no name is set.
     */
    public String getNameWithPrefix(final ItemStack2 stack) {
        return new StringBuilder().insert(0, ChunkPrimer2.decode(PropertyMap2.unscramble(""))).append(this.name).toString();
    }
    
    /**
     * A null argument short-circuits to 0 without asking the registry; any other value is looked
     * up there.
     */
    public static int getIdFor(final Block2 item) {
        if (item == null) {
            return 0;
        }
        return Block2.registry.getIdForObject(item);
    }
    
    /**
     * Uses a different decode and unscramble pairing from getNameWithPrefix, so the two methods
     * need not produce the same prefix for the same name.
     */
    public String getFullName() {
        return new StringBuilder().insert(0, ChunkPrimer2.decode(PlayerEntity.unscramble(""))).append(this.name).toString();
    }
    
    /**
     * Equivalent to getParent() != null.
     */
    public boolean hasParent() {
        if (this.parent != null) {
            return true;
        }
        return false;
    }
    
    /**
     * Both register and registerBlock end here; it is the only place in this class that writes to
     * registry.
     */
    private static void registerWithKey(final int id, final ResourceLocation2 key, final Block2 item) {
        Block2.registry.register(id, key, item);
    }
    
    /**
     * An overload that shares its name with the protected rayTrace but does no tracing; it ignores
     * every argument and returns false.
     */
    public boolean rayTrace(final ItemStack2 stack, final World world, final Block3 block, final SpawnLocation pos, final EntityLivingBase2 entity) {
        return false;
    }
    
    /**
     * The meta argument is ignored and 0 is returned.
     */
    public int getPowerOutput(final int meta) {
        return 0;
    }
    
    /**
     * Protected, and used in initBlocks to attach the EnchantmentColorUtil values and one decoded
     * string.
     */
    protected Block2 setUnlocalizedName(final String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
        return this;
    }
    
    /**
     * Public and chainable; a value of 1 combined with blocksLight makes canPlaceIn return true.
     */
    public Block2 setMaxStackSize(final int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }
    
    /**
     * Opacity 0 gives false. Opacity 2 with translucent false gives true. Opacity 2 with
     * translucent true gives false.
     */
    public boolean blocksLight() {
        if (this.lightOpacity > 0 && !this.translucent) {
            return true;
        }
        return false;
    }
    
    /**
     * Goes through the overridable getUnlocalizedName(stack), so a subclass that returns a
     * per-stack value changes this result too.
     */
    public boolean hasUnlocalizedName(final ItemStack2 stack) {
        if (this.getUnlocalizedName(stack) != null) {
            return true;
        }
        return false;
    }
    
    /**
     * Adds exactly one stack built from the given item, not from this, with the constructor
     * arguments 1 and 0; the tab is not read.
     */
    public void getSubBlocks(final Block2 item, final CreativeTab tab, final List items) {
        items.add(new ItemStack2(item, 1, 0));
    }
    
    /**
     * Returns 64 unless setMaxStackSize replaced it.
     */
    public int getMaxStackSize() {
        return this.maxStackSize;
    }
    
    /**
     * The base class reports false.
     */
    public boolean canSpawnOn() {
        return false;
    }

    /**
     * Because static initializers run in text order, this copies the Random created in the static
     * block. Assigning a new object to random later would not change itemRand.
     */
    protected static final Random itemRand = Block2.random;
}
