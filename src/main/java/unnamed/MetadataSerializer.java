/*
 * Turns a named JSON section into a typed metadata object using Gson. registerAdapter stores a
 * binding from a JSON key to a target class, and it also registers the source as a Gson type
 * adapter for that class. deserializeSection looks up the binding by key and asks Gson to parse
 * the sub-object into the bound type. The Gson instance is built lazily from one shared builder
 * and thrown away on each registration, so adapters added after a parse still take effect. Two
 * static helpers reverse XOR masking by walking a string from its last character backwards with
 * two alternating keys.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import net.minecraft.optifine.HttpPipelineRequest;
import net.minecraft.world.gen.structure.StructureStart;

public class MetadataSerializer {
   private final MultiMapLike adapterRegistry = new SimpleRegistry();
   private final GsonBuilder builder;
   private Gson gson;

   /**
    * Returns null when the key is absent. A null key, a value under the key that is not an object,
    * or a key with no registered binding each throw IllegalArgumentException.
    */
   public MetadataSection deserializeSection(String jsonKey, JsonObject json) {
      if (jsonKey == null) {
         throw new IllegalArgumentException(ScrollingList.unscrambleString(StructureStart.e("")));
      } else if (!json.has(jsonKey)) {
         return null;
      } else if (!json.get(jsonKey).isJsonObject()) {
         throw new IllegalArgumentException(BlockSelector.decodeString(HttpPipelineRequest.e("")) + jsonKey + ScrollingList.unscrambleString(StructureStart.e("")) + json.get(jsonKey));
      } else {
         AdapterBinding adapterBindings;
         // The lookup uses only the JSON key, and the bound type stored in the binding decides
         // which class Gson produces.
         if ((adapterBindings = (AdapterBinding) this.adapterRegistry.get(jsonKey)) == null) {
            throw new IllegalArgumentException(BlockSelector.decodeString(HttpPipelineRequest.e("")) + jsonKey + ScrollingList.unscrambleString(""));
         } else {
            return (MetadataSection)this.getGson().fromJson((JsonElement)json.getAsJsonObject(jsonKey), (Type)adapterBindings.type);
         }
      }
   }

   /**
    * Builds Gson from the builder on first use and caches it until registerAdapter clears the
    * cache.
    */
   private Gson getGson() {
      if (this.gson == null) {
         this.gson = this.builder.create();
      }

      return this.gson;
   }

   /**
    * The hierarchy adapters and the enum factory are registered before any Gson exists, so every
    * Gson later built from this builder includes them.
    */
   public MetadataSerializer() {
      this.builder = new GsonBuilder();
      this.builder.registerTypeHierarchyAdapter(Component.class, new ComponentSerializer());
      this.builder.registerTypeHierarchyAdapter(PropertyOverrides.class, new OverridesTypeAdapter());
      this.builder.registerTypeAdapterFactory(new LowerCaseEnumAdapterFactory());
   }

   public void registerAdapter(MetadataSource metadataSource, Class meta) {
      this.adapterRegistry.put(metadataSource.getJsonKey(), new AdapterBinding(this, metadataSource, meta));
      this.builder.registerTypeAdapter(meta, metadataSource);
      // Clearing the cached Gson makes getGson rebuild from the builder, because a Gson that is
      // already built would not see the adapter just added.
      this.gson = null;
   }

   // XORs the characters from the end backwards, alternating between two keys
   public static String unmaskSecondary(String input) {
      int unusedKey = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
      int length = input.length();
      char[] chars = new char[length];
      int alternateKey = (3 ^ 5) << 4 ^ 1 << 1;
      int index;
      int cursor = index = length - 1;

      // Each pass XORs the current character with primaryKey and the one before it with
      // alternateKey, so the keys alternate from the end. The break handles odd lengths, where the
      // first character gets primaryKey. An empty input gives an empty string.
      for(int primaryKey = (2 ^ 5) << 3; cursor >= 0; cursor = index) {
         chars[index] = (char)(input.charAt(index) ^ primaryKey);
         --index;
         if (index < 0) {
            break;
         }

         chars[index] = (char)(input.charAt(index) ^ alternateKey);
         --index;
      }

      return new String(chars);
   }

   // XORs the characters from the end backwards, alternating between two keys
   public static String unmaskPrimary(String input) {
      int unusedKey = 4 << 4 ^ 3 << 1;
      int length = input.length();
      char[] chars = new char[length];
      int alternateKey = (2 ^ 5) << 4 ^ 3 << 1;
      int index;
      int cursor = index = length - 1;

      // Uses the same backward alternating walk as unmaskSecondary, with its own pair of keys.
      for(int primaryKey = 5 << 4 ^ 5; cursor >= 0; cursor = index) {
         chars[index] = (char)(input.charAt(index) ^ primaryKey);
         --index;
         if (index < 0) {
            break;
         }

         chars[index] = (char)(input.charAt(index) ^ alternateKey);
         --index;
      }

      return new String(chars);
   }
}
