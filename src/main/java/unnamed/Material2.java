/*
 * Material2 instances are shared constants built once during class initialization, each holding a
 * MapColor plus flags set through chained setters that return the same object. The queries
 * canRain, canSnow, canGenerate and hasSpecialTerrain return fixed values here. isSolid,
 * blocksMovement, blocksLight, isLiquid and their further forwarders read through them, so a
 * subclass overriding one of them changes every query built on it. Static fields initialize in
 * source order: first the two declared with initializers, then the static block, then the alias
 * constants, which only copy references to objects the block already created.
 */
package unnamed;

public class Material2 {

    public static final Material2 mushroomIslandHills;
    public static final Material2 taiga;
    public static final Material2 hell;
    public static final Material2 iceFlats;
    public static final Material2 sky;
    public static final Material2 extremeHillsEdge;
    /**
     * Created at declaration, before the static block assigns the constants left unset here.
     */
    public static final Material2 emptyBiome = new ClosedTrait(MapColor.air);
    public static final Material2 river;
    public static final Material2 desert;
    public static final Material2 deepOcean;
    public static final Material2 theVoid;
    public static final Material2 ocean;
    public static final Material2 mushroomIsland;
    public static final Material2 desertHills;
    public static final Material2 forest;
    public static final Material2 icePlains;
    public static final Material2 iceMountains;
    public static final Material2 savanna;
    public static final Material2 mushroomIslandShore;
    public static final Material2 beach;
    public static final Material2 swamp;
    public static final Material2 jungleHills;
    public static final Material2 jungle;
    public static final Material2 mesa;
    public static final Material2 frozenRiver;
    public static final Material2 unknownBiome;
    public static final Material2 frozenOcean;
    public static final Material2 swampHills;
    public static final Material2 nether;
    public static final Material2 riverEdge;
    public static final Material2 forestHills;
    public static final Material2 theEnd;
    public static final Material2 beachHills;
    public static final Material2 taigaHills;
    public static final Material2 defaultBiome = new Material2(MapColor.grass);
    private final MapColor mapColor;
    private boolean rainOverride;
    /**
     * This is 0 unless set: setWarm makes it 1 and setCool makes it 2, and in a chain the later
     * call wins.
     */
    private int tempCategory;
    /**
     * Set only by the private markHidden, so only the static block can hide an instance, and a
     * hidden instance makes isSpawnable and isOpaque false.
     */
    private boolean hidden;
    private boolean decorated;
    /**
     * True unless disableRain clears it, and read by isRainfallEnabled and canAlwaysHarvest.
     */
    private boolean rainfallEnabled = true;
    private boolean freezing;

    protected Material2 disableRain() {
        this.rainfallEnabled = false;
        return this;
    }

    /**
     * Hidden wins over canGenerate: beach is hidden and yields false, while forest falls through
     * to canGenerate, which is true in this class.
     */
    public boolean isSpawnable() {
        if (this.hidden) {
            return false;
        } else {
            return this.canGenerate();
        }
    }

    protected Material2 setFreezing() {
        this.freezing = true;
        return this;
    }

    public MapColor getMapColor() {
        return this.mapColor;
    }

    protected Material2 setCool() {
        this.tempCategory = 2;
        return this;
    }

    public boolean canRain() {
        return true;
    }

    public Material2 setRainOverride() {
        this.rainOverride = true;
        return this;
    }

    protected Material2 setWarm() {
        this.tempCategory = 1;
        return this;
    }

    public boolean isRainfallEnabled() {
        return this.rainfallEnabled;
    }

    public boolean canSnow() {
        return true;
    }

    public boolean isFreezing() {
        return this.freezing;
    }

    public boolean canGenerate() {
        return true;
    }

    public Material2(MapColor mapColor) {
        this.mapColor = mapColor;
    }

    public int getTempCategory() {
        return this.tempCategory;
    }

    public boolean hasSpecialTerrain() {
        return false;
    }

    /**
     * Private, yet it returns the instance so the static block can chain it mid-expression, as in
     * beach.
     */
    private Material2 markHidden() {
        this.hidden = true;
        return this;
    }

    public boolean isRainOverridden() {
        return this.rainOverride;
    }

