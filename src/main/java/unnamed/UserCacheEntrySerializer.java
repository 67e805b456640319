/*
 * Gson adapter that turns UserCacheEntry objects into JSON objects with name, UUID and expiry
 * properties, and back again. UserCache registers it for that type hierarchy. Reading returns null
 * instead of throwing for anything it cannot rebuild, and load skips those nulls. The raw
 * serialize and deserialize methods only cast and forward to the typed versions.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;
import java.util.UUID;

import net.minecraft.item.crafting.RecipesCrafting;
import net.minecraft.scoreboard.Team;

class UserCacheEntrySerializer implements JsonDeserializer, JsonSerializer
{
    final UserCache owner;

    UserCacheEntrySerializer(UserCache cache)
    {
        this.owner = cache;
    }

    public JsonElement serializeEntry(UserCacheEntry entry, Type type, JsonSerializationContext context)
    {
        JsonObject jsonobject = new JsonObject();
        jsonobject.addProperty(SavedDataBase.decodeXorPair(RecipesCrafting.H("")), entry.getProfile().getName());
        UUID uuid = entry.getProfile().getId();
        // A profile without an id is written with an empty UUID string.
        jsonobject.addProperty(MapUtils.decodeLow(Team.e("")), uuid == null ? "" : uuid.toString());
        // The expiry must be non-null; entries made by UserCache.addEntry always get one.
        jsonobject.addProperty(SavedDataBase.decodeXorPair(RecipesCrafting.H("")), UserCache.DATE_FORMAT.format(entry.getExpirationDate()));
        return jsonobject;
    }

    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context)
    {
        return this.deserializeEntry(json, type, context);
    }

    @Override
    public JsonElement serialize(Object src, Type type, JsonSerializationContext context)
    {
        return this.serializeEntry((UserCacheEntry)src, type, context);
    }

    public UserCacheEntry deserializeEntry(JsonElement json, Type type, JsonDeserializationContext context)
    {
        if (json.isJsonObject())
        {
            JsonObject jsonobject = json.getAsJsonObject();
            // json is reused for the element that supplies the name (s1), jsonelement1 holds the
            // UUID text (s), and jsonelement2 holds the expiry.
            json = jsonobject.get(MapUtils.decodeLow(Team.e("")));
            JsonElement jsonelement1 = jsonobject.get(SavedDataBase.decodeXorPair(RecipesCrafting.H("")));
            JsonElement jsonelement2 = jsonobject.get(MapUtils.decodeLow(Team.e("")));

            // The name and UUID are required; the expiry is optional.
            if (json != null && jsonelement1 != null)
            {
                String s = jsonelement1.getAsString();
                String s1 = json.getAsString();
                Date date = null;

                if (jsonelement2 != null)
                {
                    try
                    {
                        // An absent or unparseable expiry stays null, and UserCache.addEntry later
                        // replaces it with the one-month default.
                        date = UserCache.DATE_FORMAT.parse(jsonelement2.getAsString());
                    }
                    catch (ParseException e)
                    {
                        date = null;
                    }
                }

                if (s1 != null && s != null)
                {
                    UUID uuid;

                    try
                    {
                        // Text that is not a valid UUID makes the whole entry null.
                        uuid = UUID.fromString(s);
                    }
                    catch (Throwable e)
                    {
                        return null;
                    }

                    return new UserCacheEntry(this.owner, new GameProfile(uuid, s1), date);
                }
                else
                {
                    return null;
                }
            }
            else
            {
                return null;
            }
        }
        else
        {
            // Non-object elements such as arrays or plain strings also give null.
            return null;
        }
    }
}
