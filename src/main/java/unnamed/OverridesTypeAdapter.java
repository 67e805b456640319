/*
 * A Gson adapter that turns a JSON object into a PropertyOverrides and back. Reading sets only the
 * fields whose keys appear and leaves the rest null, so those fields fall back to the parent
 * chain; reading never sets a parent. Writing emits only the object's own non-null fields, so
 * values inherited from a parent are not written. The nested children and selector entries are
 * JSON objects holding a type name plus a value.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import net.minecraft.client.renderer.ChunkRenderContainer;
import net.minecraft.optifine.CacheLocalByte;

public class OverridesTypeAdapter implements JsonDeserializer<PropertyOverrides>, JsonSerializer<PropertyOverrides> {

    public PropertyOverrides parseOverrides(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // Anything other than a JSON object, such as a primitive, an array or JsonNull, yields
        // null rather than an exception.
        if (!jsonElement.isJsonObject()) {
            return null;
        }
        PropertyOverrides propertyOverrides = new PropertyOverrides();
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        if (jsonObject == null) {
            return null;
        }
        if (jsonObject.has(ChunkRenderContainer.H(LootEntry.xorDecodeOddAlt("")))) {
            // An object value makes getAsBoolean throw. A string value is read through
            // Boolean.parseBoolean, so anything other than "true" becomes false.
            propertyOverrides.primaryFlag = jsonObject.get(CacheLocalByte.H(CommandException2.xorDecodeB(""))).getAsBoolean();
        }
        if (jsonObject.has(ChunkRenderContainer.H(LootEntry.xorDecodeOddAlt("")))) {
            propertyOverrides.secondaryFlag = jsonObject.get(CacheLocalByte.H(CommandException2.xorDecodeB(""))).getAsBoolean();
        }
        if (jsonObject.has(ChunkRenderContainer.H(LootEntry.xorDecodeOddAlt("")))) {
            propertyOverrides.tertiaryFlag = jsonObject.get(CacheLocalByte.H(CommandException2.xorDecodeB(""))).getAsBoolean();
        }
        if (jsonObject.has(ChunkRenderContainer.H(LootEntry.xorDecodeOddAlt("")))) {
            propertyOverrides.quaternaryFlag = jsonObject.get(CacheLocalByte.H(CommandException2.xorDecodeB(""))).getAsBoolean();
        }
        if (jsonObject.has(ChunkRenderContainer.H(LootEntry.xorDecodeOddAlt("")))) {
            propertyOverrides.quinaryFlag = jsonObject.get(CacheLocalByte.H(CommandException2.xorDecodeB(""))).getAsBoolean();
        }
        if (jsonObject.has(ChunkRenderContainer.H(LootEntry.xorDecodeOddAlt("")))) {
            // The kind is handed back to the Gson context, so it is read by whichever adapter is
            // registered for ScoreComparison.
            propertyOverrides.kind = jsonDeserializationContext.deserialize(jsonObject.get(CacheLocalByte.H(CommandException2.xorDecodeB(""))), ScoreComparison.class);
        }
        if (jsonObject.has(ChunkRenderContainer.H(LootEntry.xorDecodeOddAlt("")))) {
            propertyOverrides.text = jsonObject.get(CacheLocalByte.H(CommandException2.xorDecodeB(""))).getAsString();
        }
        JsonObject jsonObject2;
        // jsonObject2 is assigned inside the condition and reused for both nested entries.
        // getAsJsonObject throws ClassCastException if the key holds a value that is not an
        // object.
        if (jsonObject.has(ChunkRenderContainer.H(LootEntry.xorDecodeOddAlt(""))) && ((jsonObject2 = jsonObject.getAsJsonObject(CacheLocalByte.H(CommandException2.xorDecodeB(""))))) != null) {
            JsonPrimitive jsonPrimitive = jsonObject2.getAsJsonPrimitive(ChunkRenderContainer.H(LootEntry.xorDecodeOddAlt("")));
            ComponentType entityType = jsonPrimitive == null ? null : ComponentType.fromName(jsonPrimitive.getAsString());
            jsonPrimitive = jsonObject2.getAsJsonPrimitive(CacheLocalByte.H(CommandException2.xorDecodeB("")));
            String string = jsonPrimitive == null ? null : jsonPrimitive.getAsString();
            // Children are set only when both parts are present and the type passes isAllowed. A
            // type name that fromName maps to null, or a missing value, leaves the field null, so
            // it is inherited.
            if (entityType != null && string != null && entityType.isAllowed()) {
                propertyOverrides.children = new TypedName(entityType, string);
            }
        }
        if (jsonObject.has(ChunkRenderContainer.H(LootEntry.xorDecodeOddAlt(""))) && ((jsonObject2 = jsonObject.getAsJsonObject(CacheLocalByte.H(CommandException2.xorDecodeB(""))))) != null) {
            JsonPrimitive jsonPrimitive = jsonObject2.getAsJsonPrimitive(ChunkRenderContainer.H(LootEntry.xorDecodeOddAlt("")));
            ResourceType inventoryType = jsonPrimitive == null ? null : ResourceType.fromName(jsonPrimitive.getAsString());
            // The node goes through the context as a Component, so its JSON shape is decided by
            // the adapter registered for that type.
            Component node = jsonDeserializationContext.deserialize(jsonObject2.get(CacheLocalByte.H(CommandException2.xorDecodeB(""))), Component.class);
            // As with children, an incomplete or disallowed pair is dropped without an error.
            if (inventoryType != null && node != null && inventoryType.isAllowed()) {
                propertyOverrides.selector = new SlotPair(inventoryType, node);
            }
        }
        return propertyOverrides;
    }

    @Override
    public PropertyOverrides deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // Forwards Gson's callback to parseOverrides; the declared type is passed along but not
        // used.
        return parseOverrides(jsonElement, type, jsonDeserializationContext);
    }

    public JsonElement writeOverrides(PropertyOverrides propertyOverrides, Type type, JsonSerializationContext jsonSerializationContext) {
        // An object with none of the fields that isEmpty checks produces null instead of an empty
        // JSON object, even if it has a parent.
        if (propertyOverrides.isEmpty()) {
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        // Boxed flags are written only when set, so an explicit false is written while an unset
        // flag is omitted.
        if (propertyOverrides.primaryFlag != null) {
            jsonObject.addProperty(CacheLocalByte.H(LootEntry.xorDecodeOddAlt("")), propertyOverrides.primaryFlag);
        }
        if (propertyOverrides.secondaryFlag != null) {
            jsonObject.addProperty(ChunkRenderContainer.H(CommandException2.xorDecodeB("")), propertyOverrides.secondaryFlag);
        }
        if (propertyOverrides.tertiaryFlag != null) {
            jsonObject.addProperty(CacheLocalByte.H(LootEntry.xorDecodeOddAlt("")), propertyOverrides.tertiaryFlag);
        }
        if (propertyOverrides.quaternaryFlag != null) {
            jsonObject.addProperty(ChunkRenderContainer.H(CommandException2.xorDecodeB("")), propertyOverrides.quaternaryFlag);
        }
        if (propertyOverrides.quinaryFlag != null) {
            jsonObject.addProperty(CacheLocalByte.H(LootEntry.xorDecodeOddAlt("")), propertyOverrides.quinaryFlag);
        }
        if (propertyOverrides.kind != null) {
            jsonObject.add(ChunkRenderContainer.H(CommandException2.xorDecodeB("")), jsonSerializationContext.serialize(propertyOverrides.kind));
        }
        if (propertyOverrides.text != null) {
            jsonObject.add(CacheLocalByte.H(LootEntry.xorDecodeOddAlt("")), jsonSerializationContext.serialize(propertyOverrides.text));
        }
        // Children are written as a nested object holding the type's name and the name string, the
        // same two parts parseOverrides reads back through ComponentType.fromName.
        if (propertyOverrides.children != null) {
            JsonObject jsonObject2 = new JsonObject();
            jsonObject2.addProperty(ChunkRenderContainer.H(CommandException2.xorDecodeB("")), propertyOverrides.children.getType().getName());
            jsonObject2.addProperty(CacheLocalByte.H(LootEntry.xorDecodeOddAlt("")), propertyOverrides.children.getName());
            jsonObject.add(ChunkRenderContainer.H(CommandException2.xorDecodeB("")), jsonObject2);
        }
        // The selector's kind is written by name and its node through the context, mirroring how
        // parseOverrides rebuilds a SlotPair.
        if (propertyOverrides.selector != null) {
            JsonObject jsonObject2 = new JsonObject();
            jsonObject2.addProperty(CacheLocalByte.H(LootEntry.xorDecodeOddAlt("")), propertyOverrides.selector.getKind().getName());
            jsonObject2.add(ChunkRenderContainer.H(CommandException2.xorDecodeB("")), jsonSerializationContext.serialize(propertyOverrides.selector.getNode()));
            jsonObject.add(CacheLocalByte.H(LootEntry.xorDecodeOddAlt("")), jsonObject2);
        }
        return jsonObject;
    }

    @Override
    public JsonElement serialize(PropertyOverrides propertyOverrides, Type type, JsonSerializationContext jsonSerializationContext) {
        return writeOverrides(propertyOverrides, type, jsonSerializationContext);
    }
}
