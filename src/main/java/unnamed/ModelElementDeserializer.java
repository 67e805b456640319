/*
 * Parses one model element object into a ModelElement with corners, an optional rotation, a
 * non-empty set of faces and a shade flag. Each part is checked as it is read, and any violation
 * raises a JsonParseException that carries the bad value. Faces are deserialized through the
 * context as ModelBlockFace, so face and UV parsing happen in the adapters registered for those
 * types. The ModelElement constructor then fills in missing UVs.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

import javax.vecmath.Vector3f;

import net.minecraft.optifine.HttpRequest;

class ModelElementDeserializer implements JsonDeserializer {
   @Override
   public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      return this.parseElement(json, typeOfT, context);
   }

   public ModelElement parseElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      JsonObject jsonObject = json.getAsJsonObject();
      Vector3f vector3f = this.parseFrom(jsonObject);
      Vector3f vector3f2 = this.parseTo(jsonObject);
      ElementRotation elementRotation = this.parseRotation(jsonObject);
      Map map = this.parseFacesNonEmpty(context, jsonObject);
      // Rejects the element when the first entry exists but the second is not a boolean, so a
      // wrong type fails instead of quietly falling back to the default.
      if (jsonObject.has(HttpRequest.H(NameCipher.decode(""))) && !JsonHelper.hasBoolean(jsonObject, MessageCipher.decode(TextCipher.decode("")))) {
      	throw new JsonParseException(HttpRequest.H(NameCipher.decode("")));
      }
      // Shading defaults to true when the entry is absent.
      boolean bl = JsonHelper.getBoolean(jsonObject, MessageCipher.decode(TextCipher.decode("")), true);
      return new ModelElement(vector3f, vector3f2, map, elementRotation, bl);
   }

   private ElementRotation parseRotation(JsonObject json) {
      // Stays null when the element has no rotation entry, and ModelElement then receives a null
      // rotation.
      ElementRotation elementRotation = null;
      if (json.has(MessageCipher.decode(TextCipher.decode("")))) {
      	JsonObject jsonObject = JsonHelper.requireJsonObject(json, HttpRequest.H(NameCipher.decode("")));
      	Vector3f vector3f = this.parseVector(jsonObject, MessageCipher.decode(TextCipher.decode("")));
         // Scales the origin by 1/16, e.g. [8, 8, 8] becomes (0.5, 0.5, 0.5). This puts the origin
         // in block units, while from and to stay in 0-to-16 units.
         vector3f.scale(0.0625F);
         EnumAxis enumFacing = this.parseRotationAxis(jsonObject);
         float f = this.parseAngle(jsonObject);
         // rescale defaults to false.
         boolean bl = JsonHelper.getBoolean(jsonObject, HttpRequest.H(NameCipher.decode("")), false);
         elementRotation = new ElementRotation(vector3f, enumFacing, f, bl);
      }
      return elementRotation;
   }

   private float parseAngle(JsonObject json) {
      float f = JsonHelper.requireFloat(json, HttpRequest.H(NameCipher.decode("")));
      // Only 0, plus or minus 22.5 and plus or minus 45 pass, so values such as 30 or 90 are
      // rejected.
      if (f != 0.0F && MathHelper2.absFloat(f) != 22.5F && MathHelper2.absFloat(f) != 45.0F) {
      	throw new JsonParseException(MessageCipher.decode(TextCipher.decode("")) + f + HttpRequest.H(NameCipher.decode("")));
      } else {
        return f;
      }
   }

   private EnumAxis parseRotationAxis(JsonObject json) {
      String s = JsonHelper.requireString(json, HttpRequest.H(NameCipher.decode("")));
      // The name is lower-cased before lookup, so upper-case axis names reach byName in lower
      // case.
      EnumAxis enumFacing = EnumAxis.byName(s.toLowerCase());
      if (enumFacing == null) {
      	// A name that byName does not recognise is rejected, and the message shows the name as
      	// written.
      	throw new JsonParseException(MessageCipher.decode(TextCipher.decode("")) + s);
      } else {
        return enumFacing;
      }
   }

   private Map parseFacesNonEmpty(JsonDeserializationContext context, JsonObject json) {
      Map map = this.parseFaces(context, json);
      // An element whose faces object is empty is rejected. The faces entry itself is required by
      // requireJsonObject in parseFaces.
      if (map.isEmpty()) {
      	throw new JsonParseException(MessageCipher.decode(TextCipher.decode("")));
      } else {
        return map;
      }
   }

   private Map parseFaces(JsonDeserializationContext context, JsonObject json) {
      // An EnumMap keyed by direction, so each face is stored under its EnumFacing2 and a later
      // put for the same direction replaces an earlier one.
      Map enumMap = Maps.newEnumMap(EnumFacing2.class);
      JsonObject jsonObject = JsonHelper.requireJsonObject(json, HttpRequest.H(TextCipher.decode("")));
      Iterator entryIterator = jsonObject.entrySet().iterator();
      while (entryIterator.hasNext()) {
      	Map.Entry entry = (Map.Entry)entryIterator.next();
      	// An unknown direction name aborts the whole element instead of being skipped.
      	EnumFacing2 enumFacing = this.parseFaceDirection((String)entry.getKey());
      	enumMap.put(enumFacing, (ModelBlockFace)context.deserialize((JsonElement)entry.getValue(), ModelBlockFace.class));
      }
      return enumMap;
   }

   private EnumFacing2 parseFaceDirection(String name) {
      EnumFacing2 enumFacing = EnumFacing2.byName(name);
      if (enumFacing == null) {
        throw new JsonParseException(MessageCipher.decode(NameCipher.decode("")) + name);
      } else {
        return enumFacing;
      }
   }

   private Vector3f parseTo(JsonObject json) {
      Vector3f vector3f = this.parseVector(json, "");
      // Each coordinate must lie between -16 and 32 inclusive, so 32 passes while 32.5 or -16.5
      // fail. parseFrom applies the same bounds.
      if (!(vector3f.x < -16.0F) && !(vector3f.y < -16.0F) && !(vector3f.z < -16.0F) && !(vector3f.x > 32.0F) && !(vector3f.y > 32.0F) && !(vector3f.z > 32.0F)) {
    	 return vector3f;
      } else {
    	  throw new JsonParseException(HttpRequest.H(TextCipher.decode("")) + vector3f);
      }
   }

   private Vector3f parseFrom(JsonObject json) {
      Vector3f vector3f = this.parseVector(json, HttpRequest.H(NameCipher.decode("")));
      if (!(vector3f.x < -16.0F) && !(vector3f.y < -16.0F) && !(vector3f.z < -16.0F) && !(vector3f.x > 32.0F) && !(vector3f.y > 32.0F) && !(vector3f.z > 32.0F)) {
    	  return vector3f;
      } else {
    	  throw new JsonParseException(MessageCipher.decode(TextCipher.decode("")) + vector3f);
      }
   }

   private Vector3f parseVector(JsonObject json, String key) {
      JsonArray jsonArray = JsonHelper.requireJsonArray(json, key);
      // Exactly three numbers are required, and the message reports the key and the actual size.
      if (jsonArray.size() != 3) {
      	throw new JsonParseException(HttpRequest.H(NameCipher.decode("")) + key + MessageCipher.decode(TextCipher.decode("")) + jsonArray.size());
      } else {
      	float[] fs = new float[3];
      	for (int i = 0; i < fs.length; ++i) {
      		// The label for each element includes the key and the index, which shows which
      		// component failed to parse as a float.
      		fs[i] = JsonHelper.asFloat(jsonArray.get(i), key + HttpRequest.H(NameCipher.decode("")) + i + MessageCipher.decode(""));
      	}
      	return new Vector3f(fs);
      }
   }
}
