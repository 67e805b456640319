/*
 * Gson adapter that turns a ServerPlayers into a JSON object and back. The two counts are written
 * as number properties, and the sample becomes an array of objects each holding a UUID string and
 * a name. The property names are built by string helper calls at each use, so the serialize and
 * deserialize paths must produce matching names for a round trip. The raw Object methods cast and
 * delegate to the typed ones.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.util.UUID;

import net.minecraft.util.MovementInput;

public class ServerPlayersTypeAdapter implements JsonDeserializer, JsonSerializer {

    public ServerPlayers deserializePlayers(JsonElement element, Type type, JsonDeserializationContext context) {
        JsonObject object = JsonHelper.asJsonObject(element, MovementInput.e(SampleCipher.decryptXorAlt("")));
        // The first required int goes to maxPlayers and the second to online, matching the
        // constructor order; JsonHelper.requireInt is used for both counts.
        ServerPlayers result = new ServerPlayers(JsonHelper.requireInt(object, PlayerListCipher.decryptXor(ProfileCipher.decryptXorAlt(""))), JsonHelper.requireInt(object, MovementInput.e(SampleCipher.decryptXorAlt(""))));

        // The sample is optional: without the array the result keeps a null sample.
        if (JsonHelper.hasJsonArray(object, PlayerListCipher.decryptXor(ProfileCipher.decryptXorAlt("")))) {
            JsonArray array = JsonHelper.requireJsonArray(object, MovementInput.e(SampleCipher.decryptXorAlt("")));

            // An empty array also leaves the sample null rather than a zero-length array.
            if (array.size() > 0) {
                GameProfile[] playerProfiles = new GameProfile[array.size()];

                for (int i = 0; i < playerProfiles.length; ++i) {
                    // The second argument labels the entry by its index, so a non-object element
                    // at index 2 is reported with 2 in that label.
                    JsonObject entry = JsonHelper.asJsonObject(array.get(i), PlayerListCipher.decryptXor(ProfileCipher.decryptXorAlt("")) + i + MovementInput.e(SampleCipher.decryptXorAlt("")));
                    String uuidString = JsonHelper.requireString(entry, "");
                    // UUID.fromString throws IllegalArgumentException on text that is not a UUID,
                    // which aborts the whole deserialization.
                    UUID uuid = UUID.fromString(uuidString);
                    playerProfiles[i] = new GameProfile(uuid, JsonHelper.requireString(entry, PlayerListCipher.decryptXor(ProfileCipher.decryptXorAlt(""))));
                }

                result.setSample(playerProfiles);
            }
        }

        return result;
    }

    public JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        return serializePlayers((ServerPlayers) src, type, context);
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        return deserializePlayers(element, type, context);
    }

    public JsonElement serializePlayers(ServerPlayers players, Type type, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        object.addProperty(MovementInput.e(ProfileCipher.decryptXorAlt("")), players.getMaxPlayers());
        object.addProperty(PlayerListCipher.decryptXor(SampleCipher.decryptXorAlt("")), players.getOnlinePlayers());

        // Null and empty samples both leave the array property out, which reads back as a null
        // sample.
        if (players.getSample() != null && players.getSample().length > 0) {
            JsonArray array = new JsonArray();

            for (int i = 0; i < players.getSample().length; ++i) {
                JsonObject entry = new JsonObject();
                UUID uuid = players.getSample()[i].getId();
                // A profile with no id is written with an empty string for its id.
                entry.addProperty("", uuid == null ? "" : uuid.toString());
                entry.addProperty(MovementInput.e(SampleCipher.decryptXorAlt("")), players.getSample()[i].getName());
                array.add(entry);
            }

            object.add(PlayerListCipher.decryptXor(ProfileCipher.decryptXorAlt("")), array);
        }

        return object;
    }
}
