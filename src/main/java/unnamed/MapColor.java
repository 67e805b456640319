/*
 * Defines a fixed palette of map colours, each a packed 0xRRGGBB value registered by index in the
 * 64-slot byId table. The static block allocates byId before any constructor runs, because each
 * constructor stores itself there; slots 36 to 63 stay null. shade scales the three channels by a
 * brightness chosen from its argument and adds full alpha. The upper-case constants at the end are
 * initialised after the static block, so they refer to entries that are already built.
 */
package unnamed;

import net.minecraft.util.WeightedRandom;

public class MapColor {

    public static final MapColor tnt;
    public static final MapColor lightGray;
    public static final MapColor adobe;
    public static final MapColor clay;
    public static final MapColor diamond;
    public static final MapColor snow;
    public static final MapColor blue;
    public static final MapColor magenta;
    public static final MapColor quartz;
    public static final MapColor foliage;
    public static final MapColor gold;
    public static final MapColor brown;
    public static final MapColor stone;
    public static final MapColor iron;
    public static final MapColor grass;
    public static final MapColor cyan;
    public static final MapColor emerald;
    public static final MapColor wood;
    public static final MapColor lightBlue;
    public static final MapColor podzol;
    public static final MapColor water;
    public static final MapColor lime;
    public static final MapColor purple;
    public static final MapColor netherrack;
    public static final MapColor gray;
    public static final MapColor yellow;
    public static final MapColor cloth;
    public static final MapColor ice;
    public static final MapColor red;
    public static final MapColor lapis;
    public static final MapColor dirt;
    public static final MapColor green;
    public static final MapColor pink;
    public static final MapColor black;
    public static final MapColor sand;
    public static final MapColor[] byId;
    public static final MapColor air;
    public final int colorValue;
    public final int colorIndex;

    /**
     * Valid indices are 0 to 63, matching byId's length; any other index throws
     * IndexOutOfBoundsException before anything is stored.
     */
    private MapColor(int index, int color) {
        if (index >= 0 && index <= 63) {
            this.colorIndex = index;
            this.colorValue = color;
            byId[index] = this;
        } else {
            throw new IndexOutOfBoundsException(WeightedRandom.e(ServerEndpoint.reverseXorDecode("")));
        }
    }

    public int shade(int index) {
        // Brightness by argument: 0 gives 180, 2 gives 255, 3 gives 135, and 1 or any value
        // outside 0 to 3 gives 220.
        int brightness = 220;

        if (index == 3) {
            brightness = 135;
        }

        if (index == 2) {
            brightness = 255;
        }

        if (index == 1) {
            brightness = 220;
        }

        if (index == 0) {
            brightness = 180;
        }
        // The parameter is reused to hold the scaled red channel. For grass, 0x7FB238 at index 0
        // gives red 127 * 180 / 255 = 89, green 125 and blue 39, each rounded down by integer
        // division.
        index = (this.colorValue >> 16 & 255) * brightness / 255;
        final int greenComponent = (this.colorValue >> 8 & 255) * brightness / 255;
        final int blueComponent = (this.colorValue & 255) * brightness / 255;
        // -16777216 is 0xFF000000, so the result is an opaque ARGB colour.
        return -16777216 | index << 16 | greenComponent << 8 | blueComponent;
    }

    static {
        byId = new MapColor[64];
        air = new MapColor(0, 0);
        grass = new MapColor(1, 8368696);
        sand = new MapColor(2, 16247203);
        cloth = new MapColor(3, 10987431);
        tnt = new MapColor(4, 16711680);
        ice = new MapColor(5, 10526975);
        iron = new MapColor(6, 10987431);
        foliage = new MapColor(7, 31744);
        snow = new MapColor(8, 16777215);
        clay = new MapColor(9, 10791096);
        dirt = new MapColor(10, 12020271);
        stone = new MapColor(11, 7368816);
        water = new MapColor(12, 4210943);
        wood = new MapColor(13, 6837042);
        quartz = new MapColor(14, 16776437);
        adobe = new MapColor(15, 14188339);
        magenta = new MapColor(16, 11685080);
        lightBlue = new MapColor(17, 6724056);
        yellow = new MapColor(18, 15066419);
        lime = new MapColor(19, 8375321);
        pink = new MapColor(20, 15892389);
        gray = new MapColor(21, 5000268);
        lightGray = new MapColor(22, 10066329);
        cyan = new MapColor(23, 5013401);
        purple = new MapColor(24, 8339378);
        blue = new MapColor(25, 3361970);
        brown = new MapColor(26, 6704179);
        green = new MapColor(27, 6717235);
        red = new MapColor(28, 10040115);
        black = new MapColor(29, 1644825);
        gold = new MapColor(30, 16445005);
        diamond = new MapColor(31, 6085589);
        lapis = new MapColor(32, 4882687);
        emerald = new MapColor(33, 55610);
        podzol = new MapColor(34, 1381407);
        netherrack = new MapColor(35, 7340544);
    }

    public static final MapColor AIR = air, BLACK = black, DIAMOND = diamond, EMERALD = emerald, GOLD = gold, IRON = iron,
            LAPIS = lapis, NETHER = netherrack, PODZOL = podzol, QUARTZ = quartz, SAND = sand, TNT = tnt, WATER = water;
}
