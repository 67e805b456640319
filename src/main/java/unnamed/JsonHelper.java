/*
 * Provides typed accessors over Gson objects. The as* methods convert one element or throw a
 * JsonSyntaxException naming the key and describing what was found. The get* methods return a
 * default when the key is absent, the require* methods throw when it is absent, and the has*
 * methods test presence and kind without throwing. describeElement supplies the readable part of
 * every type-mismatch message, and the unscramble methods are separate string decoders that
 * reverse an alternating character XOR.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import net.minecraft.optifine.ReflectorForge;
import net.minecraft.world.gen.structure.StructureBoundingBox;

import org.apache.commons.lang3.StringUtils;

public class JsonHelper {
   /**
    * True only when the object is non-null, the key maps to a non-null element, and that element
    * is a primitive.
    */
   public static boolean hasJsonPrimitive(JsonObject object, String key) {
      return !hasValue(object, key)
         ? false
         : (!object.get(key).isJsonPrimitive() ? false : true);
   }

   /**
    * An absent key gives the fallback, but a present key holding anything other than a number
    * throws instead of falling back.
    */
   public static float getFloat(JsonObject object, String key, float fallback) {
      return object.has(key) ? asFloat(object.get(key), key) : fallback;
   }

   public static float asFloat(JsonElement element, String key) {
      // A numeric string such as "1.5" is rejected, because isNumber is false for string
      // primitives.
      if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
         return element.getAsFloat();
      } else {
         throw new JsonSyntaxException(
            ReflectorForge.H(NibbleArrayReader2.decodeString("")) + key + EffectSet.xorDecodeA(StructureBoundingBox.e("")) + describeElement(element)
         );
      }
   }

   /**
    * A numeric or boolean primitive gives false here; only string primitives count.
    */
   public static boolean hasString(JsonObject object, String key) {
      return !hasJsonPrimitive(object, key) ? false : object.getAsJsonPrimitive(key).isString();
   }

   public static JsonObject asJsonObject(JsonElement element, String key) {
      if (element.isJsonObject()) {
         return element.getAsJsonObject();
      } else {
         throw new JsonSyntaxException(
            ReflectorForge.H(NibbleArrayReader2.decodeString("")) + key + EffectSet.xorDecodeA(StructureBoundingBox.e("")) + describeElement(element)
         );
      }
   }

   public static String describeElement(JsonElement element) {
      // This runs before the null check: String.valueOf turns a null element into the text null,
      // so this line does not throw on null. The text is shortened through abbreviateMiddle with a
      // maximum length of 10.
      String abbreviated = StringUtils.abbreviateMiddle(String.valueOf(element), NibbleArrayReader2.decodeString(""), 10);
      // null and JsonNull get fixed text. Arrays, objects, numbers and booleans wrap the
      // abbreviated text in a kind-specific prefix and suffix, and string primitives fall through
      // to the bare abbreviated text.
      if (element == null) {
         return ReflectorForge.H(StructureBoundingBox.e(""));
      } else if (element.isJsonNull()) {
         return EffectSet.xorDecodeA(NibbleArrayReader2.decodeString(""));
      } else if (element.isJsonArray()) {
         return ReflectorForge.H(StructureBoundingBox.e("")) + abbreviated + EffectSet.xorDecodeA(NibbleArrayReader2.decodeString(""));
      } else if (element.isJsonObject()) {
         return ReflectorForge.H(StructureBoundingBox.e("")) + abbreviated + EffectSet.xorDecodeA(NibbleArrayReader2.decodeString(""));
      } else {
         if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isNumber()) {
               return ReflectorForge.H(StructureBoundingBox.e("")) + abbreviated + EffectSet.xorDecodeA(NibbleArrayReader2.decodeString(""));
            }

            if (primitive.isBoolean()) {
               return ReflectorForge.H(StructureBoundingBox.e("")) + abbreviated + EffectSet.xorDecodeA(NibbleArrayReader2.decodeString(""));
            }
         }

         return abbreviated;
      }
   }

   // Decodes by XOR-ing characters from the end with two alternating keys
   public static String unscramble(String encoded) {
      // Walks backwards from the last character: the last character is XORed with oddMask, the one
      // before it with evenMask, and so on. For length 4, indices 3 and 1 use oddMask and indices
      // 2 and 0 use evenMask; for length 3, indices 2 and 0 use oddMask and index 1 uses evenMask.
      int evenMask = (3 ^ 5) << 4 ^ (2 ^ 5);
      int oddMask = 5 << 4 ^ 3;
      int length = encoded.length();
      char[] chars = new char[length];
      int index = length - 1;

      // cursor only mirrors index, so the loop ends once index drops below 0. The inner break
      // stops odd-length input after index 0, and an empty string skips the loop and returns an
      // empty string.
      for (int cursor = length - 1; cursor >= 0; cursor = index) {
         chars[index] = (char)(encoded.charAt(index) ^ oddMask);
         index--;
         if (index < 0) {
            break;
         }

         chars[index] = (char)(encoded.charAt(index) ^ evenMask);
         index--;
      }

      return new String(chars);
   }

   /**
    * Any primitive is accepted for a present key (see asBoolean); arrays, objects and JsonNull
    * throw.
    */
   public static boolean getBoolean(JsonObject object, String key, boolean fallback) {
      return object.has(key) ? asBoolean(object.get(key), key) : fallback;
   }

   public static int getInt(JsonObject object, String key, int fallback) {
      return object.has(key) ? asInt(object.get(key), key) : fallback;
   }

   /**
    * Unlike getJsonObject, an absent key is an error here; a present key of the wrong kind throws
    * the mismatch message from asJsonObject.
    */
   public static JsonObject requireJsonObject(JsonObject object, String key) {
      if (object.has(key)) {
         return asJsonObject(object.get(key), key);
      } else {
         throw new JsonSyntaxException(
            ReflectorForge.H(StructureBoundingBox.e("")) + key + EffectSet.xorDecodeA(NibbleArrayReader2.decodeString(""))
         );
      }
   }

   /**
    * An absent key throws the missing-key message; a non-numeric value throws through asInt.
    */
   public static int requireInt(JsonObject object, String key) {
      if (object.has(key)) {
         return asInt(object.get(key), key);
      } else {
         throw new JsonSyntaxException(
            ReflectorForge.H(StructureBoundingBox.e("")) + key + EffectSet.xorDecodeA(NibbleArrayReader2.decodeString(""))
         );
      }
   }

   /**
    * JsonNull, objects and primitives all throw, with describeElement naming what was found.
    */
   public static JsonArray asJsonArray(JsonElement element, String key) {
      if (element.isJsonArray()) {
         return element.getAsJsonArray();
      } else {
         throw new JsonSyntaxException(
            ReflectorForge.H(StructureBoundingBox.e("")) + key + EffectSet.xorDecodeA(NibbleArrayReader2.decodeString("")) + describeElement(element)
         );
      }
   }

   /**
    * The fallback is returned exactly as given, including null.
    */
   public static JsonArray getJsonArray(JsonObject object, String key, JsonArray fallback) {
      return object.has(key) ? asJsonArray(object.get(key), key) : fallback;
   }

   public static float requireFloat(JsonObject object, String key) {
      if (object.has(key)) {
         return asFloat(object.get(key), key);
      } else {
         throw new JsonSyntaxException(
            ReflectorForge.H(StructureBoundingBox.e("")) + key + EffectSet.xorDecodeA(NibbleArrayReader2.decodeString(""))
         );
      }
   }

   // Decodes by XOR-ing characters from the end with two alternating keys
   public static String unscrambleAlt(String encoded) {
      // Uses the same backward alternation as unscramble but with its own pair of masks, so the
      // last character always takes oddMask.
      int unusedMask = (3 ^ 5) << 4 ^ 5;
      int evenMask = (3 ^ 5) << 3 ^ 5;
      int oddMask = 1 << 3 ^ (2 ^ 5);
      int length = encoded.length();
      char[] chars = new char[length];
      int index = length - 1;

      for (int cursor = length - 1; cursor >= 0; cursor = index) {
         chars[index] = (char)(encoded.charAt(index) ^ oddMask);
         index--;
         if (index < 0) {
            break;
         }

         // The even position is captured before index is decremented, which gives the same result
         // as the order of steps in unscramble.
         int evenIndex = index;
         index--;
         chars[evenIndex] = (char)(encoded.charAt(evenIndex) ^ evenMask);
      }

      return new String(chars);
   }

   public static JsonObject getJsonObject(JsonObject object, String key, JsonObject fallback) {
      return object.has(key) ? asJsonObject(object.get(key), key) : fallback;
   }

   /**
    * A null object or an absent key yields false, because Gson's get returns null for a missing
    * key. A key holding JSON null still counts as present, since Gson stores it as JsonNull.
    */
   public static boolean hasValue(JsonObject object, String key) {
      if (object == null) {
         return false;
      } else {
         return object.get(key) == null ? false : true;
      }
   }

   public static String getString(JsonObject object, String key, String fallback) {
      return object.has(key) ? asString(object.get(key), key) : fallback;
   }

   /**
    * Tests a lone element, so there is no key lookup and no null-object check.
    */
   public static boolean isStringPrimitive(JsonElement element) {
      return !element.isJsonPrimitive() ? false : element.getAsJsonPrimitive().isString();
   }

   /**
    * False for a null object, an absent key, or a present value that is not an array.
    */
   public static boolean hasJsonArray(JsonObject object, String key) {
      return !hasValue(object, key)
         ? false
         : (!object.get(key).isJsonArray() ? false : true);
   }

   /**
    * The array is returned directly from the object, not copied, in both the found and mismatch
    * paths.
    */
   public static JsonArray requireJsonArray(JsonObject object, String key) {
      if (object.has(key)) {
         return asJsonArray(object.get(key), key);
      } else {
         throw new JsonSyntaxException(
            ReflectorForge.H(StructureBoundingBox.e("")) + key + EffectSet.xorDecodeA(NibbleArrayReader2.decodeString(""))
         );
      }
   }

   /**
    * Only boolean primitives count; the string "true" gives false here.
    */
   public static boolean hasBoolean(JsonObject object, String key) {
      return !hasJsonPrimitive(object, key) ? false : object.getAsJsonPrimitive(key).isBoolean();
   }

   public static boolean requireBoolean(JsonObject object, String key) {
      if (object.has(key)) {
         return asBoolean(object.get(key), key);
      } else {
         throw new JsonSyntaxException(
            ReflectorForge.H(StructureBoundingBox.e("")) + key + EffectSet.xorDecodeA(NibbleArrayReader2.decodeString(""))
         );
      }
   }

   /**
    * Any primitive is accepted, so the number 5 or the boolean true comes back as the text "5" or
    * "true"; arrays, objects and JsonNull throw.
    */
   public static String asString(JsonElement element, String key) {
      if (element.isJsonPrimitive()) {
         return element.getAsString();
      } else {
         throw new JsonSyntaxException(
            ReflectorForge.H(StructureBoundingBox.e("")) + key + EffectSet.xorDecodeA(NibbleArrayReader2.decodeString("")) + describeElement(element)
         );
      }
   }

   /**
    * Only numeric primitives pass; the string "5" throws.
    */
   public static int asInt(JsonElement element, String key) {
      if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
         return element.getAsInt();
      } else {
         throw new JsonSyntaxException(
            ReflectorForge.H(StructureBoundingBox.e("")) + key + EffectSet.xorDecodeA(NibbleArrayReader2.decodeString("")) + describeElement(element)
         );
      }
   }

   public static String requireString(JsonObject object, String key) {
      if (object.has(key)) {
         return asString(object.get(key), key);
      } else {
         throw new JsonSyntaxException(
            ReflectorForge.H(StructureBoundingBox.e("")) + key + EffectSet.xorDecodeA(NibbleArrayReader2.decodeString(""))
         );
      }
   }

   /**
    * Any primitive is accepted, and Gson reads a non-boolean primitive by parsing its string form.
    * So the string "true" gives true, while the number 1 gives false.
    */
   public static boolean asBoolean(JsonElement element, String key) {
      if (element.isJsonPrimitive()) {
         return element.getAsBoolean();
      } else {
         throw new JsonSyntaxException(
            ReflectorForge.H(StructureBoundingBox.e("")) + key + EffectSet.xorDecodeA(NibbleArrayReader2.decodeString("")) + describeElement(element)
         );
      }
   }
}
