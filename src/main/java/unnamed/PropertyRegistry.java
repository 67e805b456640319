/*
 * Maps block states to models and particle sprites. The constructor fills a StateMapperRegistry
 * with excluded blocks and per-block mappers. rebuild then takes the VariantLocation of each state
 * that registry enumerates, resolves it through the ModelManager and stores the model in an
 * identity-keyed cache. lookup and resolve only read that cache, so until rebuild runs every state
 * falls back to the missing model. Since the cache compares keys by reference, callers must pass
 * the same state instances the registry enumerated.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.pelroza.client.dev.Protection;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.optifine.NaturalProperties;
import net.minecraft.util.ChatComponentTranslationFormatException;
import net.minecraft.village.VillageSiege;

public class PropertyRegistry {

    private final ModelManager factory;
    /**
     * Identity map from block state to model. Only rebuild writes to it, clearing it and then
     * refilling it.
     */
    private final Map valueCache = Maps.newIdentityHashMap();
    private final StateMapperRegistry registry = new StateMapperRegistry();

    // XOR-decodes the string from its last character backwards, alternating between two keys
    public static String decodeXorA(String input) {
        int v = 4 << 3 ^ (3 ^ 5);
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = 4 << 3 ^ 3;
        int index = length - 1;
        int firstKey = 1 << 3 ^ 4;

        // The index drops by two per pass. For length 5, indices 4, 2 and 0 use firstKey and
        // indices 3 and 1 use secondKey.
        while(index >= 0) {
            chars[index] = (char) (input.charAt(index--) ^ firstKey);
            if(index < 0) break;
            chars[index] = (char) (input.charAt(index--) ^ secondKey);
        }
        return new String(chars);
    }

    /**
     * Called once, from the constructor. The first call excludes sixteen blocks. Thirteen of them
     * get hand-picked sprites in resolve; air, pistonExtension and endPortal do not. Every later
     * call attaches one mapper to one block.
     */
    private void registerDefaults() {
        this.registerAll(Blocks2.air, Blocks2.flowingWater, Blocks2.water, Blocks2.flowingLava, Blocks2.lava, Blocks2.pistonExtension, Blocks2.chest, Blocks2.enderChest, Blocks2.trappedChest, Blocks2.standingSign, Blocks2.skull, Blocks2.endPortal, Blocks2.barrier, Blocks2.wallSign, Blocks2.wallBanner, Blocks2.standingBanner);
        // Each builder chain sets at most a naming property, a suffix and properties to ignore,
        // and build() yields the mapper passed to register.
        this.register(Blocks2.stone, (new StateMapperBuilder()).setProperty(StoneBlock.VARIANT).build());
        this.register(Blocks2.prismarine, (new StateMapperBuilder()).setProperty(BlockVariant.VARIANT).build());
        this.register(Blocks2.leaves, (new StateMapperBuilder()).setProperty(BlockLeavesVariant.VARIANT).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).addIgnoredProperties(AbstractLeavesBlock.PERSISTENT, AbstractLeavesBlock.CAN_DECAY).build());
        this.register(Blocks2.leaves2, (new StateMapperBuilder()).setProperty(BlockLogVariant.VARIANT).setSuffix(VillageSiege.e(ChatComponentTranslationFormatException.e(""))).addIgnoredProperties(AbstractLeavesBlock.PERSISTENT, AbstractLeavesBlock.CAN_DECAY).build());
        this.register(Blocks2.cactus, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {CactusBlock.AGE}).build());
        this.register(Blocks2.reeds, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {CropBlock3.AGE}).build());
        this.register(Blocks2.jukebox, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {JukeboxBlock.HAS_RECORD}).build());
        this.register(Blocks2.commandBlock, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {TriggeredContainerBlock.triggered}).build());
        this.register(Blocks2.cobblestoneWall, (new StateMapperBuilder()).setProperty(ConnectingPaneBlock.variant).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).build());
        this.register(Blocks2.doublePlant, (new StateMapperBuilder()).setProperty(BlockDoublePlant.VARIANT).build());
        // Each fence gate and door entry ignores only POWERED. Every wood type is a separate block
        // and needs its own line.
        this.register(Blocks2.oakFenceGate, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {BlockFenceGate.POWERED}).build());
        this.register(Blocks2.spruceFenceGate, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {BlockFenceGate.POWERED}).build());
        this.register(Blocks2.birchFenceGate, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {BlockFenceGate.POWERED}).build());
        this.register(Blocks2.jungleFenceGate, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {BlockFenceGate.POWERED}).build());
        this.register(Blocks2.darkOakFenceGate, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {BlockFenceGate.POWERED}).build());
        this.register(Blocks2.acaciaFenceGate, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {BlockFenceGate.POWERED}).build());
        this.register(Blocks2.tripwire, (new StateMapperBuilder()).addIgnoredProperties(TripwireBlock.attached, TripwireBlock.powered).build());
        this.register(Blocks2.doubleWoodenSlab, (new StateMapperBuilder()).setProperty(VariantBlock3.VARIANT).setSuffix(VillageSiege.e(ChatComponentTranslationFormatException.e(""))).build());
        this.register(Blocks2.woodenSlab, (new StateMapperBuilder()).setProperty(VariantBlock3.VARIANT).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).build());
        this.register(Blocks2.tnt, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {TntBlock.EXPLODE}).build());
        this.register(Blocks2.fire, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {FireBlock.AGE}).build());
        this.register(Blocks2.redstoneWire, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {RedstoneWire.POWER}).build());
        this.register(Blocks2.oakDoor, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {BlockDoor.POWERED}).build());
        this.register(Blocks2.spruceDoor, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {BlockDoor.POWERED}).build());
        this.register(Blocks2.birchDoor, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {BlockDoor.POWERED}).build());
        this.register(Blocks2.jungleDoor, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {BlockDoor.POWERED}).build());
        this.register(Blocks2.acaciaDoor, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {BlockDoor.POWERED}).build());
        this.register(Blocks2.darkOakDoor, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {BlockDoor.POWERED}).build());
        this.register(Blocks2.ironDoor, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {BlockDoor.POWERED}).build());
        this.register(Blocks2.wool, (new StateMapperBuilder()).setProperty(VariantBlock.variant).setSuffix(VillageSiege.e(ChatComponentTranslationFormatException.e(""))).build());
        this.register(Blocks2.carpet, (new StateMapperBuilder()).setProperty(VariantBlock.variant).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).build());
        this.register(Blocks2.stainedHardenedClay, (new StateMapperBuilder()).setProperty(VariantBlock.variant).setSuffix(VillageSiege.e(ChatComponentTranslationFormatException.e(""))).build());
        this.register(Blocks2.stainedGlassPane, (new StateMapperBuilder()).setProperty(VariantBlock.variant).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).build());
        this.register(Blocks2.stainedGlass, (new StateMapperBuilder()).setProperty(VariantBlock.variant).setSuffix(VillageSiege.e(ChatComponentTranslationFormatException.e(""))).build());
        this.register(Blocks2.sandstone, (new StateMapperBuilder()).setProperty(TypedBlock3.TYPE).build());
        this.register(Blocks2.redSandstone, (new StateMapperBuilder()).setProperty(TypedBlock2.TYPE).build());
        this.register(Blocks2.tallGrass, (new StateMapperBuilder()).setProperty(TallGrassBlock.TYPE).build());
        this.register(Blocks2.bed, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {PistonHeadBlock.triggeredProperty}).build());
        this.register(Blocks2.yellowFlower, (new StateMapperBuilder()).setProperty(Blocks2.yellowFlower.getTypeProperty()).build());
        this.register(Blocks2.redFlower, (new StateMapperBuilder()).setProperty(Blocks2.redFlower.getTypeProperty()).build());
        this.register(Blocks2.stoneSlab, (new StateMapperBuilder()).setProperty(StoneSlabBlock.VARIANT).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).build());
        this.register(Blocks2.stoneSlab2, (new StateMapperBuilder()).setProperty(BlockSlab.VARIANT).setSuffix(VillageSiege.e(ChatComponentTranslationFormatException.e(""))).build());
        this.register(Blocks2.monsterEgg, (new StateMapperBuilder()).setProperty(VariantBlock2.variantProperty).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).build());
        this.register(Blocks2.stoneBrick, (new StateMapperBuilder()).setProperty(StoneBrickBlock.VARIANT).build());
        this.register(Blocks2.dispenser, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {BlockHopper.ENABLED}).build());
        this.register(Blocks2.dropper, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {HopperBlock.ENABLED}).build());
        this.register(Blocks2.log, (new StateMapperBuilder()).setProperty(BlockHugePlant.VARIANT).setSuffix(VillageSiege.e(ChatComponentTranslationFormatException.e(""))).build());
        this.register(Blocks2.log2, (new StateMapperBuilder()).setProperty(BlockHugeBush.VARIANT).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).build());
        this.register(Blocks2.planks, (new StateMapperBuilder()).setProperty(VariantBlock3.VARIANT).setSuffix(VillageSiege.e(ChatComponentTranslationFormatException.e(""))).build());
        this.register(Blocks2.sapling, (new StateMapperBuilder()).setProperty(SaplingBlock2.TYPE).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).build());
        this.register(Blocks2.sand, (new StateMapperBuilder()).setProperty(VariantBlock5.VARIANT).build());
        this.register(Blocks2.hopper, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {HopperBlock.ENABLED}).build());
        this.register(Blocks2.flowerPot, (new StateMapperBuilder()).addIgnoredProperties(new Property2[] {FlowerPotBlock.level}).build());
        // The last seven blocks use the hand-written mapper classes, each given this registry as
        // owner. Their createModelVariant builds the VariantLocation itself from chosen property
        // values.
        this.register(Blocks2.quartzBlock, (new TypeValueMapper(this)));
        this.register(Blocks2.deadBush, (new ValueMapper(this)));
        this.register(Blocks2.pumpkinStem, (new PlainStateMapper(this)));
        this.register(Blocks2.melonStem, (new SecondaryStateMapper(this)));
        this.register(Blocks2.dirt, (new NamedStateMapper(this)));
        this.register(Blocks2.doubleStoneSlab, (new ToggleStateMapper(this)));
        this.register(Blocks2.doubleStoneSlab2, (new ElementStateMapper(this)));
    }

    /**
     * Hands the blocks to excludeBlocks on the StateMapperRegistry. When their cached model is
     * missing, resolve covers most of them with fixed sprites.
     */
    public void registerAll(Block3... blocks) {
        this.registry.excludeBlocks(blocks);
    }

    public void register(Block3 block, StateMapper mapper) {
        this.registry.registerMapper(block, mapper);
    }

    /**
     * Clearing first stops states the registry no longer lists from keeping stale models. The
     * loop's update clause runs after each body, so every put uses the entry that next() just
     * returned. Each VariantLocation is resolved through factory.getModel. Until this method runs,
     * lookup returns the missing model for every state.
     */
    public void rebuild() {
        this.valueCache.clear();

        Map.Entry entry;

        for (Iterator iterator = this.registry.getAllVariants().entrySet().iterator(); iterator.hasNext(); this.valueCache.put(entry.getKey(), this.factory.getModel((VariantLocation) entry.getValue()))) {
            entry = (Map.Entry) iterator.next();
        }
    }

    // XOR-decodes the string from its last character backwards, alternating between two keys
    public static String decodeXorB(String input) {
        int v = 4 << 4 ^ 2 << 1;
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ 3 << 1;
        int index = length - 1;
        int firstKey = 4 << 3 ^ 2;

        // The last character always takes firstKey. For length 2, index 1 uses firstKey and index
        // 0 uses secondKey.
        while(index >= 0) {
            chars[index] = (char) (input.charAt(index--) ^ firstKey);
            if(index < 0) break;
            chars[index] = (char) (input.charAt(index--) ^ secondKey);
        }
        return new String(chars);
    }

    /**
     * Returns the overrides of the state's model. Blocks without a usable model instead get a
     * sprite looked up by name in the ModelManager's registry. Signs, chests and banners share one
     * lookup expression. Ender chest, lava (flowing or still), water (flowing or still), skull and
     * barrier each have their own.
     */
    public AbstractAnimatedTexture resolve(BlockState blockState) {
        Block3 block = blockState.getBlock();
        ModelSource value = this.lookup(blockState);

        // lookup already replaces null with the missing model, so this branch runs whenever the
        // state has no cached entry or maps to the missing model. Excluded blocks not named below,
        // such as air, fall through to the missing model's overrides.
        if (value == null || value == this.factory.getMissingModel()) {
            if (block == Blocks2.wallSign || block == Blocks2.standingSign || block == Blocks2.chest || block == Blocks2.trappedChest || block == Blocks2.standingBanner || block == Blocks2.wallBanner) {
                return this.factory.getRegistry().lookup(VillageSiege.e(ChatComponentTranslationFormatException.e("")));
            }

            if (block == Blocks2.enderChest) {
                return this.factory.getRegistry().lookup(Protection.unscrambleString(NaturalProperties.e("")));
            }

            if (block == Blocks2.flowingLava || block == Blocks2.lava) {
                return this.factory.getRegistry().lookup(VillageSiege.e(ChatComponentTranslationFormatException.e("")));
            }

            if (block == Blocks2.flowingWater || block == Blocks2.water) {
                return this.factory.getRegistry().lookup(Protection.unscrambleString(NaturalProperties.e("")));
            }

            if (block == Blocks2.skull) {
                return this.factory.getRegistry().lookup(VillageSiege.e(ChatComponentTranslationFormatException.e("")));
            }

            if (block == Blocks2.barrier) {
                return this.factory.getRegistry().lookup(Protection.unscrambleString(NaturalProperties.e("")));
            }
        }

        if (value == null) {
            value = this.factory.getMissingModel();
        }

        return value.getOverrides();
    }

    /**
     * The defaults are registered here, but the cache stays empty until rebuild is called.
     */
    public PropertyRegistry(ModelManager factory) {
        this.factory = factory;
        this.registerDefaults();
    }

    /**
     * Never returns null. A state absent from the cache yields the missing model, including one
     * that equals a cached state but is a different instance.
     */
    public ModelSource lookup(BlockState state) {
        ModelSource value = (ModelSource) this.valueCache.get(state);

        if (value == null) {
            value = this.factory.getMissingModel();
        }

        return value;
    }

    /**
     * getFactory and getModelManager return the same ModelManager.
     */
    public ModelManager getFactory() {
        return this.factory;
    }

    public StateMapperRegistry getRegistry() {
        return this.registry;
    }

    /**
     * getTexture and getParticleSprite both delegate to resolve, so for the same state and cache
     * contents they give the same result.
     */
    public AbstractAnimatedTexture getTexture(BlockState blockState) {
        return this.resolve(blockState);
    }

    public AbstractAnimatedTexture getParticleSprite(BlockState blockState) {
        return this.resolve(blockState);
    }

    public ModelManager getModelManager() {
        return this.factory;
    }
}
