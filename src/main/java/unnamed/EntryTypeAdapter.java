/*
 * Connects Gson to a JsonFileRegistry. When reading, it hands each JSON object to the owner's
 * deserializeEntry, so the owning subclass decides which entry type is built. When writing, it
 * lets the entry fill a fresh object through writeJson.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class EntryTypeAdapter implements JsonDeserializer, JsonSerializer
{
	final JsonFileRegistry owner;

	EntryTypeAdapter(JsonFileRegistry owner)
	{
		this.owner = owner;
	}

	public ListEntry fromJson(JsonElement element, Type type, JsonDeserializationContext context)
	{
		if (!element.isJsonObject())
		{
			// A non-object element, such as an array or a primitive, yields a null entry rather
			// than an error.
			return null;
		}
		else
		{
			JsonObject jsonobject = element.getAsJsonObject();
			ListEntry listentry = this.owner.deserializeEntry(jsonobject);
			return listentry;
		}
	}

	public JsonElement toJson(ListEntry entry, Type type, JsonSerializationContext context)
	{
		JsonObject jsonobject = new JsonObject();
		entry.writeJson(jsonobject);
		return jsonobject;
	}

	@Override
	public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context)
	{
		return this.fromJson(element, type, context);
	}

	/**
	 * The raw interface methods forward to the typed ones; the cast relies on Gson calling this
	 * only for ListEntry types, as registered by JsonFileRegistry.
	 */
	public JsonElement serialize(Object entry, Type type, JsonSerializationContext context)
	{
		return this.toJson((ListEntry)entry, type, context);
	}
}
