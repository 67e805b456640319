/*
 * Gson adapter that writes a ServerVersion as an object with a string name property and an int
 * protocol property, and reads it back through required-field helpers. The raw Object methods cast
 * and delegate to the typed ones; the property names come from string helper calls at each use.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.pelroza.client.dev.utils.font.CFont;

import java.lang.reflect.Type;

import net.minecraft.item.crafting.RecipesCrafting;
import net.minecraft.optifine.CustomAnimationFrame;
import net.minecraft.optifine.ReflectorConstructor;

public class ServerVersionTypeAdapter implements JsonDeserializer, JsonSerializer {

    public JsonElement serializeVersion(ServerVersion version, Type type, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        // The name is stored as a string property and the protocol as a number, and
        // deserializeVersion expects exactly these types.
        object.addProperty(CFont.decryptXorAlt(ReflectorConstructor.H("")), version.getName());
        object.addProperty(RecipesCrafting.e(CustomAnimationFrame.e("")), version.getProtocol());
        return object;
    }

    public JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        return serializeVersion((ServerVersion) src, type, context);
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        return deserializeVersion(element, type, context);
    }

    /**
     * Both properties are required: a missing name or protocol makes JsonHelper fail instead of
     * returning a partly filled version.
     */
    public ServerVersion deserializeVersion(JsonElement element, Type type, JsonDeserializationContext context) {
        JsonObject object = JsonHelper.asJsonObject(element, CFont.decryptXorAlt(CustomAnimationFrame.e("")));
        // requireString supplies the constructor's name argument and requireInt its protocol
        // argument, in that order.
        return new ServerVersion(JsonHelper.requireString(object, RecipesCrafting.e(ReflectorConstructor.H(""))), JsonHelper.requireInt(object, CFont.decryptXorAlt(CustomAnimationFrame.e(""))));
    }
}
