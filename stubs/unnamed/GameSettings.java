// Stand-in for the host game's world generator settings as the customize screen, the JSON adapter and the generator read them.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class GameSettings {
    private static final Gson gson = new GsonBuilder().registerTypeAdapter(GameSettings.class, new SettingsJsonAdapter()).create();
    public float coordinateScale;
    public float heightScale;
    public float upperLimitScale;
    public float lowerLimitScale;
    public float depthNoiseScaleX;
    public float depthNoiseScaleZ;
    public float depthNoiseScaleExponent;
    public float mainNoiseScaleX;
    public float mainNoiseScaleY;
    public float mainNoiseScaleZ;
    public float baseSize;
    public float stretchY;
    public float biomeDepthWeight;
    public float biomeDepthOffset;
    public float biomeScaleWeight;
    public float biomeScaleOffset;
    public int seaLevel;
    public boolean useCaves;
    public boolean useDungeons;
    public int dungeonChance;
    public boolean useStrongholds;
    public boolean useVillages;
    public boolean useMineShafts;
    public boolean useTemples;
    public boolean useMonuments;
    public boolean useRavines;
    public boolean useWaterLakes;
    public int waterLakeChance;
    public boolean useLavaLakes;
    public int lavaLakeChance;
    public boolean useLavaOceans;
    public int fixedBiome;
    public int biomeSize;
    public int riverSize;
    public int dirtSize;
    public int dirtCount;
    public int dirtMinHeight;
    public int dirtMaxHeight;
    public int gravelSize;
    public int gravelCount;
    public int gravelMinHeight;
    public int gravelMaxHeight;
    public int graniteSize;
    public int graniteCount;
    public int graniteMinHeight;
    public int graniteMaxHeight;
    public int dioriteSize;
    public int dioriteCount;
    public int dioriteMinHeight;
    public int dioriteMaxHeight;
    public int andesiteSize;
    public int andesiteCount;
    public int andesiteMinHeight;
    public int andesiteMaxHeight;
    public int coalSize;
    public int coalCount;
    public int coalMinHeight;
    public int coalMaxHeight;
    public int ironSize;
    public int ironCount;
    public int ironMinHeight;
    public int ironMaxHeight;
    public int goldSize;
    public int goldCount;
    public int goldMinHeight;
    public int goldMaxHeight;
    public int redstoneSize;
    public int redstoneCount;
    public int redstoneMinHeight;
    public int redstoneMaxHeight;
    public int diamondSize;
    public int diamondCount;
    public int diamondMinHeight;
    public int diamondMaxHeight;
    public int lapisSize;
    public int lapisCount;
    public int lapisCenterHeight;
    public int lapisSpread;
    public float firstTerrainParameter;
    public float secondTerrainParameter;
    public float thirdTerrainParameter;
    public float fourthTerrainParameter;
    public float fifthTerrainParameter;
    public float sixthTerrainParameter;
    public float seventhTerrainParameter;
    public float eighthTerrainParameter;
    public float ninthTerrainParameter;
    public float tenthTerrainParameter;
    public float eleventhTerrainParameter;
    public float twelfthTerrainParameter;
    public float thirteenthTerrainParameter;
    public float fourteenthTerrainParameter;
    public float fifteenthTerrainParameter;
    public float sixteenthTerrainParameter;
    public int baseLevel;
    public boolean firstFeatureEnabled;
    public boolean secondFeatureEnabled;
    public boolean thirdFeatureEnabled;
    public boolean fourthFeatureEnabled;
    public boolean fifthFeatureEnabled;
    public boolean sixthFeatureEnabled;
    public boolean seventhFeatureEnabled;
    public boolean eighthFeatureEnabled;
    public int eighthFeatureChance;
    public boolean ninthFeatureEnabled;
    public int ninthFeatureChance;
    public boolean tenthFeatureEnabled;
    public int tenthFeatureChance;
    public boolean eleventhFeatureEnabled;
    public int biomeId;
    public int biomeScale;
    public int biomeDetailScale;
    public int firstVeinSize;
    public int firstVeinCount;
    public int firstVeinMinHeight;
    public int firstVeinMaxHeight;
    public int secondVeinSize;
    public int secondVeinCount;
    public int secondVeinMinHeight;
    public int secondVeinMaxHeight;
    public int thirdVeinSize;
    public int thirdVeinCount;
    public int thirdVeinMinHeight;
    public int thirdVeinMaxHeight;
    public int fourthVeinSize;
    public int fourthVeinCount;
    public int fourthVeinMinHeight;
    public int fourthVeinMaxHeight;
    public int fifthVeinSize;
    public int fifthVeinCount;
    public int fifthVeinMinHeight;
    public int fifthVeinMaxHeight;
    public int sixthVeinSize;
    public int sixthVeinCount;
    public int sixthVeinMinHeight;
    public int sixthVeinMaxHeight;
    public int seventhVeinSize;
    public int seventhVeinCount;
    public int seventhVeinMinHeight;
    public int seventhVeinMaxHeight;
    public int eighthVeinSize;
    public int eighthVeinCount;
    public int eighthVeinMinHeight;
    public int eighthVeinMaxHeight;
    public int ninthVeinSize;
    public int ninthVeinCount;
    public int ninthVeinMinHeight;
    public int ninthVeinMaxHeight;
    public int tenthVeinSize;
    public int tenthVeinCount;
    public int tenthVeinMinHeight;
    public int tenthVeinMaxHeight;
    public int eleventhVeinSize;
    public int eleventhVeinCount;
    public int eleventhVeinMinHeight;
    public int eleventhVeinMaxHeight;
    public float H;
    public float g;
    public float Z;
    public float F;
    public float G;
    public float L;
    public float c;
    public float b;
    public float f;
    public float ea;
    public float k;
    public float e;
    public float X;
    public float r;
    public float Ea;
    public float J;
    public int K;
    public boolean Ka;
    public boolean za;
    public int Ba;
    public boolean Y;
    public boolean fa;
    public boolean i;
    public boolean A;
    public boolean h;
    public boolean Fa;
    public boolean ha;
    public int I;
    public boolean aa;
    public int la;
    public boolean t;
    public int ca;
    public int Ha;
    public int W;
    public int j;
    public int m;
    public int N;
    public int u;
    public int M;
    public int x;
    public int Da;
    public int P;
    public int da;
    public int z;
    public int E;
    public int V;
    public int ga;
    public int d;
    public int q;
    public int T;
    public int ma;
    public int Aa;
    public int S;
    public int n;
    public int ja;
    public int O;
    public int a;
    public int ia;
    public int R;
    public int Ga;
    public int o;
    public int Ma;
    public int ba;
    public int C;
    public int l;
    public int La;
    public int Ca;
    public int U;
    public int D;
    public int Ja;
    public int Ia;
    public int v;
    public int ka;
    public int y;
    public int B;
    public int s;
    public int w;
    public int Q;

    public static GameSettings parse(String json) {
        if (json == null || json.isEmpty()) {
            // An empty or null string gives a fresh instance, whose fields all hold Java's zero
            // values. The host game's settings factory starts from its own nonzero defaults
            // instead.
            return new GameSettings();
        }
        try {
            GameSettings settings = gson.fromJson(json, GameSettings.class);
            return settings == null ? new GameSettings() : settings;
        } catch (JsonParseException e) {
            return new GameSettings();
        }
    }

    public GeneratorSettings build() {
        return new GeneratorSettings(this);
    }

    public void resetToDefaults() {
        // The defaults copied here are those of a fresh instance, so every field is reset to 0,
        // 0.0 or false. The host game's factory instead restores its own nonzero defaults, such as
        // a sea level of 63.
        GameSettings defaults = new GameSettings();
        for (Field field : GameSettings.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    field.set(this, field.get(defaults));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    public String toString() {
        return gson.toJson(this);
    }
}
