/*
 * Turns a JSON object into an EffectSet for Gson. It reads an enabled flag, looks up a sound
 * category by name, then builds one EffectEntry per element of an optional array. A bare string
 * element becomes an entry with only a label, every other field keeping its EffectEntry default.
 * An object element must carry a label and may override type, weight, scale, count and enabled.
 * Invalid values stop parsing with an exception from Commons Lang Validate rather than being
 * skipped.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.optifine.ReflectorField;

import org.apache.commons.lang3.Validate;

public class EffectSetDeserializer implements JsonDeserializer {
    public EffectSet parseEffectSet(JsonElement json, Type type, JsonDeserializationContext context) {
        json = JsonHelper.asJsonObject(json, EntitySenses.H(Layer.decodeSwap("")));
        EffectSet effectSet = new EffectSet();
        // Key name computed once and reused in the category lookup below.
        String configKey = DataRegistry.unscrambleA("");
        effectSet.setEnabled(JsonHelper.getBoolean((JsonObject) json, ReflectorField.e(Layer.decodeSwap("")), false));
        SoundCategory config;
        // Falls back to the MASTER category's name when the key is absent.
        effectSet.setConfig(config = SoundCategory.byName(JsonHelper.getString((JsonObject) json, EntitySenses.H(configKey), SoundCategory.MASTER.getName())));
        // Validate.notNull throws NullPointerException when byName yields null.
        Validate.notNull(config, ReflectorField.e(DataRegistry.unscrambleA("")), new Object[0]);
        if (((JsonObject) json).has(EntitySenses.H(Layer.decodeSwap("")))) {
            JsonArray entries = JsonHelper.requireJsonArray((JsonObject) json, ReflectorField.e(DataRegistry.unscrambleA("")));

            for (int i = 0; i < entries.size(); i++) {
                JsonElement element = entries.get(i);
                EffectEntry entry = new EffectEntry();
                if (JsonHelper.isStringPrimitive(element)) {
                    entry.setLabel(JsonHelper.asString(element, EntitySenses.H(Layer.decodeSwap(""))));
                } else {
                    JsonObject object = JsonHelper.asJsonObject(element, ReflectorField.e(DataRegistry.unscrambleA("")));
                    entry.setLabel(JsonHelper.requireString(object, EntitySenses.H(Layer.decodeSwap(""))));

                    if (object.has("")) {
                        EffectType effectType;
                        // If byName yields null, Validate.notNull throws; without this field the
                        // entry keeps type FILE.
                        Validate.notNull(effectType = EffectType.byName(JsonHelper.requireString(object, "")), ReflectorField.e(DataRegistry.unscrambleA("")), new Object[0]);
                        entry.setType(effectType);
                    }

                    if (object.has(EntitySenses.H(Layer.decodeSwap("")))) {
                        float weight = 0.0F;
                        // The test is strictly greater than zero, so a weight of 0 or less throws
                        // IllegalArgumentException while 0.5 is accepted.
                        Validate.isTrue((weight = JsonHelper.requireFloat(object, ReflectorField.e(DataRegistry.unscrambleA("")))) > 0.0F, EntitySenses.H(Layer.decodeSwap("")), new Object[0]);
                        entry.setWeight(weight);
                    }

                    if (object.has(ReflectorField.e(DataRegistry.unscrambleA("")))) {
                        float scale = 0.0F;
                        Validate.isTrue((scale = JsonHelper.requireFloat(object, EntitySenses.H(Layer.decodeSwap("")))) > 0.0F, ReflectorField.e(DataRegistry.unscrambleA("")), new Object[0]);
                        entry.setScale(scale);
                    }

                    if (object.has(EntitySenses.H(Layer.decodeSwap("")))) {
                        int count = 0;
                        // Count follows the same positive rule: 0 is rejected, while 1 or more is
                        // stored.
                        Validate.isTrue((count = JsonHelper.requireInt(object, ReflectorField.e(DataRegistry.unscrambleA("")))) > 0, EntitySenses.H(Layer.decodeSwap("")), new Object[0]);
                        entry.setCount(count);
                    }

                    if (object.has(ReflectorField.e(DataRegistry.unscrambleA(""))))
                        entry.setEnabled(JsonHelper.requireBoolean(object, EntitySenses.H(Layer.decodeSwap(""))));
                }

                // Entries keep the order of the JSON array.
                effectSet.getEntries().add(entry);
            }
        }

        return effectSet;
    }

    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return this.parseEffectSet(json, type, context);
    }
}
