package unnamed;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.event.events.EventBlockBB;

import java.util.List;
import java.util.Random;

import net.minecraft.client.model.ModelBase;

public class Block3 {
    public static final IdRegistry stateIds;
    public static final DefaultedBiMapView blockRegistry;
    public static final TextLabel soundDefault;
    public static final TextLabel soundGlass;
    public static final TextLabel soundSand;
    public static final TextLabel soundCloth;
    public static final TextLabel soundStone;
    public static final TextLabel soundMetal;
    public static final TextLabel soundGrass;
    public static final TextLabel soundWood;
    public static final TextLabel soundPlant;
    public static final TextLabel soundGravel;
    public static final TextLabel soundFrame;
    public static final TextLabel soundBone;
    public static final TextLabel soundLeaves;
    private static final ResourceLocation2 emptyLocation;
    protected final Material2 material;
    protected final Material2 blockMaterialField;
    protected final StateDefinition stateDefinition;
    protected boolean translucent;
    protected int lightValue;
    protected boolean requiresTicking;
    protected float hardness;
    protected float resistance;
    protected boolean hasItem;
    public float slipperiness;
    public TextLabel soundType;
    protected double minX;
    protected double minY;
    protected double minZ;
    protected double maxX;
    protected double maxY;
    protected double maxZ;
    public float defaultHardness;
    private BlockState defaultState;
    private String unlocalizedName;
    private CreativeTab creativeTab;
    protected int lightOpacity;
    protected boolean opaqueCube;
    protected boolean hidden;
    protected boolean useNeighborBrightness;

