package unnamed;

public class Biome2 {

    public static final Biome2 mushroomIslandHills;
    public static final Biome2 taiga;
    public static final Biome2 hell;
    public static final Biome2 iceFlats;
    public static final Biome2 sky;
    public static final Biome2 extremeHillsEdge;
    public static final Biome2 emptyBiome = new ClosedTrait(MapColor.air);
    public static final Biome2 river;
    public static final Biome2 desert;
    public static final Biome2 deepOcean;
    public static final Biome2 theVoid;
    public static final Biome2 ocean;
    public static final Biome2 mushroomIsland;
    public static final Biome2 desertHills;
    public static final Biome2 forest;
    public static final Biome2 icePlains;
    public static final Biome2 iceMountains;
    public static final Biome2 savanna;
    public static final Biome2 mushroomIslandShore;
    public static final Biome2 beach;
    public static final Biome2 swamp;
    public static final Biome2 jungleHills;
    public static final Biome2 jungle;
    public static final Biome2 mesa;
    public static final Biome2 frozenRiver;
    public static final Biome2 unknownBiome;
    public static final Biome2 frozenOcean;
    public static final Biome2 swampHills;
    public static final Biome2 nether;
    public static final Biome2 riverEdge;
    public static final Biome2 forestHills;
    public static final Biome2 theEnd;
    public static final Biome2 beachHills;
    public static final Biome2 taigaHills;
    public static final Biome2 defaultBiome = new Biome2(MapColor.grass);
    private final MapColor mapColor;
    private boolean rainOverride;
    private int tempCategory;
    private boolean hidden;
    private boolean decorated;
    private boolean rainfallEnabled = true;
    private boolean freezing;

    protected Biome2 disableRain() {
        this.rainfallEnabled = false;
        return this;
    }

    public boolean isSpawnable() {
        if (this.hidden) {
            return false;
        } else {
            return this.canGenerate();
        }
    }

    protected Biome2 setFreezing() {
        this.freezing = true;
        return this;
    }

    public MapColor getMapColor() {
        return this.mapColor;
    }

    protected Biome2 setCool() {
        this.tempCategory = 2;
        return this;
    }

    public boolean canRain() {
        return true;
    }

    public Biome2 setRainOverride() {
        this.rainOverride = true;
        return this;
    }

    protected Biome2 setWarm() {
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

    public Biome2(MapColor mapColor) {
        this.mapColor = mapColor;
    }

    public int getTempCategory() {
        return this.tempCategory;
    }

    public boolean hasSpecialTerrain() {
        return false;
    }

    private Biome2 markHidden() {
        this.hidden = true;
        return this;
    }

    public boolean isRainOverridden() {
        return this.rainOverride;
    }

    static {
        frozenOcean = new Biome2(MapColor.dirt);
        desertHills = new Biome2(MapColor.wood).setFreezing();
        river = new Biome2(MapColor.stone).disableRain();
        frozenRiver = new Biome2(MapColor.iron).disableRain();
        icePlains = new Biome2(MapColor.iron).disableRain().setCool();
        mushroomIsland = new OpenTrait(MapColor.water).setWarm();
        mushroomIslandShore = new OpenTrait(MapColor.tnt).setWarm();
        beach = new Biome2(MapColor.foliage).setFreezing().markHidden().setWarm();
        desert = new BasicTrait(MapColor.foliage).setWarm();
        swamp = new BasicTrait(MapColor.foliage).setFreezing().setWarm().setRainOverride();
        jungleHills = new Biome2(MapColor.cloth);
        taiga = new Biome2(MapColor.cloth).setFreezing();
        ocean = new ClosedTrait(MapColor.air).setWarm();
        forest = new Biome2(MapColor.sand);
        forestHills = new BasicTrait(MapColor.air).setWarm();
        taigaHills = new BasicTrait(MapColor.cloth).setFreezing();
        sky = new Biome2(MapColor.air).markHidden().setDecorated();
        theVoid = new Biome2(MapColor.air).setDecorated();
        extremeHillsEdge = new Biome2(MapColor.tnt).setFreezing().markHidden();
        beachHills = new Biome2(MapColor.foliage).setWarm();
        hell = new Biome2(MapColor.ice).markHidden().setDecorated();
        nether = new Biome2(MapColor.ice).setDecorated();
        iceFlats = new BasicTrait(MapColor.snow).setRainOverride().markHidden().disableRain().setWarm();
        iceMountains = new Biome2(MapColor.snow).disableRain();
        swampHills = new Biome2(MapColor.foliage).markHidden().setWarm();
        jungle = new Biome2(MapColor.clay);
        savanna = new Biome2(MapColor.foliage).setWarm();
        mesa = new Biome2(MapColor.foliage).setWarm();
        theEnd = new BiomeNoSpawn(MapColor.air).setCool();
        unknownBiome = new Biome2(MapColor.air).setWarm();
        mushroomIslandHills = new BiomeFixed(MapColor.cloth).disableRain().setWarm();
        riverEdge = new Biome2(MapColor.stone).setCool();
        deepOcean = new Biome2(MapColor.air).disableRain().setCool();
    }

    protected Biome2 setDecorated() {
        this.decorated = true;
        return this;
    }
}
