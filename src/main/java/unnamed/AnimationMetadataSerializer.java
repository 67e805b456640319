/*
 * Converts animation metadata between JSON and AnimationMetadata for Gson. Reading goes from
 * deserialize to deserializeMetadata, which checks the default time, frame size and interpolation
 * flag and passes each entry of the frames array to parseFrame. Writing goes from serialize to
 * serializeMetadata, which emits the same shapes back. A frame is either a bare number (its index)
 * or an object with an index and an optional time. Absent width and height travel as -1 in both
 * directions.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class AnimationMetadataSerializer implements MetadataSource, JsonSerializer {
   /**
    * Returns a frame for a number or an object. For anything else, such as an array or a JSON
    * null, it returns null, and the caller drops that entry.
    */
   private AnimationFrame3 parseFrame(int index, JsonElement frameElement) {
      if (frameElement.isJsonPrimitive()) {
         // A bare number is the frame index. The message, built around the entry's position, tells
         // which entry failed.
         return new AnimationFrame3(JsonHelper.asInt(frameElement, LootEntry.xorDecodeEvenAlt(MouseSettings.unscramble("")) + index + ResourceException.unscrambleReversed(UiLayer.decodeOddXorB(""))));
      } else if (frameElement.isJsonObject()) {
         JsonObject jsonobject = JsonHelper.asJsonObject(frameElement, LootEntry.xorDecodeEvenAlt(MouseSettings.unscramble("")) + index + ResourceException.unscrambleReversed(UiLayer.decodeOddXorB("")));
         // The time falls back to -1, the marker for using the default time. It is range-checked
         // only when the object actually has the time key.
         int i = JsonHelper.getInt(jsonobject, LootEntry.xorDecodeEvenAlt(MouseSettings.unscramble("")), -1);
         if (jsonobject.has(ResourceException.unscrambleReversed(UiLayer.decodeOddXorB("")))) {
            Validate.inclusiveBetween(1L, 2147483647L, (long)i, LootEntry.xorDecodeEvenAlt(MouseSettings.unscramble("")));
         }

         int j = JsonHelper.requireInt(jsonobject, ResourceException.unscrambleReversed(UiLayer.decodeOddXorB("")));
         // Indices may be 0 or more, while an explicit time must be at least 1.
         Validate.inclusiveBetween(0L, 2147483647L, (long)j, LootEntry.xorDecodeEvenAlt(MouseSettings.unscramble("")));
         return new AnimationFrame3(j, i);
      } else {
         return null;
      }
   }

   @Override
   public String getJsonKey() {
      return ResourceException.unscrambleReversed(UiLayer.decodeOddXorB(""));
   }

   public AnimationMetadata deserializeMetadata(JsonElement json, Type type, JsonDeserializationContext context) {
      List arraylist = Lists.newArrayList();
      JsonObject jsonobject = JsonHelper.asJsonObject(json, ResourceException.unscrambleReversed(UiLayer.decodeOddXorB("")));
      int defaultFrameTime;
      // The fallback of 1 already lies in range, so only other values are checked; for example, 0
      // or -3 throws.
      if ((defaultFrameTime = JsonHelper.getInt(jsonobject, LootEntry.xorDecodeEvenAlt(MouseSettings.unscramble("")), 1)) != 1) {
         Validate.inclusiveBetween(1L, 2147483647L, (long)defaultFrameTime, ResourceException.unscrambleReversed(UiLayer.decodeOddXorB("")));
      }

      // Without the frames key the list stays empty, and the frame count is 0.
      if (jsonobject.has(LootEntry.xorDecodeEvenAlt(MouseSettings.unscramble("")))) {
         try {
            JsonArray jsonarray = JsonHelper.requireJsonArray(jsonobject, ResourceException.unscrambleReversed(UiLayer.decodeOddXorB("")));

            for (int i = 0; i < jsonarray.size(); ++i) {
               AnimationFrame3 animationframe;
               if ((animationframe = this.parseFrame(i, jsonarray.get(i))) != null) {
                  arraylist.add(animationframe);
               }
            }
         } catch (ClassCastException e) {
            throw new JsonParseException(LootEntry.xorDecodeEvenAlt(MouseSettings.unscramble("")) + jsonobject.get(ResourceException.unscrambleReversed(UiLayer.decodeOddXorB(""))), e);
         }
      }

      // -1 marks an absent width or height and is kept as-is in AnimationMetadata. Any value
      // actually given must be at least 1.
      int frameWidth = JsonHelper.getInt(jsonobject, LootEntry.xorDecodeEvenAlt(MouseSettings.unscramble("")), -1);
      int frameHeight = JsonHelper.getInt(jsonobject, ResourceException.unscrambleReversed(UiLayer.decodeOddXorB("")), -1);
      if (frameWidth != -1) {
         Validate.inclusiveBetween(1L, 2147483647L, (long)frameWidth, LootEntry.xorDecodeEvenAlt(MouseSettings.unscramble("")));
      }

      if (frameHeight != -1) {
         Validate.inclusiveBetween(1L, 2147483647L, (long)frameHeight, ResourceException.unscrambleReversed(UiLayer.decodeOddXorB("")));
      }

      boolean interpolate = JsonHelper.getBoolean(jsonobject, LootEntry.xorDecodeEvenAlt(MouseSettings.unscramble("")), false);
      return new AnimationMetadata(arraylist, frameWidth, frameHeight, defaultFrameTime, interpolate);
   }

   @Override
   public Object deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) {
      return this.deserializeMetadata(json, type, jsonDeserializationContext);
   }

   public JsonElement serializeMetadata(AnimationMetadata meta, Type type, JsonSerializationContext context) {
      JsonObject jsonobject = new JsonObject();
      // The default time is always written, even when it is the fallback 1.
      jsonobject.addProperty(ResourceException.unscrambleReversed(UiLayer.decodeOddXorB("")), meta.getDefaultFrameTime());
      if (meta.getFrameWidth() != -1) {
         jsonobject.addProperty(LootEntry.xorDecodeEvenAlt(MouseSettings.unscramble("")), meta.getFrameWidth());
      }

      if (meta.getFrameHeight() != -1) {
         jsonobject.addProperty(ResourceException.unscrambleReversed(UiLayer.decodeOddXorB("")), meta.getFrameHeight());
      }

      // An empty frame list writes no frames key at all, which reads back as an empty list.
      if (meta.getFrameCount() > 0) {
         JsonArray jsonFrames = new JsonArray();

         for (int i = 0; i < meta.getFrameCount(); ++i) {
            // Frames with their own time become objects holding index and time. Other frames are
            // written as bare numbers. These are the two shapes parseFrame accepts.
            if (meta.hasCustomTime(i)) {
               JsonObject animationframe = new JsonObject();
               animationframe.addProperty(LootEntry.xorDecodeEvenAlt(UiLayer.decodeOddXorB("")), meta.getFrameIndex(i));
               animationframe.addProperty(ResourceException.unscrambleReversed(MouseSettings.unscramble("")), meta.getFrameTime(i));
               jsonFrames.add(animationframe);
            } else {
               jsonFrames.add(new JsonPrimitive(meta.getFrameIndex(i)));
            }
         }

         jsonobject.add(LootEntry.xorDecodeEvenAlt(MouseSettings.unscramble("")), jsonFrames);
      }

      return jsonobject;
   }

   /**
    * The cast is unchecked, so passing anything other than AnimationMetadata throws
    * ClassCastException.
    */
   public JsonElement serialize(Object meta, Type type, JsonSerializationContext context) {
      return this.serializeMetadata((AnimationMetadata)meta, type, context);
   }
}
