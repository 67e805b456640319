/*
 * Gson factory that supplies a LowerCaseEnumAdapter only for enum types, with each constant keyed
 * by its name lower-cased in Locale.US; returning null for other types lets Gson choose another
 * adapter.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Locale;
import java.util.Map;

public class LowerCaseEnumAdapterFactory implements TypeAdapterFactory
{
    public TypeAdapter create(Gson gson, TypeToken type)
    {
        Class<?> rawType = type.getRawType();

        if (!rawType.isEnum())
            return null;

        final Map nameToConstant = Maps.newHashMap();
        for (Object constant : rawType.getEnumConstants())
            nameToConstant.put(nameOf(constant), constant);

        return new LowerCaseEnumAdapter(this, nameToConstant);
    }

    final String nameOf(Object o)
    {
        // Locale.US keeps lower-casing independent of the default locale; enum constants use
        // name(), so an overridden toString does not change their key.
        return (o instanceof Enum) ? ((Enum) o).name().toLowerCase(Locale.US) : o.toString().toLowerCase(Locale.US);
    }
}