    static {
        // Each chain changes one new object left to right before the field takes it; iceFlats, for
        // example, ends with rainOverride true, hidden true, rainfall disabled and tempCategory 1.
        // Several constants share a MapColor, so colour alone doesn't identify one.
        frozenOcean = new Material2(MapColor.dirt);
        desertHills = new Material2(MapColor.wood).setFreezing();
        river = new Material2(MapColor.stone).disableRain();
        frozenRiver = new Material2(MapColor.iron).disableRain();
        icePlains = new Material2(MapColor.iron).disableRain().setCool();
        mushroomIsland = new OpenTrait(MapColor.water).setWarm();
        mushroomIslandShore = new OpenTrait(MapColor.tnt).setWarm();
        beach = new Material2(MapColor.foliage).setFreezing().markHidden().setWarm();
        desert = new BasicTrait(MapColor.foliage).setWarm();
        swamp = new BasicTrait(MapColor.foliage).setFreezing().setWarm().setRainOverride();
        jungleHills = new Material2(MapColor.cloth);
        taiga = new Material2(MapColor.cloth).setFreezing();
        ocean = new ClosedTrait(MapColor.air).setWarm();
        forest = new Material2(MapColor.sand);
        forestHills = new BasicTrait(MapColor.air).setWarm();
        taigaHills = new BasicTrait(MapColor.cloth).setFreezing();
        sky = new Material2(MapColor.air).markHidden().setDecorated();
        theVoid = new Material2(MapColor.air).setDecorated();
        extremeHillsEdge = new Material2(MapColor.tnt).setFreezing().markHidden();
        beachHills = new Material2(MapColor.foliage).setWarm();
        hell = new Material2(MapColor.ice).markHidden().setDecorated();
        nether = new Material2(MapColor.ice).setDecorated();
        iceFlats = new BasicTrait(MapColor.snow).setRainOverride().markHidden().disableRain().setWarm();
        iceMountains = new Material2(MapColor.snow).disableRain();
        swampHills = new Material2(MapColor.foliage).markHidden().setWarm();
        jungle = new Material2(MapColor.clay);
        savanna = new Material2(MapColor.foliage).setWarm();
        mesa = new Material2(MapColor.foliage).setWarm();
        theEnd = new BiomeNoSpawn(MapColor.air).setCool();
        unknownBiome = new Material2(MapColor.air).setWarm();
        mushroomIslandHills = new BiomeFixed(MapColor.cloth).disableRain().setWarm();
        riverEdge = new Material2(MapColor.stone).setCool();
        deepOcean = new Material2(MapColor.air).disableRain().setCool();
    }

    protected Material2 setDecorated() {
        this.decorated = true;
        return this;
    }


    /**
     * These four forward to the overridable queries, so in this class isSolid, blocksMovement and
     * blocksLight are true and isLiquid is false unless a subclass overrides the target.
     */
    public boolean isSolid() {
        return this.canSnow();
    }

    public boolean blocksMovement() {
        return this.canGenerate();
    }

    public boolean blocksLight() {
        return this.canRain();
    }

    public boolean isLiquid() {
        return this.hasSpecialTerrain();
    }

    /**
     * Forwards to isSpawnable, so hidden instances such as sky and hell report false.
     */
    public boolean isOpaque() {
        return this.isSpawnable();
    }

    /**
     * True only for instances built with setRainOverride, which in the static block are swamp and
     * iceFlats.
     */
    public boolean isReplaceable() {
        return this.isRainOverridden();
    }

    /**
     * Aliases copy references, so each alias is the same object as its target and WATER == FLUID
     * == mushroomIsland holds; they must stay below the static block, or they would read null.
     */
    public static final Material2 AIR = emptyBiome, air = emptyBiome;
    public static final Material2 WATER = mushroomIsland, water = mushroomIsland, FLUID = mushroomIsland;
    public static final Material2 LAVA = mushroomIslandShore, lava = mushroomIslandShore;
    public static final Material2 ROCK = river, rock = river;
    public static final Material2 WOOD = desertHills, wood = desertHills;
    public static final Material2 LEAVES = beach, leaves = beach;
    public static final Material2 PLANTS = desert, plants = desert, PLANT = desert;
    public static final Material2 CIRCUITS = forestHills, circuits = forestHills;
    public static final Material2 GROUND = frozenOcean;
    public static final Material2 SAND = forest, sand = forest;
    public static final Material2 GLASS = sky, glass = sky;
    public static final Material2 PORTAL = theEnd;
    public static final Material2 clay = jungle, CLAY = jungle;
    /**
     * These forward to the second-tier queries, so isFullCube ends at canSnow and canAlwaysHarvest
     * at the rainfall flag.
     */
    public boolean isFullCube() { return this.isSolid(); }
    public boolean isBlocking() { return this.blocksMovement(); }
    public boolean canAlwaysHarvest() { return this.isRainfallEnabled(); }
    /**
     * One instance may carry many names: forestHills is also CIRCUITS, circuits, DECORATIONS and
     * rail.
     */
    public static final Material2 piston = riverEdge, DECORATIONS = forestHills;
    public static final Material2 web = mushroomIslandHills, rail = forestHills, barrier = emptyBiome, anvil = icePlains, fluidVoid = deepOcean;
    /**
     * metal here and iron on the next line both name frozenRiver, and banner names the same object
     * as WOOD.
     */
    public static final Material2 craftedSnow = iceMountains, snow = iceFlats, metal = frozenRiver, sponge = jungleHills, banner = desertHills;
    public static final Material2 fire = ocean, iron = frozenRiver, vine = swamp, coral = beachHills, spawnGroundMaterial = beach;
    /**
     * V is yet another name for desertHills and W for river, so V == WOOD and W == ROCK.
     */
    public static final Material2 gourd = savanna, GOURD = savanna, ICE = hell, REDSTONE_LIGHT = theVoid, carpet = taigaHills, V = desertHills, W = river;
}
