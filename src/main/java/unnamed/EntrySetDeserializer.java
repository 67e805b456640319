/*
 * Deserializes a JSON object whose entries each describe one ResourcePackInfo, and gathers them
 * into an ItemCollection. parse walks the entries and reads two required strings and an optional
 * boolean from each entry's object. It then builds a ResourcePackInfo from the entry key plus
 * those three values. deserialize only forwards to parse, and getJsonKey names the section this
 * handles.
 */
package unnamed;

import com.google.common.collect.Sets;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.stream.IngestServerTester;
import net.minecraft.item.crafting.RecipesFood;

public class EntrySetDeserializer implements MetadataSource
{
    public EntrySetDeserializer()
    {
    }
    
    @Override
    public Object deserialize(final JsonElement element, final Type type, final JsonDeserializationContext context)
    {
        return this.parse(element, type, context);
    }
    
    @Override
    public String getJsonKey()
    {
        return ElementRotation.unscrambleD(RecipesFood.e(""));
    }
    
    public ItemCollection parse(final JsonElement element, final Type type, final JsonDeserializationContext context)
    {
        final JsonObject jsonobject = element.getAsJsonObject();
        final Set<ResourcePackInfo> set = Sets.<ResourcePackInfo>newHashSet();
        
        for (final Map.Entry<String, JsonElement> entry : jsonobject.entrySet())
        {
            final String s = entry.getKey();
            // Each entry value must itself be an object; the key s goes into every error message
            // below so that a failure points at the bad entry.
            final JsonObject jsonobject1 = JsonHelper.asJsonObject((JsonElement)entry.getValue(), StructureComponent2.decode(IngestServerTester.e("")));
            final String s1 = JsonHelper.requireString(jsonobject1, ElementRotation.unscrambleD(RecipesFood.e("")));
            final String s2 = JsonHelper.requireString(jsonobject1, StructureComponent2.decode(IngestServerTester.e("")));
            // A missing boolean defaults to false.
            final boolean flag = JsonHelper.getBoolean(jsonobject1, ElementRotation.unscrambleD(RecipesFood.e("")), false);
            
            // Checks run in order: the first string empty, then the second string empty, then a
            // duplicate. The first failure throws and ends the whole parse.
            if (s1.isEmpty())
            {
                throw new JsonParseException(StructureComponent2.decode(IngestServerTester.e("")) + s + ElementRotation.unscrambleD(RecipesFood.e("")));
            }
            else if (s2.isEmpty())
            {
                throw new JsonParseException(StructureComponent2.decode(IngestServerTester.e("")) + s + ElementRotation.unscrambleD(RecipesFood.e("")));
            }
            else if (!set.add(new ResourcePackInfo(s, s1, s2, flag)))
            {
                throw new JsonParseException(StructureComponent2.decode(IngestServerTester.e("")) + s + ElementRotation.unscrambleD(RecipesFood.e("")));
            }
        }
        
        return new ItemCollection(set);
    }
}
