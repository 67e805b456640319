/*
 * Gson deserializer that turns a JSON object into an ElementBox by reading three optional arrays
 * of three numbers: the from corner, the to corner and the scale. deserialize only forwards to
 * parseElement. parseElement reads each array through readVector and uses a fixed default when the
 * key is absent. A malformed array ends parsing with a JsonParseException.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import javax.vecmath.Vector3f;

import net.minecraft.client.model.TexturedQuad;

class ElementDeserializer implements JsonDeserializer<ElementBox>
{
    private static final Vector3f DEFAULT_FROM = new Vector3f(0.0F, 0.0F, 0.0F);
    private static final Vector3f DEFAULT_TO = new Vector3f(0.0F, 0.0F, 0.0F);
    private static final Vector3f DEFAULT_SCALE = new Vector3f(1.0F, 1.0F, 1.0F);

    public ElementBox parseElement(JsonElement json, Type parameter2, JsonDeserializationContext parameter3)
    {
        JsonObject object = json.getAsJsonObject();
        Vector3f from = readVector(object, StringDecoder.decode(StringUnscrambler.unscramble("")), DEFAULT_FROM);
        Vector3f to = readVector(object, TexturedQuad.H(CombatTracker2.decryptStringH("")), DEFAULT_TO);
        // Multiplying by 0.0625 divides by 16, so a to value of (16, 8, 16) becomes (1.0, 0.5,
        // 1.0).
        to.scale(0.0625F);
        MathHelper2.clampDouble(to.x, -1.5D, 1.5D);
        MathHelper2.clampDouble(to.y, -1.5D, 1.5D);
        MathHelper2.clampDouble(to.z, -1.5D, 1.5D);
        Vector3f scale = readVector(object, "", DEFAULT_SCALE);
        MathHelper2.clampDouble(scale.x, -1.5D, 1.5D);
        MathHelper2.clampDouble(scale.y, -1.5D, 1.5D);
        MathHelper2.clampDouble(scale.z, -1.5D, 1.5D);
        return new ElementBox(from, to, scale);
    }

    @Override
    public ElementBox deserialize(JsonElement json, Type parameter2, JsonDeserializationContext parameter3)
    {
        return parseElement(json, parameter2, parameter3);
    }

    private Vector3f readVector(JsonObject json, String key, Vector3f defaultValue)
    {
        // A missing key is not an error; the caller's default is returned instead.
        if (!json.has(key)) {
            return defaultValue;
        }
        JsonArray array = JsonHelper.requireJsonArray(json, key);
        // Exactly three elements are required. Any other count, including an empty array, fails
        // with a message carrying the key and the actual size.
        if (array.size() != 3) {
            throw new JsonParseException(new StringBuilder().insert(0, StringDecoder.decode(StringUnscrambler.unscramble(""))).append(key).append(TexturedQuad.H(CombatTracker2.decryptStringH(""))).append(array.size()).toString());
        }
        float[] result = new float[3];
        for (int i = 0; i < result.length; i++) {
            // The label passed with each element names the key and the element's index.
            result[i] = JsonHelper.asFloat(array.get(i), new StringBuilder().insert(0, key).append(StringDecoder.decode(StringUnscrambler.unscramble(""))).append(i).append(TexturedQuad.H(CombatTracker2.decryptStringH(""))).toString());
        }
        return new Vector3f(result);
    }
}
