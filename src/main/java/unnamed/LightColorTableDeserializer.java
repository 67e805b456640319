/*
 * Reads a JSON object into three 256-slot float tables for red, green and blue and wraps them in a
 * LightColorTable. An optional section object may hold a defaults object plus entries keyed "0" to
 * "255". Each slot takes its entry's values, with the defaults passed as fallbacks; the defaults
 * themselves start at red 1, green 0 and blue 0. Every value read must lie between 0 and the
 * largest float.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.pelroza.client.dev.event.Event;

import java.lang.reflect.Type;

import net.minecraft.optifine.ReflectorMethod;
import net.minecraft.world.chunk.NibbleArray;

import org.apache.commons.lang3.Validate;

public class LightColorTableDeserializer implements MetadataSource {
   @Override
   public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
      return this.deserializeTable(json, type, context);
   }

   @Override
   public String getJsonKey() {
      return ReflectorMethod.e(NibbleArray.e(""));
   }

   public LightColorTable deserializeTable(JsonElement json, Type type, JsonDeserializationContext context) {
      float[] afloat = new float[256];
      float[] afloat1 = new float[256];
      float[] afloat2 = new float[256];
      // Gson's getAsJsonObject throws if the top-level element is not an object.
      JsonObject defaultColorObj = json.getAsJsonObject();
      float defaultRed = 1.0F;
      float defaultGreen = 0.0F;
      float defaultBlue = 0.0F;
      // Without the section key no slot is filled, and all three tables stay at 0 rather than at
      // the defaults.
      if (defaultColorObj.has(ReflectorMethod.e(NibbleArray.e("")))) {
         // A section value that is not an object is rejected with a JsonParseException that
         // includes the value.
         if (!defaultColorObj.get(Event.decodeString(ChunkCompileTask.xorDecode(""))).isJsonObject()) {
            throw new JsonParseException(ReflectorMethod.e(NibbleArray.e("")) + defaultColorObj.get(Event.decodeString(ChunkCompileTask.xorDecode(""))));
         }

         JsonObject jsonobject1 = defaultColorObj.getAsJsonObject(ReflectorMethod.e(NibbleArray.e("")));
         if (jsonobject1.has(Event.decodeString(ChunkCompileTask.xorDecode("")))) {
            if (!jsonobject1.get(ReflectorMethod.e(NibbleArray.e(""))).isJsonObject()) {
               throw new JsonParseException(Event.decodeString(ChunkCompileTask.xorDecode("")) + jsonobject1.get(ReflectorMethod.e(NibbleArray.e(""))));
            }

            JsonObject round = jsonobject1.getAsJsonObject(Event.decodeString(ChunkCompileTask.xorDecode("")));
            defaultRed = JsonHelper.getFloat(round, ReflectorMethod.e(NibbleArray.e("")), defaultRed);
            // The bounds are 0 to Float.MAX_VALUE, so a negative colour value throws
            // IllegalArgumentException.
            Validate.inclusiveBetween(0.0D, 3.4028234663852886E38D, defaultRed, Event.decodeString(ChunkCompileTask.xorDecode("")));
            defaultGreen = JsonHelper.getFloat(round, ReflectorMethod.e(NibbleArray.e("")), defaultGreen);
            Validate.inclusiveBetween(0.0D, 3.4028234663852886E38D, defaultGreen, Event.decodeString(ChunkCompileTask.xorDecode("")));
            defaultBlue = JsonHelper.getFloat(round, ReflectorMethod.e(NibbleArray.e("")), defaultBlue);
            Validate.inclusiveBetween(0.0D, 3.4028234663852886E38D, defaultBlue, Event.decodeString(ChunkCompileTask.xorDecode("")));
         }

         // Slot i is read from the key Integer.toString(i), and a missing key gives that slot the
         // defaults. For example, if only "5" is present, slots 0-4 and 6-255 get red 1, green 0
         // and blue 0, unless a defaults object changes those values.
         for(int i = 0; i < 256; ++i) {
            JsonElement jsonelement = jsonobject1.get(Integer.toString(i));
            float red = defaultRed;
            float green = defaultGreen;
            float blue = defaultBlue;
            if (jsonelement != null) {
               JsonObject jsonobject = JsonHelper.asJsonObject(jsonelement, ReflectorMethod.e(NibbleArray.e("")) + i + Event.decodeString(ChunkCompileTask.xorDecode("")));
               // Each component passes its own default as the fallback, so the three colours of an
               // entry are resolved independently.
               red = JsonHelper.getFloat(jsonobject, ReflectorMethod.e(NibbleArray.e("")), defaultRed);
               Validate.inclusiveBetween(0.0D, 3.4028234663852886E38D, red, Event.decodeString(ChunkCompileTask.xorDecode("")));
               green = JsonHelper.getFloat(jsonobject, ReflectorMethod.e(NibbleArray.e("")), defaultGreen);
               Validate.inclusiveBetween(0.0D, 3.4028234663852886E38D, green, Event.decodeString(ChunkCompileTask.xorDecode("")));
               blue = JsonHelper.getFloat(jsonobject, ReflectorMethod.e(NibbleArray.e("")), defaultBlue);
               Validate.inclusiveBetween(0.0D, 3.4028234663852886E38D, blue, Event.decodeString(ChunkCompileTask.xorDecode("")));
            }

            afloat[i] = red;
            afloat1[i] = green;
            afloat2[i] = blue;
         }
      }

      // Arguments follow the constructor's red, blue, green order, so afloat2 (blue) comes second
      // and afloat1 (green) third.
      return new LightColorTable(afloat, afloat2, afloat1);
   }
}
