/*
 * Gson adapter for ServerStatus. Each of the four fields is optional in both directions:
 * serialization adds a property only for a non-null field, and deserialization sets a field only
 * when its property is present. Nested objects are delegated to the context, so the Component,
 * ServerPlayers and ServerVersion adapters registered with the same Gson instance handle them. The
 * property names come from string helper calls at each use.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import net.minecraft.world.chunk.NibbleArray;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

public class ServerStatusTypeAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        return deserializeStatus(element, type, context);
    }

    public JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        return serializeStatus((ServerStatus) src, type, context);
    }

    public ServerStatus deserializeStatus(JsonElement element, Type type, JsonDeserializationContext context) {
        // Fails through JsonHelper.asJsonObject when the element is not a JSON object.
        JsonObject object = JsonHelper.asJsonObject(element, StatusCipher.decryptXor(StatusKeyCipher.decryptXor("")));
        ServerStatus status = new ServerStatus();

        if (object.has(ExtendedBlockStorage.e(NibbleArray.e("")))) {
            // context.deserialize hands the sub-tree to whatever the Gson instance has registered
            // for Component.
            status.setFavicon(context.deserialize(object.get(StatusCipher.decryptXor(StatusKeyCipher.decryptXor(""))), Component.class));
        }

        if (object.has(ExtendedBlockStorage.e(NibbleArray.e("")))) {
            status.setPlayers(context.deserialize(object.get(StatusCipher.decryptXor(StatusKeyCipher.decryptXor(""))), ServerPlayers.class));
        }

        if (object.has(ExtendedBlockStorage.e(NibbleArray.e("")))) {
            status.setVersion(context.deserialize(object.get(StatusCipher.decryptXor(StatusKeyCipher.decryptXor(""))), ServerVersion.class));
        }

        if (object.has(ExtendedBlockStorage.e(NibbleArray.e("")))) {
            // Unlike the other fields, the description is read as a plain string with
            // requireString, matching the addProperty call in serializeStatus.
            status.setDescription(JsonHelper.requireString(object, StatusCipher.decryptXor(StatusKeyCipher.decryptXor(""))));
        }

        return status;
    }

    public JsonElement serializeStatus(ServerStatus status, Type type, JsonSerializationContext context) {
        JsonObject object = new JsonObject();

        // Leaving out null fields keeps them absent in the JSON, which reads back as null through
        // the has checks above.
        if (status.getFavicon() != null) {
            object.add(ExtendedBlockStorage.e(NibbleArray.e("")), context.serialize(status.getFavicon()));
        }

        if (status.getPlayers() != null) {
            object.add(StatusCipher.decryptXor(StatusKeyCipher.decryptXor("")), context.serialize(status.getPlayers()));
        }

        if (status.getVersion() != null) {
            object.add(ExtendedBlockStorage.e(NibbleArray.e("")), context.serialize(status.getVersion()));
        }

        if (status.getDescription() != null) {
            // Written with addProperty as a string rather than through the context, so it needs no
            // adapter.
            object.addProperty(StatusCipher.decryptXor(StatusKeyCipher.decryptXor("")), status.getDescription());
        }

        return object;
    }
}
