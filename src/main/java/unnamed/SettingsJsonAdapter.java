/*
 * Converts a world-generation settings object to and from a flat Gson JSON object, with one member
 * per setting and no nesting. Gson reaches the class through the raw serialize and deserialize
 * methods, which cast their arguments and forward to the typed serializeSettings and
 * deserializeSettings. Serialization writes the noise and scale values first, then sea level, the
 * feature switches and their chances, the fixed biome, the biome and river sizes, and finally the
 * size, count and height values for each stone and ore. Deserialization builds a new GameSettings,
 * overwrites the same fields in the same order, normalises the fixed biome id, and returns the
 * object even if a read fails partway.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import net.minecraft.client.model.ModelBase;
import net.minecraft.network.PacketThreadUtil;
import net.minecraft.world.chunk.ChunkPrimer;

/**
 * Both interfaces are implemented in raw form, so the bridge methods take and return Object rather
 * than GameSettings. The class holds no fields, so each call depends only on its arguments.
 */
public class SettingsJsonAdapter implements JsonDeserializer, JsonSerializer
{
    /**
     * Builds the JSON object by reading each field of the given settings in a fixed sequence. The
     * type and context parameters are never used, because every value written is a single number
     * or boolean and needs no delegation to the context.
     */
    public JsonElement serializeSettings(GameSettings settings, Type type, JsonSerializationContext context)
    {
        // Gson's JsonObject keeps members in insertion order, so the written JSON lists the
        // settings in exactly the order of the calls below.
        JsonObject object = new JsonObject();
        // Each member name comes from a nested helper call rather than a literal, and the two call
        // forms alternate from line to line. A new setting has to be added both here and in
        // deserializeSettings, or it will be written but never read back, or read but never
        // written.
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), settings.coordinateScale);
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), settings.heightScale);
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), settings.upperLimitScale);
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), settings.lowerLimitScale);
        // The depth noise entries cover only X and Z plus an exponent, while the main noise
        // entries below cover X, Y and Z.
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), settings.depthNoiseScaleX);
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), settings.depthNoiseScaleZ);
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), settings.depthNoiseScaleExponent);
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), settings.mainNoiseScaleX);
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), settings.mainNoiseScaleY);
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), settings.mainNoiseScaleZ);
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), settings.baseSize);
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), settings.stretchY);
        // The biome depth and scale pairs each take a weight and an offset, and all four are
        // passed without explicit boxing, like the scale values above.
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), settings.biomeDepthWeight);
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), settings.biomeDepthOffset);
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), settings.biomeScaleWeight);
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), settings.biomeScaleOffset);
        // Integer and boolean fields are boxed with Integer.valueOf and Boolean.valueOf, so they
        // match the addProperty overloads that take a Number or a Boolean.
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.seaLevel));
        // The feature switches that follow are written as JSON booleans, and some of them are
        // followed by an integer chance for the same feature, such as dungeons, water lakes and
        // lava lakes.
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Boolean.valueOf(settings.useCaves));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Boolean.valueOf(settings.useDungeons));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.dungeonChance));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Boolean.valueOf(settings.useStrongholds));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Boolean.valueOf(settings.useVillages));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Boolean.valueOf(settings.useMineShafts));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Boolean.valueOf(settings.useTemples));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Boolean.valueOf(settings.useMonuments));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Boolean.valueOf(settings.useRavines));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Boolean.valueOf(settings.useWaterLakes));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.waterLakeChance));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Boolean.valueOf(settings.useLavaLakes));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.lavaLakeChance));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Boolean.valueOf(settings.useLavaOceans));
        // The fixed biome id is written exactly as stored. The range check and shift exist only in
        // deserializeSettings, and nothing is remapped on this side.
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.fixedBiome));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.biomeSize));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.riverSize));
        // From here on, each stone or ore contributes four integers in a set order: size, count,
        // minimum height and maximum height.
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.dirtSize));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.dirtCount));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.dirtMinHeight));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.dirtMaxHeight));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.gravelSize));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.gravelCount));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.gravelMinHeight));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.gravelMaxHeight));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.graniteSize));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.graniteCount));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.graniteMinHeight));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.graniteMaxHeight));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.dioriteSize));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.dioriteCount));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.dioriteMinHeight));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.dioriteMaxHeight));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.andesiteSize));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.andesiteCount));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.andesiteMinHeight));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.andesiteMaxHeight));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.coalSize));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.coalCount));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.coalMinHeight));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.coalMaxHeight));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.ironSize));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.ironCount));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.ironMinHeight));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.ironMaxHeight));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.goldSize));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.goldCount));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.goldMinHeight));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.goldMaxHeight));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.redstoneSize));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.redstoneCount));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.redstoneMinHeight));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.redstoneMaxHeight));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.diamondSize));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.diamondCount));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.diamondMinHeight));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.diamondMaxHeight));
        // Lapis breaks the four-value pattern: it stores a center height and a spread instead of a
        // minimum and a maximum height, and these two are the last members written.
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.lapisSize));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.lapisCount));
        object.addProperty(PathPoint2.unscrambleA(ChunkPrimer.e("")), Integer.valueOf(settings.lapisCenterHeight));
        object.addProperty(ModelBase.e(PacketThreadUtil.H("")), Integer.valueOf(settings.lapisSpread));
        // The returned object is freshly built on every call, so callers may change it without
        // affecting the settings it came from.
        return object;
    }

    /**
     * Raw bridge called by Gson. The cast throws ClassCastException if the adapter is ever handed
     * an object that is not a GameSettings.
     */
    public JsonElement serialize(Object p_serialize_1_, Type p_serialize_2_, JsonSerializationContext p_serialize_3_)
    {
        return this.serializeSettings((GameSettings)p_serialize_1_, p_serialize_2_, p_serialize_3_);
    }

    /**
     * Returns a fully constructed GameSettings in every case where the input is a JSON object.
     * Missing or failing members leave the values that the new object was built with, and the type
     * and context parameters are never consulted.
     */
    public GameSettings deserializeSettings(JsonElement json, Type type, JsonDeserializationContext context)
    {
        // getAsJsonObject throws IllegalStateException for arrays, primitives and JsonNull.
        // Because this call sits outside the try block, that exception reaches the caller instead
        // of producing a default object. The result goes back into the JsonElement variable, which
        // is why every read below casts it to JsonObject, and those casts always hold.
        json = json.getAsJsonObject();
        // This object supplies the fallback for every read, because each read passes in the
        // field's current value, which at this point is still the constructor's value.
        GameSettings gamesettings = new GameSettings();

        // The reads run one after another inside a single try block, so the first one that throws
        // ends the whole sequence at that field.
        try
        {
            // Each line passes the field's current value as the last argument and assigns the
            // result back to the same field, so a read never depends on any other field.
            gamesettings.coordinateScale = JsonHelper.getFloat((JsonObject)json, PathPoint2.unscrambleA(ChunkPrimer.e("")), gamesettings.coordinateScale);
            gamesettings.heightScale = JsonHelper.getFloat((JsonObject)json, ModelBase.e(PacketThreadUtil.H("")), gamesettings.heightScale);
            gamesettings.upperLimitScale = JsonHelper.getFloat((JsonObject)json, PathPoint2.unscrambleA(ChunkPrimer.e("")), gamesettings.upperLimitScale);
            gamesettings.lowerLimitScale = JsonHelper.getFloat((JsonObject)json, ModelBase.e(PacketThreadUtil.H("")), gamesettings.lowerLimitScale);
            gamesettings.depthNoiseScaleX = JsonHelper.getFloat((JsonObject)json, PathPoint2.unscrambleA(ChunkPrimer.e("")), gamesettings.depthNoiseScaleX);
            gamesettings.depthNoiseScaleZ = JsonHelper.getFloat((JsonObject)json, ModelBase.e(PacketThreadUtil.H("")), gamesettings.depthNoiseScaleZ);
            gamesettings.depthNoiseScaleExponent = JsonHelper.getFloat((JsonObject)json, PathPoint2.unscrambleA(ChunkPrimer.e("")), gamesettings.depthNoiseScaleExponent);
            gamesettings.mainNoiseScaleX = JsonHelper.getFloat((JsonObject)json, ModelBase.e(PacketThreadUtil.H("")), gamesettings.mainNoiseScaleX);
            gamesettings.mainNoiseScaleY = JsonHelper.getFloat((JsonObject)json, PathPoint2.unscrambleA(ChunkPrimer.e("")), gamesettings.mainNoiseScaleY);
            gamesettings.mainNoiseScaleZ = JsonHelper.getFloat((JsonObject)json, ModelBase.e(PacketThreadUtil.H("")), gamesettings.mainNoiseScaleZ);
            gamesettings.baseSize = JsonHelper.getFloat((JsonObject)json, PathPoint2.unscrambleA(ChunkPrimer.e("")), gamesettings.baseSize);
            gamesettings.stretchY = JsonHelper.getFloat((JsonObject)json, ModelBase.e(PacketThreadUtil.H("")), gamesettings.stretchY);
            gamesettings.biomeDepthWeight = JsonHelper.getFloat((JsonObject)json, PathPoint2.unscrambleA(ChunkPrimer.e("")), gamesettings.biomeDepthWeight);
            gamesettings.biomeDepthOffset = JsonHelper.getFloat((JsonObject)json, ModelBase.e(PacketThreadUtil.H("")), gamesettings.biomeDepthOffset);
            gamesettings.biomeScaleWeight = JsonHelper.getFloat((JsonObject)json, PathPoint2.unscrambleA(ChunkPrimer.e("")), gamesettings.biomeScaleWeight);
            gamesettings.biomeScaleOffset = JsonHelper.getFloat((JsonObject)json, ModelBase.e(PacketThreadUtil.H("")), gamesettings.biomeScaleOffset);
            // The getter used for each field matches the kind of value serializeSettings writes
            // for it: getFloat for the scales, getInt for boxed integers and getBoolean for boxed
            // booleans.
            gamesettings.seaLevel = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(ChunkPrimer.e("")), gamesettings.seaLevel);
            // The switch and chance pairs are read independently, so a chance value is stored even
            // when its matching switch is false.
            gamesettings.useCaves = JsonHelper.getBoolean((JsonObject)json, ModelBase.e(PacketThreadUtil.H("")), gamesettings.useCaves);
            gamesettings.useDungeons = JsonHelper.getBoolean((JsonObject)json, PathPoint2.unscrambleA(ChunkPrimer.e("")), gamesettings.useDungeons);
            gamesettings.dungeonChance = JsonHelper.getInt((JsonObject)json, ModelBase.e(PacketThreadUtil.H("")), gamesettings.dungeonChance);
            gamesettings.useStrongholds = JsonHelper.getBoolean((JsonObject)json, PathPoint2.unscrambleA(ChunkPrimer.e("")), gamesettings.useStrongholds);
            gamesettings.useVillages = JsonHelper.getBoolean((JsonObject)json, ModelBase.e(PacketThreadUtil.H("")), gamesettings.useVillages);
            gamesettings.useMineShafts = JsonHelper.getBoolean((JsonObject)json, PathPoint2.unscrambleA(ChunkPrimer.e("")), gamesettings.useMineShafts);
            gamesettings.useTemples = JsonHelper.getBoolean((JsonObject)json, ModelBase.e(PacketThreadUtil.H("")), gamesettings.useTemples);
            gamesettings.useMonuments = JsonHelper.getBoolean((JsonObject)json, PathPoint2.unscrambleA(ChunkPrimer.e("")), gamesettings.useMonuments);
            gamesettings.useRavines = JsonHelper.getBoolean((JsonObject)json, ModelBase.e(PacketThreadUtil.H("")), gamesettings.useRavines);
            gamesettings.useWaterLakes = JsonHelper.getBoolean((JsonObject)json, PathPoint2.unscrambleA(ChunkPrimer.e("")), gamesettings.useWaterLakes);
            gamesettings.waterLakeChance = JsonHelper.getInt((JsonObject)json, ModelBase.e(PacketThreadUtil.H("")), gamesettings.waterLakeChance);
            gamesettings.useLavaLakes = JsonHelper.getBoolean((JsonObject)json, PathPoint2.unscrambleA(ChunkPrimer.e("")), gamesettings.useLavaLakes);
            gamesettings.lavaLakeChance = JsonHelper.getInt((JsonObject)json, ModelBase.e(PacketThreadUtil.H("")), gamesettings.lavaLakeChance);
            gamesettings.useLavaOceans = JsonHelper.getBoolean((JsonObject)json, PathPoint2.unscrambleA(ChunkPrimer.e("")), gamesettings.useLavaOceans);
            // The raw id is stored first and then normalised in place. No later read touches
            // fixedBiome, so the value after the branch below is the one returned.
            gamesettings.fixedBiome = JsonHelper.getInt((JsonObject)json, ModelBase.e(PacketThreadUtil.H("")), gamesettings.fixedBiome);

            // Out-of-range biome ids fall back to -1; ids from the hell biome on are shifted by two
            if (gamesettings.fixedBiome >= 38 || gamesettings.fixedBiome < -1)
            {
                // A raw value of 40 or -3 ends up as -1 here. Only raw values from -1 to 37 move
                // on to the shift check.
                gamesettings.fixedBiome = -1;
            }
            else if (gamesettings.fixedBiome >= Biome.hell.id)
            {
                // The range check applies to the raw value, before this shift. A raw 37 therefore
                // becomes 39 whenever 37 is at least Biome.hell.id, and values below
                // Biome.hell.id, including -1, pass through unchanged.
                gamesettings.fixedBiome += 2;
            }

            // From this read onward, the inner and outer helper calls that build each member name
            // are paired the other way round from the reads above and from the writes in
            // serializeSettings.
            gamesettings.biomeSize = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.biomeSize);
            gamesettings.riverSize = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.riverSize);
            // The stone and ore reads follow the same four-value pattern as the writes: size,
            // count, minimum height and maximum height, in that order for each material.
            gamesettings.dirtSize = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.dirtSize);
            gamesettings.dirtCount = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.dirtCount);
            gamesettings.dirtMinHeight = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.dirtMinHeight);
            gamesettings.dirtMaxHeight = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.dirtMaxHeight);
            gamesettings.gravelSize = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.gravelSize);
            gamesettings.gravelCount = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.gravelCount);
            gamesettings.gravelMinHeight = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.gravelMinHeight);
            gamesettings.gravelMaxHeight = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.gravelMaxHeight);
            gamesettings.graniteSize = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.graniteSize);
            gamesettings.graniteCount = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.graniteCount);
            gamesettings.graniteMinHeight = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.graniteMinHeight);
            gamesettings.graniteMaxHeight = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.graniteMaxHeight);
            gamesettings.dioriteSize = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.dioriteSize);
            gamesettings.dioriteCount = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.dioriteCount);
            gamesettings.dioriteMinHeight = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.dioriteMinHeight);
            gamesettings.dioriteMaxHeight = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.dioriteMaxHeight);
            gamesettings.andesiteSize = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.andesiteSize);
            gamesettings.andesiteCount = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.andesiteCount);
            gamesettings.andesiteMinHeight = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.andesiteMinHeight);
            gamesettings.andesiteMaxHeight = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.andesiteMaxHeight);
            gamesettings.coalSize = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.coalSize);
            gamesettings.coalCount = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.coalCount);
            gamesettings.coalMinHeight = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.coalMinHeight);
            gamesettings.coalMaxHeight = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.coalMaxHeight);
            gamesettings.ironSize = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.ironSize);
            gamesettings.ironCount = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.ironCount);
            gamesettings.ironMinHeight = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.ironMinHeight);
            gamesettings.ironMaxHeight = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.ironMaxHeight);
            gamesettings.goldSize = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.goldSize);
            gamesettings.goldCount = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.goldCount);
            gamesettings.goldMinHeight = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.goldMinHeight);
            gamesettings.goldMaxHeight = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.goldMaxHeight);
            gamesettings.redstoneSize = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.redstoneSize);
            gamesettings.redstoneCount = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.redstoneCount);
            gamesettings.redstoneMinHeight = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.redstoneMinHeight);
            gamesettings.redstoneMaxHeight = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.redstoneMaxHeight);
            gamesettings.diamondSize = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.diamondSize);
            gamesettings.diamondCount = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.diamondCount);
            gamesettings.diamondMinHeight = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.diamondMinHeight);
            gamesettings.diamondMaxHeight = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.diamondMaxHeight);
            // The lapis values come last, with a center height and spread in place of the minimum
            // and maximum heights used by the other ores.
            gamesettings.lapisSize = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.lapisSize);
            gamesettings.lapisCount = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.lapisCount);
            gamesettings.lapisCenterHeight = JsonHelper.getInt((JsonObject)json, PathPoint2.unscrambleA(PacketThreadUtil.H("")), gamesettings.lapisCenterHeight);
            // This is the final read, so a failure here loses only lapisSpread, which keeps its
            // constructor value.
            gamesettings.lapisSpread = JsonHelper.getInt((JsonObject)json, ModelBase.e(ChunkPrimer.e("")), gamesettings.lapisSpread);
        }
        catch (Exception exception)
        {
            // Keep the values read so far and the defaults for the rest
            ;
        }

        // The method never returns null. Because the catch block swallows the exception, a caller
        // cannot tell a complete read from one that stopped early.
        return gamesettings;
    }

    /**
     * Raw bridge called by Gson. It returns the GameSettings typed as Object and passes the
     * requested type and context along, although deserializeSettings ignores both.
     */
    public Object deserialize(JsonElement p_deserialize_1_, Type p_deserialize_2_, JsonDeserializationContext p_deserialize_3_)
    {
        return this.deserializeSettings(p_deserialize_1_, p_deserialize_2_, p_deserialize_3_);
    }
}
