/*
 * Gson deserializer that reads a JSON object into a BlockFaces of four ElementBox slots,
 * deserializing each slot through the context when its key is present.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import net.minecraft.item.crafting.RecipesCrafting;
import net.minecraft.optifine.CrashReporter;

class FourSlotDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        return parseFourParts(element, type, context);
    }

    /**
     * getAsJsonObject throws if the element is not a JSON object. Each slot starts as
     * ElementBox.EMPTY and keeps it when its key is absent; a present value is deserialized
     * through the context as ElementBox.class. The slots reach the BlockFaces constructor in order
     * p1 to p4.
     */
    public BlockFaces parseFourParts(JsonElement element, Type type, JsonDeserializationContext context) {
        JsonObject obj = element.getAsJsonObject();

        ElementBox p1 = ElementBox.EMPTY;
        ElementBox p2 = ElementBox.EMPTY;
        ElementBox p3 = ElementBox.EMPTY;
        ElementBox p4 = ElementBox.EMPTY;

        if (obj.has(TextCodec.decode(RecipesCrafting.H("")))) {
            p1 = (ElementBox) context.deserialize(obj.get(CrashReporter.H(TextWrapper.decodeTextB(""))), ElementBox.class);
        }

        if (obj.has(TextCodec.decode(RecipesCrafting.H("")))) {
            p2 = (ElementBox) context.deserialize(obj.get(CrashReporter.H(TextWrapper.decodeTextB(""))), ElementBox.class);
        }

        if (obj.has(TextCodec.decode(RecipesCrafting.H("")))) {
            p3 = (ElementBox) context.deserialize(obj.get(CrashReporter.H(TextWrapper.decodeTextB(""))), ElementBox.class);
        }

        if (obj.has(TextCodec.decode(RecipesCrafting.H("")))) {
            p4 = (ElementBox) context.deserialize(obj.get(CrashReporter.H(TextWrapper.decodeTextB(""))), ElementBox.class);
        }

        return new BlockFaces(p1, p2, p3, p4);
    }
}
