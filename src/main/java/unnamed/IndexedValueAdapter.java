/*
 * Converts IndexedValue to and from a JSON object with one Component field and one integer field.
 * parse lets the Gson context deserialize the component, then requires the integer. toJson writes
 * the integer first and then the serialized component. deserialize and serialize only cast and
 * forward to these.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class IndexedValueAdapter implements MetadataSource, JsonSerializer
{
    public IndexedValueAdapter()
    {
    }
    
    @Override
    public Object deserialize(final JsonElement element, final Type type, final JsonDeserializationContext context)
    {
        return this.parse(element, type, context);
    }
    
    public IndexedValue parse(final JsonElement element, final Type type, final JsonDeserializationContext context)
    {
        final JsonObject jsonobject = element.getAsJsonObject();
        // A missing key gives a null element, which the context deserializes to null, so an absent
        // component reaches the throw below.
        final Component final_component = (Component)context.deserialize(jsonobject.get(CommandException2.xorDecodeA(TypedName.decodeReverse(""))), Component.class);
        
        // The component is checked before the integer is read, so an object lacking both reports
        // the missing component.
        if (final_component != null)
        {
            final int i = JsonHelper.requireInt(jsonobject, CommandException2.xorDecodeA(TypedName.decodeReverse("")));
            return new IndexedValue(final_component, i);
        }
        else
        {
            throw new JsonParseException(ItemModelCache.decodeStringReverse(PathCache.xorDecodeA("")));
        }
    }
    
    public JsonElement serialize(final Object value, final Type type, final JsonSerializationContext context)
    {
        // The cast throws ClassCastException for anything other than an IndexedValue.
        return this.toJson((IndexedValue)value, type, context);
    }
    
    public JsonElement toJson(final IndexedValue value, final Type type, final JsonSerializationContext context)
    {
        final JsonObject jsonobject = new JsonObject();
        final String s = PathCache.xorDecodeA("");
        jsonobject.addProperty(ItemModelCache.decodeStringReverse(TypedName.decodeReverse("")), Integer.valueOf(value.getIndex()));
        jsonobject.add(CommandException2.xorDecodeA(s), context.serialize(value.getValue()));
        return jsonobject;
    }
    
    @Override
    public String getJsonKey()
    {
        return ItemModelCache.decodeStringReverse(PathCache.xorDecodeA(""));
    }
}
