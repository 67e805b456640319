package unnamed;

import com.google.common.collect.Maps;
import com.pelroza.client.dev.Protection;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.optifine.NaturalProperties;
import net.minecraft.util.ChatComponentTranslationFormatException;
import net.minecraft.village.VillageSiege;

public class PropertyRegistry {

    private final StateFactory factory;
    private final Map valueCache = Maps.newIdentityHashMap();
    private final PropertyMap2 registry = new PropertyMap2();

    // XOR-decodes the string from its last character backwards, alternating between two keys
    public static String decodeXorA(String input) {
        int v = 4 << 3 ^ (3 ^ 5);
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = 4 << 3 ^ 3;
        int index = length - 1;
        int firstKey = 1 << 3 ^ 4;

        while(index >= 0) {
            chars[index] = (char) (input.charAt(index--) ^ firstKey);
            if(index < 0) break;
            chars[index] = (char) (input.charAt(index--) ^ secondKey);
        }
        return new String(chars);
    }

    private void registerDefaults() {
        this.registerAll(BlockList.air, BlockList.flowingWater, BlockList.water, BlockList.flowingLava, BlockList.lava, BlockList.pistonExtension, BlockList.chest, BlockList.enderChest, BlockList.trappedChest, BlockList.standingSign, BlockList.skull, BlockList.endPortal, BlockList.barrier, BlockList.wallSign, BlockList.wallBanner, BlockList.standingBanner);
        this.register(BlockList.stone, (new StateBuilder()).setProperty(StoneBlock.VARIANT).build());
        this.register(BlockList.prismarine, (new StateBuilder()).setProperty(BlockVariant.VARIANT).build());
        this.register(BlockList.leaves, (new StateBuilder()).setProperty(OldLeavesBlock.VARIANT).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).addIgnoredProperties(LeavesBlock.PERSISTENT, LeavesBlock.CAN_DECAY).build());
        this.register(BlockList.leaves2, (new StateBuilder()).setProperty(NewLeavesBlock.VARIANT).setSuffix(VillageSiege.e(ChatComponentTranslationFormatException.e(""))).addIgnoredProperties(LeavesBlock.PERSISTENT, LeavesBlock.CAN_DECAY).build());
        this.register(BlockList.cactus, (new StateBuilder()).addIgnoredProperties(new Property2[] {CactusBlock.AGE}).build());
        this.register(BlockList.reeds, (new StateBuilder()).addIgnoredProperties(new Property2[] {ReedBlock.AGE}).build());
        this.register(BlockList.jukebox, (new StateBuilder()).addIgnoredProperties(new Property2[] {JukeboxBlock.HAS_RECORD}).build());
        this.register(BlockList.commandBlock, (new StateBuilder()).addIgnoredProperties(new Property2[] {CommandBlock.triggered}).build());
        this.register(BlockList.cobblestoneWall, (new StateBuilder()).setProperty(WallBlock.variant).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).build());
        this.register(BlockList.doublePlant, (new StateBuilder()).setProperty(DoublePlantBlock.VARIANT).build());
        this.register(BlockList.oakFenceGate, (new StateBuilder()).addIgnoredProperties(new Property2[] {FenceGateBlock.POWERED}).build());
        this.register(BlockList.spruceFenceGate, (new StateBuilder()).addIgnoredProperties(new Property2[] {FenceGateBlock.POWERED}).build());
        this.register(BlockList.birchFenceGate, (new StateBuilder()).addIgnoredProperties(new Property2[] {FenceGateBlock.POWERED}).build());
        this.register(BlockList.jungleFenceGate, (new StateBuilder()).addIgnoredProperties(new Property2[] {FenceGateBlock.POWERED}).build());
        this.register(BlockList.darkOakFenceGate, (new StateBuilder()).addIgnoredProperties(new Property2[] {FenceGateBlock.POWERED}).build());
        this.register(BlockList.acaciaFenceGate, (new StateBuilder()).addIgnoredProperties(new Property2[] {FenceGateBlock.POWERED}).build());
        this.register(BlockList.tripwire, (new StateBuilder()).addIgnoredProperties(TripwireBlock.attached, TripwireBlock.powered).build());
        this.register(BlockList.doubleWoodenSlab, (new StateBuilder()).setProperty(VariantBlock3.VARIANT).setSuffix(VillageSiege.e(ChatComponentTranslationFormatException.e(""))).build());
        this.register(BlockList.woodenSlab, (new StateBuilder()).setProperty(VariantBlock3.VARIANT).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).build());
        this.register(BlockList.tnt, (new StateBuilder()).addIgnoredProperties(new Property2[] {TntBlock.EXPLODE}).build());
        this.register(BlockList.fire, (new StateBuilder()).addIgnoredProperties(new Property2[] {FireBlock.AGE}).build());
        this.register(BlockList.redstoneWire, (new StateBuilder()).addIgnoredProperties(new Property2[] {RedstoneWire.POWER}).build());
        this.register(BlockList.oakDoor, (new StateBuilder()).addIgnoredProperties(new Property2[] {BlockDoor.POWERED}).build());
        this.register(BlockList.spruceDoor, (new StateBuilder()).addIgnoredProperties(new Property2[] {BlockDoor.POWERED}).build());
        this.register(BlockList.birchDoor, (new StateBuilder()).addIgnoredProperties(new Property2[] {BlockDoor.POWERED}).build());
        this.register(BlockList.jungleDoor, (new StateBuilder()).addIgnoredProperties(new Property2[] {BlockDoor.POWERED}).build());
        this.register(BlockList.acaciaDoor, (new StateBuilder()).addIgnoredProperties(new Property2[] {BlockDoor.POWERED}).build());
        this.register(BlockList.darkOakDoor, (new StateBuilder()).addIgnoredProperties(new Property2[] {BlockDoor.POWERED}).build());
        this.register(BlockList.ironDoor, (new StateBuilder()).addIgnoredProperties(new Property2[] {BlockDoor.POWERED}).build());
        this.register(BlockList.wool, (new StateBuilder()).setProperty(VariantBlock.variant).setSuffix(VillageSiege.e(ChatComponentTranslationFormatException.e(""))).build());
        this.register(BlockList.carpet, (new StateBuilder()).setProperty(VariantBlock.variant).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).build());
        this.register(BlockList.stainedHardenedClay, (new StateBuilder()).setProperty(VariantBlock.variant).setSuffix(VillageSiege.e(ChatComponentTranslationFormatException.e(""))).build());
        this.register(BlockList.stainedGlassPane, (new StateBuilder()).setProperty(VariantBlock.variant).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).build());
        this.register(BlockList.stainedGlass, (new StateBuilder()).setProperty(VariantBlock.variant).setSuffix(VillageSiege.e(ChatComponentTranslationFormatException.e(""))).build());
        this.register(BlockList.sandstone, (new StateBuilder()).setProperty(TypedBlock3.TYPE).build());
        this.register(BlockList.redSandstone, (new StateBuilder()).setProperty(TypedBlock2.TYPE).build());
        this.register(BlockList.tallGrass, (new StateBuilder()).setProperty(TallGrassBlock.TYPE).build());
        this.register(BlockList.bed, (new StateBuilder()).addIgnoredProperties(new Property2[] {PistonHeadBlock.OCCUPIED}).build());
        this.register(BlockList.yellowFlower, (new StateBuilder()).setProperty(BlockList.yellowFlower.getTypeProperty()).build());
        this.register(BlockList.redFlower, (new StateBuilder()).setProperty(BlockList.redFlower.getTypeProperty()).build());
        this.register(BlockList.stoneSlab, (new StateBuilder()).setProperty(StoneSlabBlock.VARIANT).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).build());
        this.register(BlockList.stoneSlab2, (new StateBuilder()).setProperty(BlockSlab.VARIANT).setSuffix(VillageSiege.e(ChatComponentTranslationFormatException.e(""))).build());
        this.register(BlockList.monsterEgg, (new StateBuilder()).setProperty(VariantBlock2.variantProperty).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).build());
        this.register(BlockList.stoneBrick, (new StateBuilder()).setProperty(StoneBrickBlock.VARIANT).build());
        this.register(BlockList.dispenser, (new StateBuilder()).addIgnoredProperties(new Property2[] {BlockHopper.ENABLED}).build());
        this.register(BlockList.dropper, (new StateBuilder()).addIgnoredProperties(new Property2[] {DropperBlock.TRIGGERED}).build());
        this.register(BlockList.log, (new StateBuilder()).setProperty(BlockHugePlant.VARIANT).setSuffix(VillageSiege.e(ChatComponentTranslationFormatException.e(""))).build());
        this.register(BlockList.log2, (new StateBuilder()).setProperty(BlockHugeBush.VARIANT).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).build());
        this.register(BlockList.planks, (new StateBuilder()).setProperty(VariantBlock3.VARIANT).setSuffix(VillageSiege.e(ChatComponentTranslationFormatException.e(""))).build());
        this.register(BlockList.sapling, (new StateBuilder()).setProperty(SaplingBlock2.TYPE).setSuffix(Protection.unscrambleString(NaturalProperties.e(""))).build());
        this.register(BlockList.sand, (new StateBuilder()).setProperty(VariantBlock5.VARIANT).build());
        this.register(BlockList.hopper, (new StateBuilder()).addIgnoredProperties(new Property2[] {HopperBlock.ENABLED}).build());
        this.register(BlockList.flowerPot, (new StateBuilder()).addIgnoredProperties(new Property2[] {FlowerPotBlock.level}).build());
        this.register(BlockList.quartzBlock, (new TypeValueMapper(this)));
        this.register(BlockList.deadBush, (new ValueMapper(this)));
        this.register(BlockList.pumpkinStem, (new PlainStateMapper(this)));
        this.register(BlockList.melonStem, (new SecondaryStateMapper(this)));
        this.register(BlockList.dirt, (new NamedStateMapper(this)));
        this.register(BlockList.doubleStoneSlab, (new ToggleStateMapper(this)));
        this.register(BlockList.doubleStoneSlab2, (new ElementStateMapper(this)));
    }

    public void registerAll(Block2... blocks) {
        this.registry.excludeBlocks(blocks);
    }

    public void register(Block2 block, StateListener mapper) {
        this.registry.registerMapper(block, mapper);
    }

    public void rebuild() {
        this.valueCache.clear();

        Map.Entry entry;

        for (Iterator iterator = this.registry.getAllVariants().entrySet().iterator(); iterator.hasNext(); this.valueCache.put(entry.getKey(), this.factory.getModel((ValuePair) entry.getValue()))) {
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

        while(index >= 0) {
            chars[index] = (char) (input.charAt(index--) ^ firstKey);
            if(index < 0) break;
            chars[index] = (char) (input.charAt(index--) ^ secondKey);
        }
        return new String(chars);
    }

    public AbstractAnimatedTexture resolve(BlockState blockState) {
        Block2 block = blockState.getBlock();
        StateValue value = this.lookup(blockState);

        if (value == null || value == this.factory.getMissingModel()) {
            if (block == BlockList.wallSign || block == BlockList.standingSign || block == BlockList.chest || block == BlockList.trappedChest || block == BlockList.standingBanner || block == BlockList.wallBanner) {
                return this.factory.getRegistry().lookup(VillageSiege.e(ChatComponentTranslationFormatException.e("")));
            }

            if (block == BlockList.enderChest) {
                return this.factory.getRegistry().lookup(Protection.unscrambleString(NaturalProperties.e("")));
            }

            if (block == BlockList.flowingLava || block == BlockList.lava) {
                return this.factory.getRegistry().lookup(VillageSiege.e(ChatComponentTranslationFormatException.e("")));
            }

            if (block == BlockList.flowingWater || block == BlockList.water) {
                return this.factory.getRegistry().lookup(Protection.unscrambleString(NaturalProperties.e("")));
            }

            if (block == BlockList.skull) {
                return this.factory.getRegistry().lookup(VillageSiege.e(ChatComponentTranslationFormatException.e("")));
            }

            if (block == BlockList.barrier) {
                return this.factory.getRegistry().lookup(Protection.unscrambleString(NaturalProperties.e("")));
            }
        }

        if (value == null) {
            value = this.factory.getMissingModel();
        }

        return value.getOverrides();
    }

    public PropertyRegistry(StateFactory factory) {
        this.factory = factory;
        this.registerDefaults();
    }

    public StateValue lookup(BlockState state) {
        StateValue value = (StateValue) this.valueCache.get(state);

        if (value == null) {
            value = this.factory.getMissingModel();
        }

        return value;
    }

    public StateFactory getFactory() {
        return this.factory;
    }

    public PropertyMap2 getRegistry() {
        return this.registry;
    }
}