    static {
        emptyLocation = new ResourceLocation2("");
        blockRegistry = new DefaultedBiMapView(Block3.emptyLocation);
        stateIds = new IdRegistry();
        soundDefault = new TextLabel("", 1.0f, 1.0f);
        soundGlass = new TextLabel(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), 1.0f, 1.0f);
        soundSand = new TextLabel("", 1.0f, 1.0f);
        soundCloth = new TextLabel(LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), 1.0f, 1.0f);
        soundStone = new TextLabel("", 1.0f, 1.0f);
        soundMetal = new TextLabel("", 1.0f, 1.5f);
        soundGrass = new ItalicLabel("", 1.0f, 1.0f);
        soundWood = new TextLabel(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), 1.0f, 1.0f);
        soundPlant = new TextLabel("", 1.0f, 1.0f);
        soundGravel = new TextLabel("", 1.0f, 1.0f);
        soundFrame = new BoldLabel("", 1.0f, 1.0f);
        soundBone = new ShadowLabel(LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), 0.3f, 1.0f);
        soundLeaves = new UnderlinedLabel(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), 1.0f, 1.0f);
    }

    protected Block3(final Material2 materialIn) {
        this.hasItem = true;
        this.slipperiness = 1.0f;
        this.soundType = Block3.soundDefault;
        this.defaultHardness = 0.6f;
        this.material = materialIn;
        this.blockMaterialField = materialIn;
        this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
        this.opaqueCube = this.isOpaqueCube();
        this.lightOpacity = (this.isOpaqueCube() ? 255 : 0);
        this.requiresTicking = !materialIn.canRain();
        this.stateDefinition = this.createBlockState();
        this.body = this.blockState = this.stateDefinition;
        this.setDefaultState(this.stateDefinition.getDefaultState());
    }

    protected final void setDefaultState(final BlockState state) {
        this.defaultState = state;
    }

    public int getLightValueAt(final SpawnQuery worldIn, BlockPos2 blockPos) {
        Block3 block = worldIn.getTile(blockPos).getBlock();
        final int i = worldIn.countAt(blockPos, block.getLightValue());
        if (i == 0 && block instanceof SlabBase) {
            blockPos = blockPos.south();
            block = worldIn.getTile(blockPos).getBlock();
            return worldIn.countAt(blockPos, block.getLightValue());
        }
        return i;
    }

    public boolean requiresTicking() {
        return this.requiresTicking;
    }

    public static void initBlocks() {
        register(0, Block3.emptyLocation, new BlockBarrier().setUnlocalizedName(""));
        register(1, "", new StoneBlock().setHardness(1.5f).setResistance(10.0f).setSoundType(Block3.soundStone).setUnlocalizedName(""));
        register(2, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new CactusLikeBlock().setHardness(0.6f).setSoundType(Block3.soundCloth).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(3, "", new BlockComparator().setHardness(0.5f).setSoundType(Block3.soundSand).setUnlocalizedName(""));
        final Block3 block = new Block3(Material2.river).setHardness(2.0f).setResistance(10.0f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).setCreativeTab(CreativeTab.tabFood);
        register(4, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), block);
        final Block3 block2 = new VariantBlock3().setHardness(2.0f).setResistance(5.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")));
        register(5, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), block2);
        register(6, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new SaplingBlock2().setHardness(0.0f).setSoundType(Block3.soundCloth).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(7, "", new Block3(Material2.river).setUnbreakable().setResistance(6000000.0f).setSoundType(Block3.soundStone).setUnlocalizedName("").disableItemForm().setCreativeTab(CreativeTab.tabFood));
        register(8, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new RedstoneWireBlock2(Material2.mushroomIsland).setHardness(100.0f).setLightOpacity(3).setUnlocalizedName("").disableItemForm());
        register(9, "", new GrassSpreadBlock(Material2.mushroomIsland).setHardness(100.0f).setLightOpacity(3).setUnlocalizedName("").disableItemForm());
        register(10, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new RedstoneWireBlock2(Material2.mushroomIslandShore).setHardness(100.0f).setLightValue(1.0f).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).disableItemForm());
        register(11, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new GrassSpreadBlock(Material2.mushroomIslandShore).setHardness(100.0f).setLightValue(1.0f).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).disableItemForm());
        register(12, "", new VariantBlock5().setHardness(0.5f).setSoundType(Block3.soundPlant).setUnlocalizedName(""));
        register(13, "", new FallingBlockVariant().setHardness(0.6f).setSoundType(Block3.soundSand).setUnlocalizedName(""));
        register(14, "", new PlantBlock().setHardness(3.0f).setResistance(5.0f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(15, "", new PlantBlock().setHardness(3.0f).setResistance(5.0f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(16, "", new PlantBlock().setHardness(3.0f).setResistance(5.0f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(17, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockHugePlant().setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(18, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockLeavesVariant().setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(19, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockSponge().setHardness(0.6f).setSoundType(Block3.soundCloth).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(20, "", new AbstractSlab(Material2.sky, false).setHardness(0.3f).setSoundType(Block3.soundGrass).setUnlocalizedName(""));
        register(21, "", new PlantBlock().setHardness(3.0f).setResistance(5.0f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(22, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new WrapperBlock(MapColor.LAPIS).setHardness(3.0f).setResistance(5.0f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).setCreativeTab(CreativeTab.tabFood));
        register(23, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockHopper().setHardness(3.5f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        final Block3 block3 = new TypedBlock3().setSoundType(Block3.soundStone).setHardness(0.8f).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")));
        register(24, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), block3);
        register(25, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockNote().setHardness(0.8f).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(26, "", new PistonHeadBlock().setSoundType(Block3.soundGlass).setHardness(0.2f).setUnlocalizedName("").disableItemForm());
        register(27, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new PoweredRail().setHardness(0.7f).setSoundType(Block3.soundMetal).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(28, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockTripwireHook().setHardness(0.7f).setSoundType(Block3.soundMetal).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(29, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new PistonBaseBlock(true).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(30, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new AirLikeBlock().setLightOpacity(1).setHardness(4.0f).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(31, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new TallGrassBlock().setHardness(0.0f).setSoundType(Block3.soundCloth).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(32, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockTallPlant().setHardness(0.0f).setSoundType(Block3.soundCloth).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(33, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new PistonBaseBlock(false).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(34, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new PistonHeadBlock2());
        register(35, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new VariantBlock(Material2.taiga).setHardness(0.8f).setSoundType(Block3.soundWood).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(36, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockPistonMoving());
        register(37, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new ChunkLayerBlock().setHardness(0.0f).setSoundType(Block3.soundCloth).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(38, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new RedFlowerBlock().setHardness(0.0f).setSoundType(Block3.soundCloth).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        final Block3 block4 = new BlockMushroom().setHardness(0.0f).setSoundType(Block3.soundCloth).setLightValue(0.125f).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")));
        register(39, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), block4);
        final Block3 block5 = new BlockMushroom().setHardness(0.0f).setSoundType(Block3.soundCloth).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")));
        register(40, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), block5);
        register(41, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new WrapperBlock(MapColor.GOLD).setHardness(3.0f).setResistance(10.0f).setSoundType(Block3.soundMetal).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(42, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new WrapperBlock(MapColor.IRON).setHardness(5.0f).setResistance(10.0f).setSoundType(Block3.soundMetal).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(43, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new DoubleSlabVariant().setHardness(2.0f).setResistance(10.0f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(44, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockFurnaceLike2().setHardness(2.0f).setResistance(10.0f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        final Block3 block6 = new Block3(Material2.river).setHardness(2.0f).setResistance(10.0f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).setCreativeTab(CreativeTab.tabFood);
        register(45, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), block6);
        register(46, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new TntBlock().setHardness(0.0f).setSoundType(Block3.soundCloth).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(47, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockCustomDrop().setHardness(1.5f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(48, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new Block3(Material2.river).setHardness(2.0f).setResistance(10.0f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).setCreativeTab(CreativeTab.tabFood));
        register(49, "", new BlockRareOre().setHardness(50.0f).setResistance(2000.0f).setSoundType(Block3.soundStone).setUnlocalizedName(""));
        register(50, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new VineBlock().setHardness(0.0f).setLightValue(0.9375f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(51, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new FireBlock().setHardness(0.0f).setLightValue(1.0f).setSoundType(Block3.soundWood).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).disableItemForm());
        register(52, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new MobSpawnerBlock().setHardness(5.0f).setSoundType(Block3.soundMetal).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).disableItemForm());
        register(53, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new StairBlock(block2.getDefaultState().withProperty(VariantBlock3.VARIANT, LeafVariant.OAK)).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(54, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new RedstoneWireBlock(0).setHardness(2.5f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(55, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new RedstoneWire().setHardness(0.0f).setSoundType(Block3.soundDefault).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).disableItemForm());
        register(56, "", new PlantBlock().setHardness(3.0f).setResistance(5.0f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(57, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new WrapperBlock(MapColor.DIAMOND).setHardness(5.0f).setResistance(10.0f).setSoundType(Block3.soundMetal).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(58, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockCraftingTable().setHardness(2.5f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(59, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockCrops().setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        final Block3 block7 = new SnowLayerBlock().setHardness(0.6f).setSoundType(Block3.soundSand).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")));
        register(60, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), block7);
        register(61, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new DirectionalBlock(false).setHardness(3.5f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).setCreativeTab(CreativeTab.tabCombat));
        register(62, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new DirectionalBlock(true).setHardness(3.5f).setSoundType(Block3.soundStone).setLightValue(0.875f).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(63, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new StandingSignBlock().setHardness(1.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).disableItemForm());
        register(64, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockDoor(Material2.desertHills).setHardness(3.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).disableItemForm());
        register(65, "", new LadderBlock().setHardness(0.4f).setSoundType(Block3.soundFrame).setUnlocalizedName(""));
        register(66, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new RailBlock().setHardness(0.7f).setSoundType(Block3.soundMetal).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(67, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new StairBlock(block.getDefaultState()).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(68, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new HopperLikeBlock().setHardness(1.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).disableItemForm());
        register(69, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new LeverBlock().setHardness(0.5f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(70, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new PressurePlate2(Material2.river, PressurePlateSensitivity.MOBS).setHardness(0.5f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(71, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockDoor(Material2.frozenRiver).setHardness(5.0f).setSoundType(Block3.soundMetal).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).disableItemForm());
        register(72, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new PressurePlate2(Material2.desertHills, PressurePlateSensitivity.EVERYTHING).setHardness(0.5f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(73, "", new TorchBlock(false).setHardness(3.0f).setResistance(5.0f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).setCreativeTab(CreativeTab.tabFood));
        register(74, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new TorchBlock(true).setLightValue(0.625f).setHardness(3.0f).setResistance(5.0f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(75, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new RedstoneTorchBurnout(false).setHardness(0.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(76, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new RedstoneTorchBurnout(true).setHardness(0.0f).setLightValue(0.5f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).setCreativeTab(CreativeTab.tabTransport));
        register(77, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new StoneButtonBlock().setHardness(0.5f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(78, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockSnowLayer().setHardness(0.1f).setSoundType(Block3.soundGravel).setUnlocalizedName("").setLightOpacity(0));
        register(79, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new IceBlock().setHardness(0.5f).setLightOpacity(3).setSoundType(Block3.soundGrass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(80, "", new BlockMeltable().setHardness(0.2f).setSoundType(Block3.soundGravel).setUnlocalizedName(""));
        register(81, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new CactusBlock().setHardness(0.4f).setSoundType(Block3.soundWood).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(82, "", new QuantityDropBlock().setHardness(0.6f).setSoundType(Block3.soundSand).setUnlocalizedName(""));
        register(83, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new CropBlock3().setHardness(0.0f).setSoundType(Block3.soundCloth).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).disableItemForm());
        register(84, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new JukeboxBlock().setHardness(2.0f).setResistance(10.0f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(85, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockFence(Material2.desertHills).setHardness(2.0f).setResistance(5.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        final Block3 block8 = new GolemSpawner().setHardness(1.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")));
        register(86, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), block8);
        register(87, "", new BlockBush().setHardness(0.4f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(88, "", new BlockSoulSand().setHardness(0.5f).setSoundType(Block3.soundPlant).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(89, "", new BlockTallGrass(Material2.sky).setHardness(0.3f).setSoundType(Block3.soundGrass).setLightValue(1.0f).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(90, "", new BlockPortal().setHardness(-1.0f).setSoundType(Block3.soundGrass).setLightValue(0.75f).setUnlocalizedName(""));
        register(91, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new GolemSpawner().setHardness(1.0f).setSoundType(Block3.soundGlass).setLightValue(1.0f).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(92, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new CakeBlock().setHardness(0.5f).setSoundType(Block3.soundWood).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).disableItemForm());
        register(93, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockCharger(false).setHardness(0.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).disableItemForm());
        register(94, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockCharger(true).setHardness(0.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).disableItemForm());
        register(95, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockStainedGlass(Material2.sky).setHardness(0.3f).setSoundType(Block3.soundGrass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(96, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new TrapDoorBlock(Material2.desertHills).setHardness(3.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).disableItemForm());
        register(97, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new VariantBlock2().setHardness(0.75f).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        final Block3 block9 = new StoneBrickBlock().setHardness(1.5f).setResistance(10.0f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")));
        register(98, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), block9);
        register(99, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new HugeMushroomBlock(Material2.desertHills, block4).setHardness(0.2f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(100, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new HugeMushroomBlock(Material2.desertHills, block5).setHardness(0.2f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(101, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockPane(Material2.frozenRiver, true).setHardness(5.0f).setResistance(10.0f).setSoundType(Block3.soundMetal).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(102, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockPane(Material2.sky, false).setHardness(0.3f).setSoundType(Block3.soundGrass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        final Block3 block10 = new MelonBlock().setHardness(1.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")));
        register(103, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), block10);
        register(104, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new StemBlock(block8).setHardness(0.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(105, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new StemBlock(block10).setHardness(0.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(106, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockTripwire().setHardness(0.2f).setSoundType(Block3.soundCloth).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(107, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockFenceGate().setHardness(2.0f).setResistance(5.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(108, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new StairBlock(block6.getDefaultState()).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(109, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new StairBlock(block9.getDefaultState().withProperty(StoneBrickBlock.VARIANT, StoneBrickType.DEFAULT)).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(110, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockFungus().setHardness(0.6f).setSoundType(Block3.soundCloth).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(111, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new CarpetBlock2().setHardness(0.0f).setSoundType(Block3.soundCloth).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        final Block3 block11 = new BlockShrub().setHardness(2.0f).setResistance(10.0f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).setCreativeTab(CreativeTab.tabFood);
        register(112, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), block11);
        register(113, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockFence(Material2.river).setHardness(2.0f).setResistance(10.0f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(114, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new StairBlock(block11.getDefaultState()).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(115, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockCropSeeds().setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(116, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new ParticleSpawnerBlock().setHardness(5.0f).setResistance(2000.0f).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(117, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockMultiSwitch().setHardness(0.5f).setLightValue(0.125f).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(118, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockCauldron().setHardness(2.0f).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(119, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new CarpetBlock(Material2.theEnd).setHardness(-1.0f).setResistance(6000000.0f));
        register(120, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new PoweredSlabBlock().setSoundType(Block3.soundGrass).setLightValue(0.125f).setHardness(-1.0f).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).setResistance(6000000.0f).setCreativeTab(CreativeTab.tabCombat));
        register(121, "", new Block3(Material2.river).setHardness(3.0f).setResistance(15.0f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).setCreativeTab(CreativeTab.tabFood));
        register(122, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockFloatingPlant().setHardness(3.0f).setResistance(15.0f).setSoundType(Block3.soundStone).setLightValue(0.125f).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(123, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new RedstoneTorch(false).setHardness(0.3f).setSoundType(Block3.soundGrass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).setCreativeTab(CreativeTab.tabTransport));
        register(124, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new RedstoneTorch(true).setHardness(0.3f).setSoundType(Block3.soundGrass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(125, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new DoubleVariantBlock().setHardness(2.0f).setResistance(5.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(126, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new HalfWoodSlabBlock().setHardness(2.0f).setResistance(5.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(127, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new CocoaBlock().setHardness(0.2f).setResistance(5.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(128, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new StairBlock(block3.getDefaultState().withProperty(TypedBlock3.TYPE, SandstoneType.DEFAULT)).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(129, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new PlantBlock().setHardness(3.0f).setResistance(5.0f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(130, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new ChimneyBlock().setHardness(22.5f).setResistance(1000.0f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).setLightValue(0.5f));
        register(131, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockTripwireHook2().setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(132, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new TripwireBlock().setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(133, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new WrapperBlock(MapColor.EMERALD).setHardness(5.0f).setResistance(10.0f).setSoundType(Block3.soundMetal).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(134, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new StairBlock(block2.getDefaultState().withProperty(VariantBlock3.VARIANT, LeafVariant.SPRUCE)).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(135, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new StairBlock(block2.getDefaultState().withProperty(VariantBlock3.VARIANT, LeafVariant.BIRCH)).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(136, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new StairBlock(block2.getDefaultState().withProperty(VariantBlock3.VARIANT, LeafVariant.JUNGLE)).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(137, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new TriggeredContainerBlock().setUnbreakable().setResistance(6000000.0f).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(138, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new SensorBlock().setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).setLightValue(1.0f));
        register(139, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new ConnectingPaneBlock(block).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(140, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new FlowerPotBlock().setHardness(0.0f).setSoundType(Block3.soundDefault).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(141, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new CarrotBlock().setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(142, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new SproutBlock().setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(143, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new WoodButtonBlock().setHardness(0.5f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(144, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockSkull().setHardness(1.0f).setSoundType(Block3.soundStone).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(145, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockDirectional().setHardness(5.0f).setSoundType(Block3.soundBone).setResistance(2000.0f).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(146, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new RedstoneWireBlock(1).setHardness(2.5f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(147, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new WeightedPressurePlate(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), Material2.frozenRiver, 15).setHardness(0.5f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(148, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new WeightedPressurePlate(LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), Material2.frozenRiver, 150).setHardness(0.5f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))));
        register(149, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockRepeater(false).setHardness(0.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).disableItemForm());
        register(150, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockRepeater(true).setHardness(0.0f).setLightValue(0.625f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).disableItemForm());
        register(151, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockRedstoneWire(false));
        register(152, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new GlowingBlock(MapColor.TNT).setHardness(5.0f).setResistance(10.0f).setSoundType(Block3.soundMetal).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(153, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new PlantBlock().setHardness(3.0f).setResistance(5.0f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(154, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new ItemFunnelBlock().setHardness(3.0f).setResistance(8.0f).setSoundType(Block3.soundMetal).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        final Block3 block12 = new TypedBlock().setSoundType(Block3.soundStone).setHardness(0.8f).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")));
        register(155, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), block12);
        register(156, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new StairBlock(block12.getDefaultState().withProperty(TypedBlock.VARIANT, QuartzVariant.DEFAULT)).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(157, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new PoweredRail().setHardness(0.7f).setSoundType(Block3.soundMetal).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(158, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new HopperBlock().setHardness(3.5f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(159, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new VariantBlock(Material2.river).setHardness(1.25f).setResistance(7.0f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(160, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockLeaves2().setHardness(0.3f).setSoundType(Block3.soundGrass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(161, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockLogVariant().setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(162, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockHugeBush().setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(163, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new StairBlock(block2.getDefaultState().withProperty(VariantBlock3.VARIANT, LeafVariant.ACACIA)).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(164, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new StairBlock(block2.getDefaultState().withProperty(VariantBlock3.VARIANT, LeafVariant.DARK_OAK)).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(165, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockSlime().setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).setSoundType(Block3.soundLeaves));
        register(166, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockFluidVoid().setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(167, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new TrapDoorBlock(Material2.frozenRiver).setHardness(5.0f).setSoundType(Block3.soundMetal).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).disableItemForm());
        register(168, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new VariantBlock4().setHardness(1.5f).setResistance(10.0f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(169, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new OreBlock(Material2.sky).setHardness(0.3f).setSoundType(Block3.soundGrass).setLightValue(1.0f).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(170, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new HayBaleBlock().setHardness(0.5f).setSoundType(Block3.soundCloth).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).setCreativeTab(CreativeTab.tabFood));
        register(171, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new SnowLayerBlock2().setHardness(0.1f).setSoundType(Block3.soundWood).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).setLightOpacity(0));
        register(172, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new HardenedClayBlock().setHardness(1.25f).setResistance(7.0f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(173, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new Block3(Material2.river).setHardness(5.0f).setResistance(10.0f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).setCreativeTab(CreativeTab.tabFood));
        register(174, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new SlipperyBlock().setHardness(0.5f).setSoundType(Block3.soundGrass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(175, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockDoublePlant());
        register(176, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockStoneLayer().setHardness(1.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).disableItemForm());
        register(177, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockDirectionalTile().setHardness(1.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor(""))).disableItemForm());
        register(178, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), new BlockRedstoneWire(true));
        final Block3 block13 = new TypedBlock2().setSoundType(Block3.soundStone).setHardness(0.8f).setUnlocalizedName(ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")));
        register(179, LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")), block13);
        register(180, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new StairBlock(block13.getDefaultState().withProperty(TypedBlock2.TYPE, SandstoneType.DEFAULT)).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(181, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new DoubleSlab().setHardness(2.0f).setResistance(10.0f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(182, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new HalfSlab().setHardness(2.0f).setResistance(10.0f).setSoundType(Block3.soundStone).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(183, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockFenceGate().setHardness(2.0f).setResistance(5.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(184, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockFenceGate().setHardness(2.0f).setResistance(5.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(185, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockFenceGate().setHardness(2.0f).setResistance(5.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(186, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockFenceGate().setHardness(2.0f).setResistance(5.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(187, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockFenceGate().setHardness(2.0f).setResistance(5.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(188, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockFence(Material2.desertHills).setHardness(2.0f).setResistance(5.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(189, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockFence(Material2.desertHills).setHardness(2.0f).setResistance(5.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(190, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockFence(Material2.desertHills).setHardness(2.0f).setResistance(5.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(191, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockFence(Material2.desertHills).setHardness(2.0f).setResistance(5.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(192, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockFence(Material2.desertHills).setHardness(2.0f).setResistance(5.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))));
        register(193, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockDoor(Material2.desertHills).setHardness(3.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).disableItemForm());
        register(194, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockDoor(Material2.desertHills).setHardness(3.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).disableItemForm());
        register(195, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockDoor(Material2.desertHills).setHardness(3.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).disableItemForm());
        register(196, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockDoor(Material2.desertHills).setHardness(3.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).disableItemForm());
        register(197, ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")), new BlockDoor(Material2.desertHills).setHardness(3.0f).setSoundType(Block3.soundGlass).setUnlocalizedName(LootEntry.xorDecodeEvenAlt(ModelBase.H_3(""))).disableItemForm());
        Block3.blockRegistry.validate();
        // Stairs, slabs, the block7 instance, ticking and non-opaque blocks take light from their neighbours
        for (final Object entry : Block3.blockRegistry) {
            final Block3 block14 = (Block3) entry;
            if (block14.material == Material2.emptyBiome) {
                block14.useNeighborBrightness = false;
            }
            else {
                boolean flag = false;
                final boolean flag2 = block14 instanceof StairBlock;
                final boolean flag3 = block14 instanceof SlabBase;
                final boolean flag4 = block14 == block7;
                final boolean flag5 = block14.requiresTicking;
                final boolean flag6 = block14.lightOpacity == 0;
                if (flag2 || flag3 || flag4 || flag5 || flag6) {
                    flag = true;
                }
                block14.useNeighborBrightness = flag;
            }
        }
        // State id: block id in the upper bits, metadata in the low 4 bits
        for (final Object entry : Block3.blockRegistry) {
            final Block3 block14 = (Block3) entry;
            for (final Object stateEntry : block14.getStateDefinition().getStates()) {
                final BlockState iblockstate = (BlockState) stateEntry;
                final int i = Block3.blockRegistry.getId(block14) << 4 | block14.getMetaFromState(iblockstate);
                Block3.stateIds.register(iblockstate, i);
            }
        }
    }

    public boolean canDropFromExplosion(final Explosion2 explosionIn) {
        return true;
    }

    protected Block3 setTranslucent(final boolean translucent) {
        this.translucent = translucent;
        return this;
    }

    public final double getMinZ() {
        return this.minZ;
    }

    private static void register(final int id, final ResourceLocation2 textualID, final Block3 block_) {
        Block3.blockRegistry.register(id, textualID, block_);
    }

    public Block2 getItem(final World worldIn, final BlockPos2 pos) {
        return Block2.getBlock(this);
    }

    protected Block3 setHardness(final float hardness) {
        this.hardness = hardness;
        if (this.resistance < hardness * 5.0f) {
            this.resistance = hardness * 5.0f;
        }
        return this;
    }

    public void setBlockBoundsBasedOnState(final SpawnQuery worldIn, final BlockPos2 pos) {
    }

    public void harvestBlock(final World worldIn, final PlayerEntity player, final BlockPos2 pos, final BlockState state, final BlockEntity te) {
        player.addStat(ObjectRegistry.blockStats[getIdFromBlock(this)]);
        player.addExhaustion(0.025f);
        if (this.canSilkHarvest() && EnchantmentHelper.hasSilkTouch(player)) {
            final ItemStack2 itemstack = this.getSilkTouchDrop(state);
            if (itemstack != null) {
                spawnAsEntity(worldIn, pos, itemstack);
            }
        }
        else {
            final int i = EnchantmentHelper.getFortuneModifier(player);
            this.dropBlockAsItem(worldIn, pos, state, i);
        }
    }

    public Block3 setCreativeTab(final CreativeTab tab) {
        this.creativeTab = tab;
        return this;
    }

    public boolean isOpaqueCube() {
        return true;
    }

    public boolean isSolidForSpawning() {
        return this.material.isSpawnable() && this.isFullBlock() && !this.canProvidePower();
    }

    protected Block3 setLightOpacity(final int opacity) {
        this.lightOpacity = opacity;
        return this;
    }

    public StateDefinition getStateDefinition() {
        return this.stateDefinition;
    }

    public static int getStateId(final BlockState state) {
        final Block3 block = state.getBlock();
        return getIdFromBlock(block) + (block.getMetaFromState(state) << 12);
    }

    public void onFallenUpon(final World worldIn, final BlockPos2 pos, final Entity2 entityIn, final float fallDistance) {
        entityIn.fall(fallDistance, 1.0f);
    }

    protected Block3 setResistance(final float resistance) {
        this.resistance = resistance * 3.0f;
        return this;
    }

    public void onBlockRemoved(final World worldIn, final BlockPos2 pos, final BlockState state) {
    }

    public void randomDisplayTick(final World worldIn, final BlockPos2 pos, final BlockState state, final Random rand) {
    }

    public boolean canPlaceBlockOnSide(final World worldIn, final BlockPos2 pos, final EnumFacing2 side, final ItemStack2 stack) {
        return this.canPlaceBlockOnSide(worldIn, pos, side);
    }

    public boolean isSideSolid(final SpawnQuery world, final BlockPos2 pos, final EnumFacing2 side) {
        return world.getTile(pos).getBlock().getMaterial().isFullCube();
    }

    protected ItemStack2 getSilkTouchDrop(final BlockState state) {
        int i = 0;
        final Block2 item = Block2.getBlock(this);
        if (item != null && item.getHasSubtypes()) {
            i = this.getMetaFromState(state);
        }
        return new ItemStack2(item, 1, i);
    }

    public int getRenderType() {
        return 3;
    }

    public float getExplosionResistance(final Entity2 exploder) {
        return this.resistance / 5.0f;
    }

    public boolean isSolidRender() {
        return true;
    }

    public String getUnlocalizedName() {
        return LootEntry.xorDecodeEvenAlt(UiScreen.decodeOddXor("")) + this.unlocalizedName;
    }

    private boolean isInBoundsYZ(final SpawnLocation vec) {
        return vec != null && vec.y >= this.minY && vec.y <= this.maxY && vec.z >= this.minZ && vec.z <= this.maxZ;
    }

    public void fillWithRain(final World worldIn, final BlockPos2 pos) {
    }

    public void addCollisionBoxesToList(final World worldIn, final BlockPos2 pos, final BlockState state, final AxisAlignedBB2 mask, final List list, final Entity2 collidingEntity) {
        AxisAlignedBB2 box = this.getCollisionBoundingBox(worldIn, pos, state);
        GameClient client = GameClient.getInstance();
        if (client != null && collidingEntity != null && collidingEntity == client.player) {
            box = Client.getInstance().getEventManager().call(new EventBlockBB(pos, box)).getBoundingBox();
        }
        if (box != null && mask.intersectsWith(box)) {
            list.add(box);
        }
    }

    public boolean shouldSideBeRendered(final SpawnQuery worldIn, final BlockPos2 pos, final EnumFacing2 side) {
        if (side == EnumFacing2.DOWN && this.minY > 0.0) {
            return true;
        }
        if (side == EnumFacing2.UP && this.maxY < 1.0) {
            return true;
        }
        if (side == EnumFacing2.NORTH && this.minZ > 0.0) {
            return true;
        }
        if (side == EnumFacing2.SOUTH && this.maxZ < 1.0) {
            return true;
        }
        if (side == EnumFacing2.WEST && this.minX > 0.0) {
            return true;
        }
        if (side == EnumFacing2.EAST && this.maxX < 1.0) {
            return true;
        }
        return !worldIn.getTile(pos).getBlock().isOpaqueCube();
    }

    public final double getMaxY() {
        return this.maxY;
    }

    public int getRenderColor() {
        return 16777215;
    }

    public static Block3 getBlockById(final int id) {
        return (Block3)Block3.blockRegistry.getById(id);
    }

    public void onBlockDestroyedByExplosion(final World worldIn, final BlockPos2 pos, final Explosion2 explosionIn) {
    }

    public boolean isNotGeneratable(final SpawnQuery worldIn, final BlockPos2 pos) {
        return !this.material.canGenerate();
    }

    public SpawnLocation modifyMovement(final World worldIn, final BlockPos2 pos, final Entity2 entity, final SpawnLocation originalVector) {
        return originalVector;
    }

    public void onBlockClicked(final World worldIn, final BlockPos2 pos, final PlayerEntity playerIn) {
    }

    public void neighborChanged(final World worldIn, final BlockPos2 pos, final BlockState state, final Block3 neighborBlock) {
    }

    public BlockRenderLayer getRenderLayer() {
        return BlockRenderLayer.SOLID;
    }

    public boolean isSameBlock(final Block3 other) {
        return this == other;
    }

    public boolean onBlockEventReceived(final World worldIn, final BlockPos2 pos, final BlockState state, final int eventID, final int eventParam) {
        return false;
    }

    public boolean isSolid() {
        return true;
    }

    public int getMetaFromState(final BlockState state) {
        if (state != null && !state.getPropertyKeys().isEmpty()) {
            throw new IllegalArgumentException(LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")) + state + ScoreCriteria.unscrambleText(UiScreen.decodeOddXor("")));
        }
        return 0;
    }

    public void onEntityWalk(final World worldIn, final BlockPos2 pos, final Entity2 entityIn) {
    }

    public AxisAlignedBB2 getSelectedBoundingBox(final World worldIn, final BlockPos2 pos) {
        return new AxisAlignedBB2(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ, pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ);
    }

    public static Block3 getBlockFromItem(final Block2 itemIn) {
        return (itemIn instanceof BlockItem) ? ((BlockItem)itemIn).getBlock() : null;
    }

    public BlockState withDefaultFacing(final BlockState state) {
        return state;
    }

    public boolean canPlaceBlockAt(final World worldIn, final BlockPos2 pos) {
        return ((Block3)worldIn.getTile(pos).getBlock()).material.isRainOverridden();
    }

    public void dropBlockAsItemWithChance(final World worldIn, final BlockPos2 pos, final BlockState state, final float chance, final int fortune) {
        if (!worldIn.isRemote) {
            for (int i = this.getQuantityDroppedWithBonus(fortune, worldIn.rand), j = 0; j < i; ++j) {
                if (!(worldIn.rand.nextFloat() > chance)) {
                    final Block2 item = this.getItemDropped(state, worldIn.rand, fortune);
                    if (item != null) {
                        spawnAsEntity(worldIn, pos, new ItemStack2(item, 1, this.getDamageDropped(state)));
                    }
                }
            }
        }
    }

    public CreativeTab getCreativeTab() {
        return this.creativeTab;
    }

    private boolean isInBoundsXY(final SpawnLocation vec) {
        return vec != null && vec.x >= this.minX && vec.x <= this.maxX && vec.y >= this.minY && vec.y <= this.maxY;
    }

    protected StateDefinition createBlockState() {
        return new StateDefinition(this);
    }

    public int getLightOpacity() {
        return this.lightOpacity;
    }

    public static void spawnAsEntity(final World worldIn, final BlockPos2 pos, final ItemStack2 stack) {
        if (!worldIn.isRemote && worldIn.getGameRules().getBoolean(ScoreCriteria.unscrambleText(ModelBase.H_3("")))) {
            final float f = 0.5f;
            final double d0 = worldIn.rand.nextFloat() * f + (1.0f - f) * 0.5;
            final double d2 = worldIn.rand.nextFloat() * f + (1.0f - f) * 0.5;
            final double d3 = worldIn.rand.nextFloat() * f + (1.0f - f) * 0.5;
            final EntityFishHook entityitem = new EntityFishHook(worldIn, pos.getX() + d0, pos.getY() + d2, pos.getZ() + d3, stack);
            entityitem.setDefaultPickupDelay();
            worldIn.spawnEntity(entityitem);
        }
    }

    protected Block3 setSoundType(final TextLabel sound) {
        this.soundType = sound;
        return this;
    }

    public RayTraceResult rayTrace(final World worldIn, final BlockPos2 pos, SpawnLocation start, SpawnLocation end) {
        this.setBlockBoundsBasedOnState(worldIn, pos);
        start = start.add(-pos.getX(), -pos.getY(), -pos.getZ());
        end = end.add(-pos.getX(), -pos.getY(), -pos.getZ());
        SpawnLocation minXHit = start.intermediateWithXValue(end, this.minX);
        SpawnLocation vec31 = start.intermediateWithXValue(end, this.maxX);
        SpawnLocation minYHit = start.intermediateWithYValue(end, this.minY);
        SpawnLocation vec32 = start.intermediateWithYValue(end, this.maxY);
        SpawnLocation minZHit = start.intermediateWithZValue(end, this.minZ);
        SpawnLocation vec33 = start.intermediateWithZValue(end, this.maxZ);
        if (!this.isInBoundsYZ(minXHit)) {
            minXHit = null;
        }
        if (!this.isInBoundsYZ(vec31)) {
            vec31 = null;
        }
        if (!this.isInBoundsXZ(minYHit)) {
            minYHit = null;
        }
        if (!this.isInBoundsXZ(vec32)) {
            vec32 = null;
        }
        if (!this.isInBoundsXY(minZHit)) {
            minZHit = null;
        }
        if (!this.isInBoundsXY(vec33)) {
            vec33 = null;
        }
        SpawnLocation vec34 = null;
        if (minXHit != null && (vec34 == null || start.distanceSquared(minXHit) < start.distanceSquared(vec34))) {
            vec34 = minXHit;
        }
        if (vec31 != null && (vec34 == null || start.distanceSquared(vec31) < start.distanceSquared(vec34))) {
            vec34 = vec31;
        }
        if (minYHit != null && (vec34 == null || start.distanceSquared(minYHit) < start.distanceSquared(vec34))) {
            vec34 = minYHit;
        }
        if (vec32 != null && (vec34 == null || start.distanceSquared(vec32) < start.distanceSquared(vec34))) {
            vec34 = vec32;
        }
        if (minZHit != null && (vec34 == null || start.distanceSquared(minZHit) < start.distanceSquared(vec34))) {
            vec34 = minZHit;
        }
        if (vec33 != null && (vec34 == null || start.distanceSquared(vec33) < start.distanceSquared(vec34))) {
            vec34 = vec33;
        }
        if (vec34 == null) {
            return null;
        }
        EnumFacing2 enumfacing = null;
        if (vec34 == minXHit) {
            enumfacing = EnumFacing2.WEST;
        }
        if (vec34 == vec31) {
            enumfacing = EnumFacing2.EAST;
        }
        if (vec34 == minYHit) {
            enumfacing = EnumFacing2.DOWN;
        }
        if (vec34 == vec32) {
            enumfacing = EnumFacing2.UP;
        }
        if (vec34 == minZHit) {
            enumfacing = EnumFacing2.NORTH;
        }
        if (vec34 == vec33) {
            enumfacing = EnumFacing2.SOUTH;
        }
        return new RayTraceResult(vec34.add(pos.getX(), pos.getY(), pos.getZ()), enumfacing, pos);
    }

    public boolean hasItem() {
        return this.hasItem;
    }

    public void getSubBlocks(final Block2 itemIn, final CreativeTab tab, final List subItems) {
        subItems.add(new ItemStack2(itemIn, 1, 0));
    }

    public void onEntityCollision(final World worldIn, final BlockPos2 pos, final BlockState state, final Entity2 entityIn) {
    }

    public void afterBlockPlaced(final World worldIn, final BlockPos2 pos, final BlockState state) {
    }

    public boolean isReplaceableAt(final World worldIn, final BlockPos2 pos) {
        return false;
    }

    public static Block3 getBlockByName(final String id) {
        final ResourceLocation2 resourcelocation = new ResourceLocation2(id);
        if (Block3.blockRegistry.containsKey(resourcelocation)) {
            return (Block3)Block3.blockRegistry.get(resourcelocation);
        }
        try {
            return (Block3)Block3.blockRegistry.getById(Integer.parseInt(id));
        }
        catch (NumberFormatException ex) {
            return null;
        }
    }

    public void onBlockHarvested(final World worldIn, final BlockPos2 pos, final BlockState state, final PlayerEntity player) {
    }

    private static void register(final int id, final String textualID, final Block3 block_) {
        register(id, new ResourceLocation2(textualID), block_);
    }

    public int getLightValue() {
        return this.lightValue;
    }

    public float getHardness(final World worldIn, final BlockPos2 pos) {
        return this.hardness;
    }

    protected Block3 disableItemForm() {
        this.hasItem = false;
        return this;
    }

    protected void dropXp(final World worldIn, final BlockPos2 pos, int amount) {
        if (!worldIn.isRemote) {
            int i = amount;
            while (i > 0) {
                final int j = ExperienceOrbEntity.roundToTier(amount);
                i = (amount -= j);
                worldIn.spawnEntity(new ExperienceOrbEntity(worldIn, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, j));
            }
        }
    }

    public boolean canRenderFace(final BlockState state, final boolean intent) {
        return this.isSolidRender();
    }

    public void onBlockAdded(final World worldIn, final BlockPos2 pos, final BlockState state) {
    }

    public int tickRate(final World worldIn) {
        return 10;
    }

    public Block2 getItemDropped(final BlockState state, final Random rand, final int fortune) {
        return Block2.getBlock(this);
    }

    protected Block3 setLightValue(final float level) {
        this.lightValue = (int)(15.0f * level);
        return this;
    }

    public int getQuantityDropped(final Random random) {
        return 1;
    }

    public boolean canPlaceBlockOnSide(final World worldIn, final BlockPos2 pos, final EnumFacing2 side) {
        return this.canPlaceBlockAt(worldIn, pos);
    }

    public int getComparatorInputOverride(final World worldIn, final BlockPos2 pos) {
        return 0;
    }

    public int colorMultiplier(final SpawnQuery worldIn, final BlockPos2 pos, final int renderPass) {
        return 16777215;
    }

    public int getDamageDropped(final BlockState state) {
        return 0;
    }

    public int getStrongPower(final SpawnQuery world, final BlockPos2 pos, final BlockState state, final EnumFacing2 direction) {
        return 0;
    }

    public BlockState getStateFromMeta(final int meta) {
        return this.getDefaultState();
    }

    public float getAmbientOcclusion() {
        return this.isFullOpaque() ? 0.2f : 1.0f;
    }

    public boolean isFullOpaque() {
        return this.material.canGenerate() && this.isFullBlock();
    }

    public boolean isBlockFullOpaque() {
        return this.material.canGenerate() && this.isFullBlock();
    }

    public boolean getUseNeighborBrightness() {
        return this.useNeighborBrightness;
    }

    public boolean isAirBlock() {
        return false;
    }

    public Mode getOffsetMode() {
        return Mode.NONE;
    }

    public void onLanded(final World worldIn, final Entity2 entityIn) {
        entityIn.motionY = 0.0;
    }

    public final double getMaxZ() {
        return this.maxZ;
    }

    private boolean isInBoundsXZ(final SpawnLocation vec) {
        return vec != null && vec.x >= this.minX && vec.x <= this.maxX && vec.z >= this.minZ && vec.z <= this.maxZ;
    }

    protected final void setBlockBounds(final float minX, final float minY, final float minZ, final float maxX, final float maxY, final float maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public int getWeakPower(final SpawnQuery worldIn, final BlockPos2 pos, final BlockState state, final EnumFacing2 direction) {
        return 0;
    }

    public boolean isTransparent() {
        return false;
    }

    public final double getMinY() {
        return this.minY;
    }

    public int getDamageValue(final World worldIn, final BlockPos2 pos) {
        return this.getDamageDropped(worldIn.getTile(pos));
    }

    public boolean canProvidePower() {
        return false;
    }

    public float getPlayerRelativeBlockHardness(final PlayerEntity player, final World worldIn, final BlockPos2 pos) {
        final float f = this.getHardness(worldIn, pos);
        if (f < 0.0f) {
            return 0.0f;
        }
        return player.canHarvest(this) ? (player.getBlockBreakSpeed(this) / f / 30.0f) : (player.getBlockBreakSpeed(this) / f / 100.0f);
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public final double getMaxX() {
        return this.maxX;
    }

    public String getLocalizedName() {
        return Translations.translate(this.getUnlocalizedName() + LootEntry.xorDecodeEvenAlt(ModelBase.H_3("")));
    }

    protected Block3 setUnbreakable() {
        this.setHardness(-1.0f);
        return this;
    }

    public BlockState getActualState(final BlockState state, final SpawnQuery worldIn, final BlockPos2 pos) {
        return state;
    }

    public void updateTick(final World worldIn, final BlockPos2 pos, final BlockState state, final Random rand) {
    }

    public BlockState getStateForPlacement(final World worldIn, final BlockPos2 pos, final EnumFacing2 facing, final float hitX, final float hitY, final float hitZ, final int meta, final EntityLivingBase2 placer) {
        return this.getStateFromMeta(meta);
    }

    public AxisAlignedBB2 getCollisionBoundingBox(final World worldIn, final BlockPos2 pos, final BlockState state) {
        return new AxisAlignedBB2(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ, pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ);
    }

    public int getMaterialTempCategory() {
        return this.material.getTempCategory();
    }

    public final int getColorMultiplierAt(final SpawnQuery worldIn, final BlockPos2 pos) {
        return this.colorMultiplier(worldIn, pos, 0);
    }

    public Material2 getMaterial() {
        return this.material;
    }

    public boolean isNormalCube() {
        return this.opaqueCube;
    }

    public static BlockState getStateById(final int id) {
        final int i = id & 4095;
        final int j = id >> 12 & 15;
        return getBlockById(i).getStateFromMeta(j);
    }

    protected boolean canSilkHarvest() {
        return this.isFullBlock() && !this.hidden;
    }

    public Block3 setUnlocalizedName(final String name) {
        this.unlocalizedName = name;
        return this;
    }

    public boolean onBlockActivated(final World worldIn, final BlockPos2 pos, final BlockState state, final PlayerEntity playerIn, final EnumFacing2 side, final float shiftX, final float shiftY, final float shiftZ) {
        return false;
    }

    public MapColor getMapColor(final BlockState state) {
        return this.getMaterial().getMapColor();
    }

    public void onBlockPlacedBy(final World worldIn, final BlockPos2 pos, final BlockState state, final EntityLivingBase2 placer, final ItemStack2 stack) {
    }

    public static boolean areSameBlock(final Block3 b1, final Block3 b2) {
        return b1 != null && b2 != null && (b1 == b2 || b1.isSameBlock(b2));
    }

    public int getQuantityDroppedWithBonus(final int bonus, final Random random) {
        return this.getQuantityDropped(random);
    }

    public void setDefaultBounds() {
    }

    public boolean isFullBlock() {
        return true;
    }

    public static int getIdFromBlock(final Block3 block) {
        return Block3.blockRegistry.getId(block);
    }

    public final void dropBlockAsItem(final World worldIn, final BlockPos2 pos, final BlockState state, final int fortune) {
        this.dropBlockAsItemWithChance(worldIn, pos, state, 1.0f, fortune);
    }

    public void randomTick(final World worldIn, final BlockPos2 pos, final BlockState state, final Random random) {
        this.updateTick(worldIn, pos, state, random);
    }

    public final BlockState getDefaultState() {
        return this.defaultState;
    }

    public final double getMinX() {
        return this.minX;
    }

    public boolean isTranslucent() {
        return this.translucent;
    }

    public int getMapColorValue(final BlockState blockState) {
        return 16777215;
    }

    // names other callers use for the members above

    public boolean isFullCube() {
        return this.isFullBlock();
    }

    public boolean isFullShape() {
        return this.isFullBlock();
    }

    public int getPackedLight(final SpawnQuery worldIn, final BlockPos2 pos) {
        return this.getLightValueAt(worldIn, pos);
    }

    public BlockState getBaseState() {
        return this.getDefaultState();
    }

    public BlockState defaultBlockState() {
        return this.getDefaultState();
    }

    public BlockState getDefaultBlockState() {
        return this.getDefaultState();
    }

    public Material2 getBiome() {
        return this.getMaterial();
    }

    public Material2 getMaterial2() {
        return this.getMaterial();
    }

    public boolean isAir() {
        return this.getMaterial() == Material2.AIR;
    }

    public float getAoLightValue() {
        return this.getAmbientOcclusion();
    }

    public boolean hasTileEntity() {
        return this instanceof TileEntityProvider;
    }

    public boolean isTileEntity() {
        return this.hasTileEntity();
    }

    public boolean getTickRandomly() {
        return this.requiresTicking();
    }

    public float getPlayerHardness(final PlayerEntity player, final World worldIn, final BlockPos2 pos) {
        return this.getPlayerRelativeBlockHardness(player, worldIn, pos);
    }

    public float getBlockHardness(final World worldIn, final BlockPos2 pos) {
        return this.getHardness(worldIn, pos);
    }

    public boolean isSingleLayer(final World worldIn, final BlockPos2 pos) {
        return this.isReplaceableAt(worldIn, pos);
    }

    public boolean isReplaceable(final World worldIn, final BlockPos2 pos) {
        return this.isReplaceableAt(worldIn, pos);
    }

    public boolean canPlaceAt(final World worldIn, final BlockPos2 pos) {
        return this.canPlaceBlockAt(worldIn, pos);
    }

    public boolean canPlaceAt(final World worldIn, final BlockPos2 pos, final BlockState state) {
        return this.canPlaceBlockAt(worldIn, pos);
    }

    public boolean canBlockStay(final World worldIn, final BlockPos2 pos) {
        return this.canPlaceBlockAt(worldIn, pos);
    }

    public int getMeta(final BlockState state) {
        return this.getMetaFromState(state);
    }

    public static int getStateIndex(final BlockState state) {
        return getStateId(state);
    }

    public String getNameString() {
        return this.getUnlocalizedName();
    }

    public String getTranslationKey() {
        return this.getUnlocalizedName();
    }

    public String getDisplayName() {
        return this.getLocalizedName();
    }

    public int getColor(final SpawnQuery worldIn, final BlockPos2 pos, final int renderPass) {
        return this.colorMultiplier(worldIn, pos, renderPass);
    }

    public RayTraceResult collisionRayTrace(final World worldIn, final BlockPos2 pos, final SpawnLocation start, final SpawnLocation end) {
        return this.rayTrace(worldIn, pos, start, end);
    }

    public void onEntityCollidedWithBlock(final World worldIn, final BlockPos2 pos, final Entity2 entityIn) {
        this.onEntityWalk(worldIn, pos, entityIn);
    }

    public void animateTick(final World worldIn, final BlockPos2 pos, final BlockState state, final Random rand) {
        this.randomDisplayTick(worldIn, pos, state, rand);
    }

    public boolean isOpaque() {
        return this.isOpaqueCube();
    }

    public boolean isVisuallyOpaque() {
        return this.isOpaqueCube();
    }

    public boolean isBlockNormalCube() {
        return this.isFullOpaque();
    }

    public boolean isConductor() {
        return this.isNormalCube();
    }

    public boolean isSignalSource() {
        return this.canProvidePower();
    }

    public StateDefinition getStateContainer() {
        return this.getStateDefinition();
    }

    public StateDefinition getBlockState() {
        return this.getStateDefinition();
    }

    public BlockState getExtendedState(final BlockState state, final World worldIn, final BlockPos2 pos) {
        return this.getActualState(state, worldIn, pos);
    }

    // the names other block classes use for stateDefinition
    protected StateDefinition body;
    protected StateDefinition blockState;

    // more names other block classes use for the members above

    public void breakBlock(final World worldIn, final BlockPos2 pos, final BlockState state) {
        this.onBlockRemoved(worldIn, pos, state);
    }

    public int quantityDropped(final Random random) {
        return this.getQuantityDropped(random);
    }

    public int quantityDroppedWithBonus(final int bonus, final Random random) {
        return this.getQuantityDroppedWithBonus(bonus, random);
    }

    public int getDamageValue(final BlockState state) {
        return this.getDamageDropped(state);
    }

    public int damageDropped(final BlockState state) {
        return this.getDamageDropped(state);
    }

    public BlockRenderLayer getBlockLayer() {
        return this.getRenderLayer();
    }

    public BlockState onBlockPlaced(final World worldIn, final BlockPos2 pos, final EnumFacing2 facing, final float hitX, final float hitY, final float hitZ, final int meta, final EntityLivingBase2 placer) {
        return this.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    public AxisAlignedBB2 getCollisionShape(final World worldIn, final BlockPos2 pos, final BlockState state) {
        return this.getCollisionBoundingBox(worldIn, pos, state);
    }

    public AxisAlignedBB2 getCollisionBox(final World worldIn, final BlockPos2 pos, final BlockState state) {
        return this.getCollisionBoundingBox(worldIn, pos, state);
    }

    public void setBlockBoundsForItemRender() {
        this.setDefaultBounds();
    }

    public void updateShape(final SpawnQuery worldIn, final BlockPos2 pos) {
        this.setBlockBoundsBasedOnState(worldIn, pos);
    }

    public void updateBounds(final SpawnQuery worldIn, final BlockPos2 pos) {
        this.setBlockBoundsBasedOnState(worldIn, pos);
    }

    public int getColorMultiplier(final SpawnQuery worldIn, final BlockPos2 pos, final int renderPass) {
        return this.colorMultiplier(worldIn, pos, renderPass);
    }

    public Block2 getDroppedItem(final BlockState state, final Random rand, final int fortune) {
        return this.getItemDropped(state, rand, fortune);
    }

    public Block2 getItemDroppedFromState(final BlockState state, final Random rand, final int fortune) {
        return this.getItemDropped(state, rand, fortune);
    }

    public void onEntityCollidedWithBlock(final World worldIn, final BlockPos2 pos, final BlockState state, final Entity2 entityIn) {
        this.onEntityCollision(worldIn, pos, state, entityIn);
    }

    public void onEntityCollided(final World worldIn, final BlockPos2 pos, final BlockState state, final Entity2 entityIn) {
        this.onEntityCollision(worldIn, pos, state, entityIn);
    }

    public void addCollisionBoxes(final World worldIn, final BlockPos2 pos, final BlockState state, final AxisAlignedBB2 mask, final List list, final Entity2 collidingEntity) {
        this.addCollisionBoxesToList(worldIn, pos, state, mask, list, collidingEntity);
    }

    public Block2 getPickBlockItem(final World worldIn, final BlockPos2 pos) {
        return this.getItem(worldIn, pos);
    }

    public Block2 getPickBlock(final World worldIn, final BlockPos2 pos) {
        return this.getItem(worldIn, pos);
    }

    public boolean hasComparatorInputOverride() {
        return false;
    }

    public BlockState getStateForMeta(final int meta) {
        return this.getStateFromMeta(meta);
    }

    protected boolean hasTileEntity;

    protected Block3 setTickRandomly(final boolean tickRandomly) {
        this.requiresTicking = tickRandomly;
        return this;
    }

    public int getTickRate() {
        return this.tickRate(null);
    }

    public boolean canAttachTo(final World worldIn, final BlockPos2 pos, final EnumFacing2 side) {
        return this.canPlaceBlockOnSide(worldIn, pos, side);
    }

    public int getRenderColor(final BlockState state) {
        return this.getRenderColor();
    }

    public int getMixedBrightness(final SpawnQuery worldIn, final BlockPos2 pos) {
        return this.getLightValueAt(worldIn, pos);
    }

    public boolean isSupported(final World worldIn, final BlockPos2 pos, final BlockState state) {
        return this.canPlaceBlockAt(worldIn, pos);
    }

    public int getMobilityFlag() {
        return 0;
    }

    public int getMobilityFlag(final World worldIn) {
        return this.getMobilityFlag();
    }

    public Block2 getItemDropped(final World worldIn, final BlockPos2 pos) {
        return this.getItem(worldIn, pos);
    }

    public boolean canBeReplacedAt(final World worldIn, final BlockPos2 pos) {
        return this.isReplaceableAt(worldIn, pos);
    }

    public BlockState getInitialState(final BlockState state) {
        return this.withDefaultFacing(state);
    }

    public boolean isNormalCube(final SpawnQuery worldIn, final BlockPos2 pos) {
        return this.isNormalCube();
    }

    public void onNeighborChange(final World worldIn, final BlockPos2 pos, final BlockState state) {
    }

    public boolean isPassable(final SpawnQuery worldIn, final BlockPos2 pos) {
        return !this.getMaterial().blocksMovement();
    }

    public boolean canPlaceBlockOnSide(final SpawnQuery worldIn, final BlockPos2 pos, final EnumFacing2 side) {
        return true;
    }

    public boolean canAttachToSide(final SpawnQuery worldIn, final BlockPos2 pos, final EnumFacing2 side) {
        return World.isSideSolid(worldIn, pos);
    }

    public boolean hasComparatorInput() {
        return this.hasComparatorInputOverride();
    }

    public int getDamageValueAt(final World worldIn, final BlockPos2 pos) {
        return this.getDamageValue(worldIn, pos);
    }

    public int colorMultiplier(final SpawnQuery worldIn, final BlockPos2 pos) {
        return this.colorMultiplier(worldIn, pos, 0);
    }

    // more names callers use for the members above
    public boolean canSnowStay(final World worldIn, final BlockPos2 pos) {
        return this.canPlaceBlockAt(worldIn, pos);
    }

    public boolean shouldSideRender(final SpawnQuery worldIn, final BlockPos2 pos, final EnumFacing2 side) {
        return this.shouldSideBeRendered(worldIn, pos, side);
    }

    public boolean canPlaceAt(final SpawnQuery worldIn, final BlockPos2 pos, final EnumFacing2 side) {
        return this.shouldSideBeRendered(worldIn, pos, side);
    }

    public void prepareForRender(final SpawnQuery worldIn, final BlockPos2 pos) {
        this.setBlockBoundsBasedOnState(worldIn, pos);
    }

    public void onEntityCollided(final World worldIn, final BlockPos2 pos) {
        this.setBlockBoundsBasedOnState(worldIn, pos);
    }

    public void randomTick(final World worldIn, final BlockPos2 pos) {
        this.setBlockBoundsBasedOnState(worldIn, pos);
    }

    public void beginItemRender() {
        this.setBlockBoundsForItemRender();
    }

    public int getColorForState(final int stateId) {
        return this.getRenderColor(getStateById(stateId));
    }

    public double getYOffset() {
        return this.getMaxY();
    }

    public AxisAlignedBB2 getPistonBoundingBox(final World worldIn, final BlockPos2 pos, final BlockState state) {
        return this.getCollisionBoundingBox(worldIn, pos, state);
    }

    public AxisAlignedBB2 createTileEntity(final World worldIn, final BlockPos2 pos, final BlockState state) {
        return this.getCollisionBoundingBox(worldIn, pos, state);
    }

    public AxisAlignedBB2 getSelectedBoundingBox(final World worldIn, final BlockPos2 pos, final BlockState state) {
        return this.getSelectedBoundingBox(worldIn, pos);
    }

    public AxisAlignedBB2 collisionRayTrace(final World worldIn, final BlockPos2 pos) {
        return this.getSelectedBoundingBox(worldIn, pos);
    }

    public void onBlockTick(final World worldIn, final BlockPos2 pos, final BlockState state, final int fortune) {
        this.dropBlockAsItem(worldIn, pos, state, fortune);
    }

    public void onFallenUpon(final World worldIn, final BlockPos2 pos, final BlockState state, final float chance, final int fortune) {
        this.dropBlockAsItemWithChance(worldIn, pos, state, chance, fortune);
    }

    public void onNeighborBlockChange(final World worldIn, final BlockPos2 pos, final BlockState state, final Block3 neighborBlock) {
        this.neighborChanged(worldIn, pos, state, neighborBlock);
    }

    public int getWeakPower(final World worldIn, final BlockPos2 pos) {
        return this.getComparatorInputOverride(worldIn, pos);
    }

    public void onBlockPlaced(final World worldIn, final BlockPos2 pos, final BlockState state, final PlayerEntity player) {
        this.onBlockHarvested(worldIn, pos, state, player);
    }

    public void breakBlock(final World worldIn, final BlockPos2 pos, final BlockState state, final PlayerEntity player) {
        this.onBlockHarvested(worldIn, pos, state, player);
    }

    public void harvestBlock(final World worldIn, final BlockPos2 pos, final BlockState state, final PlayerEntity player) {
        this.onBlockHarvested(worldIn, pos, state, player);
    }

    public void onPlayerDestroy(final World worldIn, final BlockPos2 pos, final BlockState state, final PlayerEntity player) {
        this.onBlockHarvested(worldIn, pos, state, player);
    }

    public void onBlockDestroyed(final World worldIn, final BlockPos2 pos, final BlockState state) {
    }

    public void onBlockDestroyedByPlayer(final World worldIn, final BlockPos2 pos, final BlockState state) {
    }

    public void onBlockDestroyedBy(final World worldIn, final BlockPos2 pos, final BlockState state) {
        this.onBlockDestroyedByPlayer(worldIn, pos, state);
    }

    public void clearPistonBase(final World worldIn, final BlockPos2 pos, final BlockState state) {
        this.breakBlock(worldIn, pos, state);
    }

    public boolean onBlockActivatedAt(final World worldIn, final BlockPos2 pos, final BlockState state, final PlayerEntity playerIn, final EnumFacing2 side, final float hitX, final float hitY, final float hitZ) {
        return this.onBlockActivated(worldIn, pos, state, playerIn, side, hitX, hitY, hitZ);
    }

    public int getPushReaction() {
        return this.getMobilityFlag();
    }

    public boolean isPathfindable(final World worldIn, final BlockPos2 pos) {
        return this.isPassable(worldIn, pos);
    }

    protected ItemStack2 getPickBlock(final BlockState state) {
        return this.getSilkTouchDrop(state);
    }

    public int getTickDelay() {
        return this.getRenderColor();
    }

    public int getBlockColor() {
        return this.getRenderColor();
    }

    public int getFixedColor() {
        return this.getRenderColor();
    }

    public int getFoliageColorForState(final BlockState state) {
        return this.getRenderColor(state);
    }

    public int getLightOpacity(final SpawnQuery worldIn, final BlockPos2 pos, final int renderPass) {
        return this.colorMultiplier(worldIn, pos, renderPass);
    }

    public int getLightValue(final SpawnQuery worldIn, final BlockPos2 pos, final int renderPass) {
        return this.colorMultiplier(worldIn, pos, renderPass);
    }

    public int getPackedLightmap(final SpawnQuery worldIn, final BlockPos2 pos, final int renderPass) {
        return this.colorMultiplier(worldIn, pos, renderPass);
    }

    public void dropLoot(final World worldIn, final BlockPos2 pos, final BlockState state, final float chance, final int fortune) {
        this.dropBlockAsItemWithChance(worldIn, pos, state, chance, fortune);
    }

    public void updateMovingBlock(final World worldIn, final BlockPos2 pos, final BlockState state, final float chance, final int fortune) {
        this.dropBlockAsItemWithChance(worldIn, pos, state, chance, fortune);
    }

    public int getPowerDelay() {
        return this.getMobilityFlag();
    }

    public boolean isToggleable() {
        return this.canProvidePower();
    }

    public boolean isSignalSource2() {
        return this.canProvidePower();
    }

    public boolean isPowerSource() {
        return this.canProvidePower();
    }

    public int getRenderShape() {
        return this.getRenderType();
    }

    public boolean isPassable() {
        return this.isOpaqueCube();
    }

    public boolean isFullyOpaque() {
        return this.isFullCube();
    }

    public boolean isFlowerPot() {
        return false;
    }

    public void initBounds() {
        this.setBlockBoundsForItemRender();
    }

    public void setItemBounds() {
        this.setBlockBoundsForItemRender();
    }

    public void updateShape() {
        this.setBlockBoundsForItemRender();
    }

    protected boolean hasSpecialRenderer() {
        return this.canSilkHarvest();
    }

    protected boolean isFoliage() {
        return this.canSilkHarvest();
    }

    protected ItemStack2 createStackedBlock(final BlockState state) {
        return this.getSilkTouchDrop(state);
    }

    public float getAmbientOcclusionLightValue() {
        return this.getAmbientOcclusion();
    }

    public void addSubBlocks(final Block2 itemIn, final CreativeTab tab, final List subItems) {
        this.getSubBlocks(itemIn, tab, subItems);
    }

    public MapColor getRenderType(final BlockState state) {
        return this.getMapColor(state);
    }

    public MapColor getPushReaction(final BlockState state) {
        return this.getMapColor(state);
    }

    public BlockState getStateForEntityRender(final BlockState state) {
        return state;
    }

    public boolean canBeReplaced(final BlockState state, final boolean hitIfLiquid) {
        return this.canRenderFace(state, hitIfLiquid);
    }

    public boolean canSupportOnSide(final World worldIn, final BlockPos2 pos, final EnumFacing2 side) {
        return this.canPlaceBlockOnSide(worldIn, pos, side);
    }

    public boolean canPlaceOnSide(final World worldIn, final BlockPos2 pos, final EnumFacing2 side) {
        return this.canPlaceBlockOnSide(worldIn, pos, side);
    }

    public void randomDisplayTick2(final World worldIn, final BlockPos2 pos, final BlockState state, final Random rand) {
        this.randomDisplayTick(worldIn, pos, state, rand);
    }

    public void neighborTick(final World worldIn, final BlockPos2 pos, final BlockState state, final Random rand) {
        this.randomTick(worldIn, pos, state, rand);
    }

    public Block2 getRenderType(final World worldIn, final BlockPos2 pos) {
        return this.getItem(worldIn, pos);
    }

    public Block2 getBlockRenderLayer(final World worldIn, final BlockPos2 pos) {
        return this.getItem(worldIn, pos);
    }

    public Block2 getItemDrop(final BlockState state, final Random rand, final int fortune) {
        return this.getItemDropped(state, rand, fortune);
    }

    public void onBlockAdded2(final World worldIn, final BlockPos2 pos, final BlockState state) {
        this.onBlockAdded(worldIn, pos, state);
    }

    public BlockState updatePowered(final BlockState state, final SpawnQuery worldIn, final BlockPos2 pos) {
        return this.getActualState(state, worldIn, pos);
    }

    public BlockState updateShape(final BlockState state, final SpawnQuery worldIn, final BlockPos2 pos) {
        return this.getActualState(state, worldIn, pos);
    }

    public boolean isDoorOpen(final SpawnQuery worldIn, final BlockPos2 pos) {
        return this.isPassable(worldIn, pos);
    }

    public boolean isNotOpen(final SpawnQuery worldIn, final BlockPos2 pos) {
        return this.isPassable(worldIn, pos);
    }

    public boolean isReplaceable(final SpawnQuery worldIn, final BlockPos2 pos) {
        return this.isPassable(worldIn, pos);
    }

    public boolean isFullCube(final World worldIn, final BlockPos2 pos) {
        return this.isPassable(worldIn, pos);
    }

    public boolean canConnectTo(final SpawnQuery worldIn, final BlockPos2 pos, final EnumFacing2 side) {
        return this.shouldSideBeRendered(worldIn, pos, side);
    }

    public boolean canConnectToBlock(final Block3 other) {
        return this.isSameBlock(other);
    }

    protected void updateState(final World worldIn, final BlockPos2 pos, final BlockState state) {
    }

    public int getSkullType(final World worldIn, final BlockPos2 pos) {
        return this.getDamageValue(worldIn, pos);
    }

    public BlockState onBlockPlacedState(final World worldIn, final BlockPos2 pos, final EnumFacing2 facing, final float hitX, final float hitY, final float hitZ, final int meta, final EntityLivingBase2 placer) {
        return this.onBlockPlaced(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    public void onPlaced(final World worldIn, final BlockPos2 pos, final BlockState state, final EntityLivingBase2 placer, final ItemStack2 stack) {
        this.onBlockPlacedBy(worldIn, pos, state, placer, stack);
    }

    public void onBlockClicked(final World worldIn, final BlockPos2 pos, final BlockState state, final PlayerEntity player) {
        this.onBlockHarvested(worldIn, pos, state, player);
    }

    public void updateBoundingBox(final SpawnQuery worldIn, final BlockPos2 pos) {
        this.setBlockBoundsBasedOnState(worldIn, pos);
    }

    public void setShapeBounds(final SpawnQuery worldIn, final BlockPos2 pos) {
        this.setBlockBoundsBasedOnState(worldIn, pos);
    }

    public int getDirectSignal(final SpawnQuery worldIn, final BlockPos2 pos, final BlockState state, final EnumFacing2 side) {
        return this.getStrongPower(worldIn, pos, state, side);
    }

    public int getTickRate(final World worldIn) {
        return this.tickRate(worldIn);
    }

    public void removeTileEntity(final World worldIn, final BlockPos2 pos, final BlockState state, final Block3 neighborBlock) {
        this.neighborChanged(worldIn, pos, state, neighborBlock);
    }

    public void onNeighborChanged(final World worldIn, final BlockPos2 pos, final BlockState state) {
        this.onBlockDestroyedByPlayer(worldIn, pos, state);
    }

    public static final TextLabel soundTypeGrass = soundCloth, blockMap = soundCloth;

    protected Block3 setMaterial(final CreativeTab tab) {
        return this.setCreativeTab(tab);
    }

    protected final void setBounds(final float minX, final float minY, final float minZ, final float maxX, final float maxY, final float maxZ) {
        this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public void dropBlock(final World worldIn, final BlockPos2 pos, final BlockState state, final int fortune) {
        this.dropBlockAsItem(worldIn, pos, state, fortune);
    }

    public static final TextLabel soundTypeAlt = soundGlass;

    protected Block3 setStepSound(final TextLabel sound) {
        return this.setSoundType(sound);
    }

    protected Block3 disableStats() {
        return this.disableItemForm();
    }

    protected Block3 setLightLevel(final float level) {
        return this.setLightValue(level);
    }

    protected Block3 setNoCollision() {
        return this.setUnbreakable();
    }

    protected void setPowerLevel(final World worldIn, final BlockPos2 pos, final BlockState state, final int fortune) {
        this.dropBlockAsItem(worldIn, pos, state, fortune);
    }

    protected void spawnExtraDrops(final World worldIn, final BlockPos2 pos, final int amount) {
        this.dropXp(worldIn, pos, amount);
    }

    protected void dropXpOnBlockBreak(final World worldIn, final BlockPos2 pos, final int amount) {
        this.dropXp(worldIn, pos, amount);
    }

    public Material2 getCategory() {
        return this.getMaterial();
    }

    public float particleGravity = 1.0F;

    public void setBlockState(final World worldIn, final BlockPos2 pos, final BlockState state) {
        this.onBlockDestroyedByPlayer(worldIn, pos, state);
    }
}
