/*
 * Gson adapter that turns JSON strings into enum constants through a prebuilt name map and writes
 * constants back as lower-case names using the owning factory's nameOf. JSON null maps to Java
 * null in both directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

class LowerCaseEnumAdapter extends TypeAdapter
{
    final LowerCaseEnumAdapterFactory factory;

    final Map nameToConstant;

    public Object read(JsonReader reader) throws IOException
    {
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }
        else
        {
            // A string that is not in the map yields null rather than an exception; matching is
            // exact, so the JSON text must already be lower case.
            Object obj = nameToConstant.get(reader.nextString());
            return obj;
        }
    }

    LowerCaseEnumAdapter(LowerCaseEnumAdapterFactory factory, Map nameToConstant)
    {
        this.factory = factory;
        this.nameToConstant = nameToConstant;
    }

    public void write(JsonWriter writer, Object obj) throws IOException
    {
        if (obj == null)
        {
            writer.nullValue();
        }
        else
        {
            writer.value(factory.nameOf(obj));
        }
    }
}
